/*
 * Groups two literal identifiers with three taken from the R class.
 */
package app.resources2;

public final class LayoutIds {
    public static final int firstId = 0x7f160307;
    public static final int secondId = 0x7f1603ff;
    /**
     * Two of these come from R.style and one from R.layout, despite the class name.
     */
    public static final int BottomSheetDialog = com.solvibex.skrillpayments.R.style.bottom_sheet_dialog;
    public static final int bottomSheetInputTheme = com.solvibex.skrillpayments.R.layout.bottom_sheet_input_theme;
    public static final int defaultTextAppearance = com.solvibex.skrillpayments.R.style.default_text_appearance;
}
