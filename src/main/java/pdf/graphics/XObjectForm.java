/*
 * Wraps a COS stream as a form XObject, stamping Form as its subtype.
 */
package pdf.graphics;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;

public class XObjectForm extends XObject {
    public XObjectForm(COSStream dictionary) {
        super(dictionary, COSName.FORM);
    }
}
