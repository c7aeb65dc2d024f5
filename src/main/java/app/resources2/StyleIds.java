/*
 * Pairs two literal identifiers with inputTextColor, which comes from R.color rather than R.style.
 */
package app.resources2;

public final class StyleIds {
    public static final int firstId = 0x7f06050b;
    public static final int secondId = 0x7f060517;
    public static final int inputTextColor = com.solvibex.skrillpayments.R.color.input_text_color;
}
