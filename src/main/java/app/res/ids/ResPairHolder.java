/*
 * Holds two literal resource ids and two style ids read from the generated R class; the literal
 * values stay fixed if R is renumbered.
 */
package app.res.ids;

/** Resource id holder. */
public final class ResPairHolder {

    public static final int resIdPairA = 2132149117;
    public static final int resIdPairB = 2132149672;

    public static final int defaultTheme = com.solvibex.skrillpayments.R.style.default_theme;
    public static final int dialogTheme = com.solvibex.skrillpayments.R.style.dialog_theme;
}
