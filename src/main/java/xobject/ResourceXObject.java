package xobject;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.ResourceCache;
import org.apache.pdfbox.pdmodel.common.PDStream;

import pdf.graphics.XObject;

/**
 * An XObject of subtype /ResourceXObject, built with the resource cache.
 */
public class ResourceXObject extends XObject {
    public static final COSName SUBTYPE = COSName.getPDFName("ResourceXObject");

    private final ResourceCache cache;

    public ResourceXObject(PDStream stream, ResourceCache cache) {
        super(stream, SUBTYPE);
        this.cache = cache;
    }
}
