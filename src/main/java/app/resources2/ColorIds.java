/*
 * Holds two literal colour-id constants and one colour identifier taken from the R class.
 */
package app.resources2;

public final class ColorIds {
    public static final int firstId = 0x7f07058a;
    public static final int secondId = 0x7f07058b;
    public static final int checkbox_tint_fallback = com.solvibex.skrillpayments.R.color.checkbox_tint_fallback;
}
