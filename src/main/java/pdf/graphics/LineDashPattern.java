package pdf.graphics;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.pdmodel.common.COSObjectable;

import java.util.Arrays;

/**
 * Line dash pattern: a dash array and a phase.
 */
public final class LineDashPattern implements COSObjectable {

    private final float[] dashArray;

    private final int phase;

    public LineDashPattern(COSArray cosArrayValue, int phase) {
        dashArray = cosArrayValue.toFloatArray();
        this.phase = phase;
    }

    @Override
    public COSBase getCOSObject() {
        // Serialized as a two-element array holding the nested dash array and then the phase. For
        // example, dashes 3 and 2 with phase 0 become [[3 2] 0].
        COSArray cosArray = new COSArray();

        final COSArray cosArrayValue = new COSArray();
        cosArrayValue.setFloatArray(dashArray);
        cosArray.add(cosArrayValue);
        cosArray.add(COSInteger.get(this.phase));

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
