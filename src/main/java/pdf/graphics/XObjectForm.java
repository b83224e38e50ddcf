package pdf.graphics;

import cos.PdfName;
import cos.PdfStream;

public class XObjectForm extends XObject {
    /**
     * Marks the stream with Type XObject and Subtype Form.
     */
    public XObjectForm(PdfStream dictionary) {
        super(dictionary, PdfName.FORM);
    }
}
