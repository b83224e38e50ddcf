package app.res.ids;

public final class StyleableAttrs {
    public static final int modeNone = 0;
    public static final int modeFirst = 1;
    public static final int modeSecond = 2;

    public static final int stateNone = 0;
    public static final int stateFirst = 1;

    /**
     * Every array here is in ascending order. Code that reads against an array uses each element's
     * position as its index, so inserting an entry shifts every later index. Some values appear in
     * more than one array: 16843173 is in colorStateListItemAttrs and gradientColorItemAttrs, and
     * 16842755 is in fragmentAttrs and fragmentContainerViewAttrs.
     */
    public static final int[] colorStateListItemAttrs = {
        16843173,
        16843551,
        16844359,
        2130903085,
        2130903617
    };

    public static final int[] fontFamilyAttrs = {
        2130903518,
        2130903519,
        2130903520,
        2130903521,
        2130903522,
        2130903523,
        2130903524
    };

    public static final int[] fontFamilyFontAttrs = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130903516,
        2130903525,
        2130903526,
        2130903527,
        2130904232
    };

    public static final int[] fragmentAttrs = {
        16842755,
        16842960,
        16842961
    };

    public static final int[] fragmentContainerViewAttrs = {
        16842755,
        16842961
    };

    public static final int[] gradientColorAttrs = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static final int[] gradientColorItemAttrs = {
        16843173,
        16844052
    };
}
