package ids;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int blockedCardDescription = com.solvibex.skrillpayments.R.string.blocked_card_description;
    public static final int blockedCardTitle = com.solvibex.skrillpayments.R.string.blocked_card_title;
    public static final int refreshingMessage = com.solvibex.skrillpayments.R.string.refreshing_message;
}
