package pdf.graphics;

import common.PdfObjectable;
import cos.PdfArray;
import cos.PdfBase;
import cos.PdfInteger;

import java.util.Arrays;

/**
 * Line dash pattern: a dash array and a phase.
 */
public final class LineDashPattern implements PdfObjectable {

    private final float[] dashArray;

    private final int phase;

    public LineDashPattern(PdfArray cosArrayValue, int phase) {
        dashArray = cosArrayValue.toFloatArray();
        this.phase = phase;
    }

    @Override
    public PdfBase toPdfObject() {
        // Serialized as a two-element array holding the nested dash array and then the phase. For
        // example, dashes 3 and 2 with phase 0 become [[3 2] 0].
        PdfArray cosArray = new PdfArray();

        final PdfArray cosArrayValue = new PdfArray();
        cosArrayValue.setFloatArray(dashArray);
        cosArray.add(cosArrayValue);
        cosArray.add(PdfInteger.valueOf(this.phase));

        return cosArray;
    }

    @Override
    public String toString() {
        return "PDLineDashPattern{" +
                "array=" + Arrays.toString(dashArray) +
                ", phase=" + phase +
                '}';
    }
}
