/*
 * Holds a dash array and an integer phase and writes them back out as a PDF array of the form
 * [dashArray phase].
 */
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

    public LineDashPattern(COSArray dashEntries, int phase) {
        dashArray = dashEntries.toFloatArray();
        this.phase = phase;
    }

    /**
     * Builds a new nested array on each call; for example, dashes 3 and 2 with phase 0 give [[3.0
     * 2.0] 0].
     */
    @Override
    public COSBase getCOSObject() {
        COSArray patternArray = new COSArray();

        final COSArray dashEntries = new COSArray();
        dashEntries.setFloatArray(dashArray);
        patternArray.add(dashEntries);
        patternArray.add(COSInteger.get(this.phase));

        return patternArray;
    }

    @Override
    public String toString() {
        return "PDLineDashPattern{" +
                "array=" + Arrays.toString(dashArray) +
                ", phase=" + phase +
                '}';
    }
}
