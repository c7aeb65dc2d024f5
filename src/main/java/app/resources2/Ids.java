package app.resources2;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Ids {
    private Ids() {
    }

    public static final int dynamicViewsContainer = com.solvibex.skrillpayments.R.id.dynamic_views_container;
}
