/*
 * Checks two parts of the PDF model code. The first is PropertyStore's dash pattern: its getter
 * writes a default into the store's dictionary, and its setter takes a raw COSArray. The second is
 * XObject.create, which picks a wrapper class for a COS stream from its Subtype and Params. Each
 * test builds its COS objects in memory, so no PDF file is read.
 */
package model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import image.ImageXObject;
import image.StencilImageXObject;
import java.io.IOException;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;
import org.junit.Test;
import pdf.graphics.LineDashPattern;
import pdf.graphics.XObject;
import pdf.graphics.XObjectForm;
import xobject.ResourceXObject;

public class PdfCopiesTest {

    @Test
    public void dashPatternDefaultsToThreeAndSerializesNested() {
        PropertyStore store = new PropertyStore();
        LineDashPattern pattern = store.getLayout();
        // the getter stored its default [3] in the dictionary
        COSArray stored = (COSArray) store.getCOSObject().getDictionaryObject(COSName.D);
        assertArrayEquals(new float[] {3f}, stored.toFloatArray(), 0f);
        // The pattern's PDF form is nested: element 0 is the dash array and element 1 is the
        // phase, which is 0 for the default.
        COSArray pdf = (COSArray) pattern.getCOSObject();
        assertArrayEquals(new float[] {3f}, ((COSArray) pdf.getObject(0)).toFloatArray(), 0f);
        assertEquals(0, ((org.apache.pdfbox.cos.COSInteger) pdf.getObject(1)).intValue());

        COSArray dashes = new COSArray();
        dashes.setFloatArray(new float[] {3f, 2f});
        store.setLayout(dashes);
        // Only the dash array is set here, so the expected string shows phase 0.
        assertEquals("PDLineDashPattern{array=[3.0, 2.0], phase=0}", store.getLayout().toString());
    }

    @Test
    public void xObjectFactoryPicksBySubtype() throws IOException {
        // A null base gives null, not an exception.
        assertNull(XObject.create(null, null));
        assertSame(XObjectForm.class, XObject.create(stream(COSName.FORM), null).getClass());
        assertSame(ImageXObject.class, XObject.create(stream(COSName.IMAGE), null).getClass());
        assertSame(ResourceXObject.class, XObject.create(stream(ResourceXObject.SUBTYPE), null).getClass());

        // An Image stream whose Params dictionary has Kind set to Stencil gets the stencil
        // subclass instead of ImageXObject. The wrapper holds the very same stream, and create
        // also writes Type XObject into it.
        COSStream stencil = stream(COSName.IMAGE);
        COSDictionary params = new COSDictionary();
        params.setItem(COSName.getPDFName("Kind"), COSName.getPDFName("Stencil"));
        stencil.setItem(COSName.PARAMS, params);
        XObject image = XObject.create(stencil, null);
        assertSame(StencilImageXObject.class, image.getClass());
        assertSame(stencil, image.getCOSObject());
        assertEquals("XObject", stencil.getNameAsString(COSName.TYPE));

        // A stream with the Subtype PS and a plain dictionary that is not a stream must both throw
        // IOException; fail is reached only if create returns.
        for (Object bad : new Object[] {stream(COSName.getPDFName("PS")), new COSDictionary()}) {
            try {
                XObject.create((org.apache.pdfbox.cos.COSBase) bad, null);
                fail("accepted " + bad);
            } catch (IOException expected) {
            }
        }
    }

    /**
     * Builds an empty stream that carries only the given Subtype, which is enough for create to
     * choose a class.
     */
    private static COSStream stream(COSName subtype) {
        COSStream stream = new COSStream();
        stream.setItem(COSName.SUBTYPE, subtype);
        return stream;
    }
}
