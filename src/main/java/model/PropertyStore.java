package model;

import pdfcolor.ColorSpaces;
import pdfcolor.ColorValue;

import pdf.graphics.LineDashPattern;

import pdfmodel.PdfObjectSource;

import pdfobjects.PdfArray;
import pdfobjects.PdfDictionary;
import pdfobjects.PdfName;
import pdfobjects.PdfNumber;

/**
 * Typed accessors over a dictionary; missing array entries are created with default values.
 */
public class PropertyStore implements PdfObjectSource {

  private final PdfDictionary properties;

  public PropertyStore() {
    this.properties = new PdfDictionary();
  }

  /**
   * Keeps the given dictionary itself, so setters write straight into it.
   */
  public PropertyStore(final PdfDictionary properties) {
    this.properties = properties;
  }

  @Override
  public PdfDictionary getPdfObject() {
    return properties;
  }

  public ColorValue getPage() {
    // A PAGE entry that is not a PdfArray throws ClassCastException.
    PdfArray page = (PdfArray) properties.getDictionaryObject(PdfName.PAGE);
    // The getter stores the three-entry default, so reading an empty store changes the dictionary.
    if (page == null) {
      page = new PdfArray();
      final PdfNumber defaultEntry = PdfNumber.PAGE_DEFAULT;
      page.add(defaultEntry);
      page.add(defaultEntry);
      page.add(defaultEntry);
      properties.setItem(PdfName.PAGE, page);
    }
    return new ColorValue(page.toFloatArray(), ColorSpaces.DEFAULT);
  }

  public String getLabel() {
    // The default matches LABEL_S.
    return properties.getNameAsString(PdfName.LABEL, "S");
  }

  public float getScale() {
    return properties.getFloat(PdfName.SCALE, 1f);
  }

  public LineDashPattern getLayout() {
    PdfArray layout = (PdfArray) properties.getDictionaryObject(PdfName.LAYOUT);
    // As in getPage(), the getter stores a one-entry default in the dictionary.
    if (layout == null) {
      layout = new PdfArray();
      layout.add(PdfNumber.LAYOUT_DEFAULT);
      properties.setItem(PdfName.LAYOUT, layout);
    }
    // The layout array is wrapped inside another array and passed with 0 as the second argument.
    final PdfArray res = new PdfArray();
    res.add(layout);
    return new LineDashPattern(res, 0);
  }

  public void setPage(final ColorValue pageSize) {
    // A null pageSize passes null to setItem.
    final PdfArray nativeArray = pageSize != null ? pageSize.toArray() : null;
    properties.setItem(PdfName.PAGE, nativeArray);
  }

  public void setLabel(final String label) {
    properties.setName(PdfName.LABEL, label);
  }

  public void setScale(final float scale) {
    properties.setFloat(PdfName.SCALE, scale);
  }

  public void setLayout(final PdfArray layout) {
    final PdfArray newLayout = layout == null ? null : layout;
    properties.setItem(PdfName.LAYOUT, newLayout);
  }

  public static final String LABEL_S = "S";
  public static final String LABEL_D = "D";
}
