package image;

import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.ResourceCache;

/**
 * An image XObject whose /Params /Kind is /Stencil.
 */
public class StencilImageXObject extends ImageXObject {
    public StencilImageXObject(COSStream stream, ResourceCache cache) {
        super(stream, cache);
    }
}
