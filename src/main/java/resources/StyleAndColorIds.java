package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StyleAndColorIds {
    private StyleAndColorIds() {
    }

    public static final int defaultStatusTextAppearance = com.solvibex.skrillpayments.R.style.default_status_text_appearance;
    public static final int liveStatusTextAppearance = com.solvibex.skrillpayments.R.style.live_status_text_appearance;
    public static final int primaryStatusTextColor = com.solvibex.skrillpayments.R.attr.primary_status_text_color;
    public static final int secondaryStatusTextColor = com.solvibex.skrillpayments.R.attr.secondary_status_text_color;
}
