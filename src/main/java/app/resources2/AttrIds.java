/*
 * Holds static integer tables of attribute identifiers grouped as theme, style, layout, color,
 * shape, view, android, size and dimension, plus index constants naming positions inside those
 * tables. Each xxxIndexN constant equals N, so it selects slot N of the matching array, and the
 * alias constants further down map readable names onto those slots. A few later fields instead
 * hold identifiers from the generated R class. Every member is static, so nothing here depends on
 * an instance.
 */
package app.resources2;

public final class AttrIds {
    /**
     * Seven entries; index constants exist only for positions 0, 1, 5 and 6.
     */
    public static final int[] themeAttrs = {0x7f0400cd, 0x7f0400ce, 0x7f0400fc, 0x7f0400fd, 0x7f0400fe, 0x7f040366, 0x7f04036f};
    /**
     * Four entries, addressed by styleAttrsIndex0 through styleAttrsIndex3 and their aliases
     * styleAttrsChecked, styleAttrsEnabled, styleAttrsInfoIconVisible and styleAttrsText.
     */
    public static final int[] styleAttrs = {0x7f040369, 0x7f04036b, 0x7f04036d, 0x7f0403fe};
    public static final int[] layoutAttrs = {0x7f040105, 0x7f040107};
    public static final int[] colorAttrs = {0x7f040367, 0x7f040368};
    public static final int[] shapeAttrs = {0x7f0406ba};
    /**
     * Twenty-six entries, so viewAttrsIndex0 through viewAttrsIndex25 cover every slot exactly
     * once.
     */
    public static final int[] viewAttrs = {0x01010220, 0x01010264, 0x7f040304, 0x7f04033f, 0x7f040340, 0x7f040341, 0x7f040342, 0x7f040344, 0x7f040345, 0x7f040346, 0x7f040347, 0x7f040348, 0x7f040349, 0x7f04034a, 0x7f04034b, 0x7f04034c,
                                               0x7f04034d, 0x7f04034e, 0x7f04034f, 0x7f040350, 0x7f040351, 0x7f040352, 0x7f040353, 0x7f040354, 0x7f0407b5, 0x7f0407b8};
    /**
     * Six entries; androidAttrsIndex0 to androidAttrsIndex5 cover all of them and the attr aliases
     * below pick among them.
     */
    public static final int[] androidAttrs = {0x01010034, 0x01010097, 0x01010098, 0x010100af, 0x7f04046f, 0x7f040470};
    public static final int[] sizeAttrs = {0x7f04046d, 0x7f04046e};
    /**
     * No index constant in this class points into this table.
     */
    public static final int[] dimenAttrs = {0x7f0405bd, 0x7f0405bf, 0x7f0405c0, 0x7f0405c1, 0x7f0405c2, 0x7f0405c3, 0x7f0405c4, 0x7f0405c5, 0x7f0405c6, 0x7f0405c7, 0x7f0405c8, 0x7f0405c9, 0x7f0405ca, 0x7f0405cb, 0x7f0405cc, 0x7f0405cd,
                                            0x7f0405ce, 0x7f0405cf, 0x7f0405d0, 0x7f0405d1, 0x7f0405d2, 0x7f0405d3, 0x7f0405d4, 0x7f0405d5, 0x7f0405d6, 0x7f0405d7, 0x7f0405d8, 0x7f0405d9, 0x7f0405da, 0x7f0405db, 0x7f0405dc, 0x7f0405dd,
                                            0x7f0405de, 0x7f0405df, 0x7f0405e0, 0x7f0405e1, 0x7f0405e2, 0x7f0405e3, 0x7f0405e4, 0x7f0405e5, 0x7f0405e6, 0x7f0405e7, 0x7f0405e8, 0x7f0405e9, 0x7f0405ea, 0x7f0405eb, 0x7f0405ec, 0x7f0405ed,
                                            0x7f0405ee, 0x7f0405ef, 0x7f0405f0, 0x7f0405f1, 0x7f0405f2, 0x7f0405f3, 0x7f0405f4, 0x7f0405f5, 0x7f0405f6, 0x7f0405f7, 0x7f0405f8, 0x7f0405f9, 0x7f0405fa, 0x7f0405fb, 0x7f0405fc, 0x7f0405fd,
                                            0x7f0405fe, 0x7f0405ff, 0x7f040600, 0x7f040601, 0x7f040602, 0x7f040603, 0x7f040604, 0x7f040605, 0x7f040613, 0x7f040615, 0x7f04061a, 0x7f04062a, 0x7f04062b, 0x7f04062d, 0x7f04062e, 0x7f04062f,
                                            0x7f040631, 0x7f040632, 0x7f040633, 0x7f040634, 0x7f040638, 0x7f040639, 0x7f04063a, 0x7f04063b, 0x7f04063c, 0x7f04063d, 0x7f04063e, 0x7f04063f, 0x7f040640};
    /**
     * Written in hex, e.g. 0x0000000a is 10 and 0x00000019 is 25, the last slot of the 26-entry
     * viewAttrs; order of declaration is irrelevant since each value is a literal.
     */
    public static final int viewAttrsIndex7 = 0x00000007;
    public static final int viewAttrsIndex8 = 0x00000008;
    public static final int viewAttrsIndex9 = 0x00000009;
    public static final int viewAttrsIndex10 = 0x0000000a;
    public static final int viewAttrsIndex11 = 0x0000000b;
    public static final int viewAttrsIndex12 = 0x0000000c;
    public static final int viewAttrsIndex13 = 0x0000000d;
    public static final int viewAttrsIndex14 = 0x0000000e;
    public static final int viewAttrsIndex15 = 0x0000000f;
    public static final int viewAttrsIndex16 = 0x00000010;
    public static final int viewAttrsIndex17 = 0x00000011;
    public static final int viewAttrsIndex18 = 0x00000012;
    public static final int viewAttrsIndex19 = 0x00000013;
    public static final int viewAttrsIndex20 = 0x00000014;
    public static final int viewAttrsIndex21 = 0x00000015;
    public static final int viewAttrsIndex22 = 0x00000016;
    public static final int viewAttrsIndex23 = 0x00000017;
    public static final int viewAttrsIndex24 = 0x00000018;
    public static final int viewAttrsIndex25 = 0x00000019;
    public static final int themeAttrsIndex0 = 0x00000000;
    public static final int themeAttrsIndex1 = 0x00000001;
    public static final int androidAttrsIndex0 = 0x00000000;
    public static final int androidAttrsIndex1 = 0x00000001;
    public static final int androidAttrsIndex2 = 0x00000002;
    public static final int androidAttrsIndex3 = 0x00000003;
    public static final int androidAttrsIndex4 = 0x00000004;
    public static final int androidAttrsIndex5 = 0x00000005;
    public static final int styleAttrsIndex0 = 0x00000000;
    public static final int styleAttrsIndex1 = 0x00000001;
    public static final int themeAttrsIndex5 = 0x00000005;
    public static final int themeAttrsIndex6 = 0x00000006;
    public static final int layoutAttrsIndex0 = 0x00000000;
    public static final int layoutAttrsIndex1 = 0x00000001;
    public static final int colorAttrsIndex0 = 0x00000000;
    public static final int colorAttrsIndex1 = 0x00000001;
    public static final int styleAttrsIndex2 = 0x00000002;
    public static final int styleAttrsIndex3 = 0x00000003;
    public static final int shapeAttrsIndex0 = 0x00000000;
    public static final int viewAttrsIndex0 = 0x00000000;
    public static final int viewAttrsIndex1 = 0x00000001;
    public static final int viewAttrsIndex2 = 0x00000002;
    public static final int viewAttrsIndex3 = 0x00000003;
    public static final int viewAttrsIndex4 = 0x00000004;
    public static final int viewAttrsIndex5 = 0x00000005;
    public static final int viewAttrsIndex6 = 0x00000006;
    public static final int sizeAttrsIndex0 = 0x00000000;
    public static final int sizeAttrsIndex1 = 0x00000001;

