/*
 * Keeps two literal drawable-id constants plus one drawable identifier drawn from the R class.
 */
package app.resources2;

public final class DrawableIds {
    public static final int firstId = 0x7f080686;
    public static final int secondId = 0x7f080687;
    public static final int spinnerEndIconBackground = com.solvibex.skrillpayments.R.drawable.spinner_end_icon_background;
}
