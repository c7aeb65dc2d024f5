package er;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class MessageCenterBindingIds {
    private MessageCenterBindingIds() {
    }

    public static final int activityMessageCenter = com.solvibex.skrillpayments.R.string.activity_message_center;
    public static final int activityMessageDetails = com.solvibex.skrillpayments.R.string.activity_message_details;
    public static final int itemMessage = com.solvibex.skrillpayments.R.string.item_message;
    public static final int itemMessageHeader = com.solvibex.skrillpayments.R.string.item_message_header;
}
