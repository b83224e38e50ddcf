/*
 * Wraps a COSDictionary and maps four entries to typed values: C to an RGB color, S to a name, W
 * to a float and D to a dash pattern. The getters for C and D write a default array into the
 * dictionary when the entry is missing, so reading can change the dictionary; S and W fall back to
 * defaults without writing anything.
 */
package model;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.common.COSObjectable;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;

import pdf.graphics.LineDashPattern;

/**
 * Typed accessors over a dictionary; missing array entries are created with default values.
 */
public class PropertyStore implements COSObjectable {

  /**
   * Held by reference: the dictionary passed in, which getCOSObject also returns, sees every
   * change made through this object.
   */
  private final COSDictionary properties;

  public PropertyStore() {
    this.properties = new COSDictionary();
  }

  public PropertyStore(final COSDictionary properties) {
    this.properties = properties;
  }

  @Override
  public COSDictionary getCOSObject() {
    return properties;
  }

  public PDColor getPage() {
    // A PAGE entry that is not a COSArray throws ClassCastException.
    COSArray page = (COSArray) properties.getDictionaryObject(COSName.C);
    // A missing entry becomes [0, 0, 0], which in DeviceRGB is black, and is stored so later reads
    // return the same array.
    if (page == null) {
      page = new COSArray();
      final COSInteger defaultEntry = COSInteger.ZERO;
      page.add(defaultEntry);
      page.add(defaultEntry);
      page.add(defaultEntry);
      properties.setItem(COSName.C, page);
    }
    return new PDColor(page.toFloatArray(), PDDeviceRGB.INSTANCE);
  }

  public String getLabel() {
    // A missing S entry reads as "S".
    return properties.getNameAsString(COSName.S, "S");
  }

  public float getScale() {
    // A missing W entry reads as 1.
    return properties.getFloat(COSName.W, 1f);
  }

  public LineDashPattern getLayout() {
    // As with C, a D entry that is not a COSArray throws ClassCastException.
    COSArray layout = (COSArray) properties.getDictionaryObject(COSName.D);
    // A missing entry becomes [3], dashes and gaps of 3 units each, and is stored in the
    // dictionary.
    if (layout == null) {
      layout = new COSArray();
      layout.add(COSInteger.THREE);
      properties.setItem(COSName.D, layout);
    }
    // The layout array is the dash array itself; the phase is 0.
    return new LineDashPattern(layout, 0);
  }

  public void setPage(final PDColor pageSize) {
    // A null color is passed to setItem as null.
    final COSArray nativeArray = pageSize != null ? pageSize.toCOSArray() : null;
    properties.setItem(COSName.C, nativeArray);
  }

  public void setLabel(final String label) {
    properties.setName(COSName.S, label);
  }

  public void setScale(final float scale) {
    properties.setFloat(COSName.W, scale);
  }

  public void setLayout(final COSArray layout) {
    final COSArray newLayout = layout == null ? null : layout;
    properties.setItem(COSName.D, newLayout);
  }

  public static final String LABEL_S = "S";
  public static final String LABEL_D = "D";
}
