package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class MarketingResources {
    private MarketingResources() {
    }

    public static final int dataPreferencesTitle = com.solvibex.skrillpayments.R.string.data_preferences_title;
    public static final int errorMessage = com.solvibex.skrillpayments.R.string.error_message;
    public static final int webViewTitle = com.solvibex.skrillpayments.R.string.web_view_title;
}
