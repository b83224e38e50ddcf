package image;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.ResourceCache;

import pdf.graphics.XObject;

/**
 * An image XObject: the stream marked /Subtype /Image.
 */
public class ImageXObject extends XObject {
    public ImageXObject(COSStream stream, ResourceCache cache) {
        super(stream, COSName.IMAGE);
    }
}
