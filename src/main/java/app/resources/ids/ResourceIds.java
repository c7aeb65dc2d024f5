/*
 * Holds int resource id constants: two fixed literals, plus string ids for today and yesterday
 * taken from another package's R class.
 */
package app.resources.ids;

public final class ResourceIds {

    public static final int firstId = 2132086091;
    public static final int secondId = 2132086092;

    public static final int today = com.solvibex.skrillpayments.R.string.today;
    public static final int yesterday = com.solvibex.skrillpayments.R.string.yesterday;
}
