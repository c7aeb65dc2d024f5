/*
 * Exposes two int resource ids, one a fixed literal, one copied from a style field.
 */
package app.resources3;

/** Resource id constant. */
public final class ExtraResourceIds {
    public static final int resLowerA = 2132148574;
    public static final int questionTheme = com.solvibex.skrillpayments.R.style.question_theme;
}
