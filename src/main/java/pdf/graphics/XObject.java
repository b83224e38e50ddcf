package pdf.graphics;

import common.PdfObjectable;
import common.StreamObject;
import cos.PdfBase;
import cos.PdfDictionary;
import cos.PdfName;
import cos.PdfStream;
import image.ImageXObject;
import image.StencilImageXObject;
import resources.ResourceCache;
import xobject.ResourceXObject;

import java.io.IOException;

/**
 * An external object wrapping a stream.
 */
public class XObject implements PdfObjectable {
    private final StreamObject stream;

    /**
     * Both constructors set Type to XObject and Subtype to the given name in the wrapped stream's
     * dictionary.
     */
    protected XObject(PdfStream dictionary, PdfName subType) {
        stream = new StreamObject(dictionary);
        dictionary.setName(PdfName.TYPE, PdfName.XOBJECT.getName());
        dictionary.setName(PdfName.SUBTYPE, subType.getName());
    }

    protected XObject(StreamObject stream, PdfName subType) {
        this.stream = stream;
        stream.getStream().setName(PdfName.TYPE, PdfName.XOBJECT.getName());
        stream.getStream().setName(PdfName.SUBTYPE, subType.getName());
    }

    /**
     * Creates the appropriate XObject subclass from the given stream.
     *
     * @param base The base value.
     * @return The new XObject that wraps the stream, or null if base is null.
     * @throws IOException If base is not a stream or its subtype is unknown.
     */
    public static XObject create(PdfBase base, ResourceCache pdResources) throws IOException {
        // A null input yields null rather than an exception.
        if (base == null) {
            return null;
        }
        if (!(base instanceof PdfStream)) {
            throw new IOException("Unexpected object type: " + base.getClass().getName());
        }
        PdfStream cosStream = (PdfStream) base;
        // Subtype alone picks the subclass. An absent or unrecognized Subtype reaches the
        // exception at the end.
        String subType = cosStream.getNameAsString(PdfName.SUBTYPE);
        if (PdfName.RESOURCE_XOBJECT.getName().equals(subType)) {
            return new ResourceXObject(new StreamObject(cosStream), pdResources);
        }
        if (PdfName.IMAGE.getName().equals(subType)) {
            PdfDictionary d = cosStream.getDictionary(PdfName.PARAMS);
            // Only an image whose PARAMS dictionary has KIND equal to STENCIL becomes a stencil
            // image. A missing PARAMS falls through to a plain image.
            if (d != null &&
                    PdfName.STENCIL.equals(d.getItem(PdfName.KIND))){
                // Image XObjects are built without the resource cache. Only ResourceXObject
                // receives pdResources.
                return new StencilImageXObject(cosStream, null);
            }

            return new ImageXObject(cosStream, null);
        }
        if (PdfName.FORM.getName().equals(subType)) {
            return new XObjectForm(cosStream);
        }
        throw new IOException("Invalid XObject Subtype: " + subType);
    }

    /**
     * 获取 PDF 文件 DOM 中与此关联的 {@link PdfStream}
     *
     * @return The corresponding dictionary.
     */
    @Override
    public final PdfStream toPdfObject() {
        return stream.getStream();
    }
}
