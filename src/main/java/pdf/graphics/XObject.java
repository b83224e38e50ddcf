package pdf.graphics;

import image.ImageXObject;
import image.StencilImageXObject;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.ResourceCache;
import org.apache.pdfbox.pdmodel.common.COSObjectable;
import org.apache.pdfbox.pdmodel.common.PDStream;
import xobject.ResourceXObject;

import java.io.IOException;

/**
 * An external object wrapping a stream.
 */
public class XObject implements COSObjectable {
    private final PDStream stream;

    /**
     * Both constructors set Type to XObject and Subtype to the given name in the wrapped stream's
     * dictionary.
     */
    protected XObject(COSStream dictionary, COSName subType) {
        stream = new PDStream(dictionary);
        dictionary.setName(COSName.TYPE, COSName.XOBJECT.getName());
        dictionary.setName(COSName.SUBTYPE, subType.getName());
    }

    protected XObject(PDStream stream, COSName subType) {
        this.stream = stream;
        stream.getStream().setName(COSName.TYPE, COSName.XOBJECT.getName());
        stream.getStream().setName(COSName.SUBTYPE, subType.getName());
    }

    /**
     * Creates the appropriate XObject subclass from the given stream.
     *
     * @param base The base value.
     * @return The new XObject that wraps the stream, or null if base is null.
     * @throws IOException If base is not a stream or its subtype is unknown.
     */
    public static XObject create(COSBase base, ResourceCache pdResources) throws IOException {
        // A null input yields null rather than an exception.
        if (base == null) {
            return null;
        }
        if (!(base instanceof COSStream)) {
            throw new IOException("Unexpected object type: " + base.getClass().getName());
        }
        COSStream cosStream = (COSStream) base;
        // Subtype alone picks the subclass. An absent or unrecognized Subtype reaches the
        // exception at the end.
        String subType = cosStream.getNameAsString(COSName.SUBTYPE);
        if (ResourceXObject.SUBTYPE.getName().equals(subType)) {
            return new ResourceXObject(new PDStream(cosStream), pdResources);
        }
        if (COSName.IMAGE.getName().equals(subType)) {
            COSDictionary d = cosStream.getCOSDictionary(COSName.PARAMS);
            // Only an image whose PARAMS dictionary has KIND equal to STENCIL becomes a stencil
            // image. A missing PARAMS falls through to a plain image.
            if (d != null &&
                    COSName.getPDFName("Stencil").equals(d.getItem(COSName.getPDFName("Kind")))){
                // Image XObjects are built without the resource cache. Only ResourceXObject
                // receives pdResources.
                return new StencilImageXObject(cosStream, null);
            }

            return new ImageXObject(cosStream, null);
        }
        if (COSName.FORM.getName().equals(subType)) {
            return new XObjectForm(cosStream);
        }
        throw new IOException("Invalid XObject Subtype: " + subType);
    }

    /**
     * 获取 PDF 文件 DOM 中与此关联的 {@link COSStream}
     *
     * @return The corresponding dictionary.
     */
    @Override
    public final COSStream getCOSObject() {
        return stream.getStream();
    }
}
