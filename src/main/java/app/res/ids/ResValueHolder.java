/*
 * Holds three literal resource ids and three color ids read from the generated R class; only the
 * color ids follow R when it is regenerated, while the literals keep the values written here.
 */
package app.res.ids;

/** Resource id holder. */
public final class ResValueHolder {

    public static final int resIdValueA = 2131099897;
    public static final int resIdValueB = 2131100943;
    public static final int resIdValueC = 2131100944;

    public static final int jerseyDefaultColor = com.solvibex.skrillpayments.R.color.jersey_default_color;
    public static final int primaryIconTint = com.solvibex.skrillpayments.R.color.primary_icon_tint;
    public static final int secondaryIconTint = com.solvibex.skrillpayments.R.color.secondary_icon_tint;
}
