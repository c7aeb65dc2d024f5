package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class FragmentIds {
    private FragmentIds() {
    }

    public static final int CARD_CONTAINER = com.solvibex.skrillpayments.R.id.card_container;
}
