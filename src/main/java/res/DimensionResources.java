package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class DimensionResources {
    private DimensionResources() {
    }

    public static final int addButtonCardElevation = com.solvibex.skrillpayments.R.dimen.add_button_card_elevation;
}
