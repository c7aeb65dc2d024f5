/*
 * Int resource ids, two given as literals and two taken from another package's generated R class.
 */
package app.resources;

public final class ResourceIds {

    public final static int stringResourceId = 2131624043;
    public final static int colorResourceId  = 2131624384;
    public static final int comingSoonText = com.solvibex.skrillpayments.R.string.coming_soon_text;
    public static final int trackingOrderTitle = com.solvibex.skrillpayments.R.string.tracking_order_title;
}
