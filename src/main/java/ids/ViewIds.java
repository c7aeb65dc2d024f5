package ids;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int CHECKBOX = com.solvibex.skrillpayments.R.id.checkbox;
    public static final int OPT_IN_CHECKBOX = com.solvibex.skrillpayments.R.id.opt_in_checkbox;
    public static final int PHONE_NUMBER = com.solvibex.skrillpayments.R.id.phone_number;
    public static final int childFragmentContainer = com.solvibex.skrillpayments.R.id.child_fragment_container;
    public static final int fragmentContainer = com.solvibex.skrillpayments.R.id.fragment_container;
    // The crypto dashboard's widgets go into the host layout's containers, which it shows as each widget is attached.
    public static final int maintenanceWidget = com.solvibex.skrillpayments.R.id.first_fragment_container;
    public static final int portfolioWidget = com.solvibex.skrillpayments.R.id.second_fragment_container;
    public static final int promoScreen = com.solvibex.skrillpayments.R.id.promo_screen;
    public static final int promotionsWidget = com.solvibex.skrillpayments.R.id.third_fragment_container;
    public static final int watchlistWidget = com.solvibex.skrillpayments.R.id.fourth_fragment_container;
    public static final int withdrawWidget = com.solvibex.skrillpayments.R.id.fifth_fragment_container;
}
