package chatres;

/**
 * Resource ids under the names its callers read: the background of a chat message row, one for the
 * last message of a group and one for the others. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ChatBackgrounds {
    private ChatBackgrounds() {
    }

    public static final int lastInGroupBackground = com.solvibex.skrillpayments.R.drawable.bg_chat_group_last;
    public static final int defaultBackground = com.solvibex.skrillpayments.R.drawable.bg_chat_group_default;
}
