/*
 * Holds drawable resource ids: one fixed literal and one taken from the generated R.drawable
 * class.
 */
package app.resourceids;

public final class DrawableResources {
    public static final int id = 2131231907;
    public static final int chipSelectedBackground = com.solvibex.skrillpayments.R.drawable.chip_selected_background;
}