    /**
     * Public no-argument constructor; every field is static, so an instance carries no state.
     */
    public AttrIds() {
    }
    /**
     * Aliases onto androidAttrs slots: attrEnabled resolves to androidAttrsIndex4, which is 4, the
     * fifth entry; attrText resolves to 5, the last entry.
     */
    public static final int attrEnabled = androidAttrsIndex4;
    /**
     * Bare literal rather than an index alias, so no array here is tied to it by reference; it
     * equals 1.
     */
    public static final int attrEnabledTextColor = 0x00000001;
    public static final int attrFontStyle = androidAttrsIndex1;
    public static final int attrGravity = androidAttrsIndex3;
    /**
     * Bare literal 0, like attrEnabledTextColor not linked to any index constant.
     */
    public static final int attrLinkColor = 0x00000000;
    public static final int attrText = androidAttrsIndex5;
    public static final int attrTextAppearance = androidAttrsIndex0;
    public static final int attrTextColor = androidAttrsIndex2;
    /**
     * Unlike the positions above, this holds a string resource identifier from the R class, not a
     * small array index.
     */
    public static final int buttonAttrs = com.solvibex.skrillpayments.R.string.button_attrs;
    public static final int buttonTypeIndex = com.solvibex.skrillpayments.R.string.button_type_index;
    /**
     * colorAttrsChecked is slot 0 and colorAttrsEnabled slot 1 of the two-entry colorAttrs.
     */
    public static final int colorAttrsChecked = colorAttrsIndex0;
    public static final int colorAttrsEnabled = colorAttrsIndex1;
    /**
     * A bool resource identifier from the R class, not an array position despite the name;
     * loadingIndex below works the same way.
     */
    public static final int enabledIndex = com.solvibex.skrillpayments.R.bool.enabled_index;
    public static final int layoutAttrsBackground = layoutAttrsIndex0;
    public static final int layoutAttrsTint = layoutAttrsIndex1;
    public static final int loadingIndex = com.solvibex.skrillpayments.R.bool.loading_index;
    /**
     * Slot 0, the only entry of shapeAttrs.
     */
    public static final int shapeAttrsType = shapeAttrsIndex0;
    public static final int styleAttrsChecked = styleAttrsIndex0;
    public static final int styleAttrsEnabled = styleAttrsIndex1;
    public static final int styleAttrsInfoIconVisible = styleAttrsIndex2;
    public static final int styleAttrsText = styleAttrsIndex3;
    /**
     * Another string resource identifier from the R class, not a position.
     */
    public static final int titleIndex = com.solvibex.skrillpayments.R.string.title_index;
}
