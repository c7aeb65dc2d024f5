package app.threeds;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ThreeDSecureStrings {
    private ThreeDSecureStrings() {
    }

    public static final int toolbarSubtitle = com.solvibex.skrillpayments.R.string.toolbar_subtitle;
    public static final int toolbarTitle = com.solvibex.skrillpayments.R.string.toolbar_title;
}
