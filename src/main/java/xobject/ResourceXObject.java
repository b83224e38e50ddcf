/*
 * Represents a PDF XObject whose subtype name is ResourceXObject, built on a PDStream through the
 * XObject base class.
 */
package xobject;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.ResourceCache;
import org.apache.pdfbox.pdmodel.common.PDStream;

import pdf.graphics.XObject;

/**
 * An XObject of subtype /ResourceXObject.
 */
public class ResourceXObject extends XObject {
    /**
     * The PDF name object this class passes as the subtype.
     */
    public static final COSName SUBTYPE = COSName.getPDFName("ResourceXObject");

    public ResourceXObject(PDStream stream, ResourceCache cache) {
        super(stream, SUBTYPE);
    }
}
