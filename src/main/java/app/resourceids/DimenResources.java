/*
 * Holds dimension resource ids as int constants: two are fixed literals and two are read from the
 * generated R.dimen class.
 */
package app.resourceids;

public final class DimenResources {
    public static final int first = 2131165468;
    public static final int second = 2131165469;
    public static final int horizontalMargin = com.solvibex.skrillpayments.R.dimen.horizontal_margin;
    public static final int verticalMargin = com.solvibex.skrillpayments.R.dimen.vertical_margin;
}
