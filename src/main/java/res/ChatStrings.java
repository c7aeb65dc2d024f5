/*
 * Holds the string ids of the chat screens: agent name texts, the close-chat and transfer
 * confirmation dialogs, two option titles, and the cancel, OK and retry labels. Every field reads
 * an R.string entry, so each value is a string resource id.
 */
package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ChatStrings {
    /**
     * The constructor is private, so no instance can be made; the class exists only for its static
     * fields.
     */
    private ChatStrings() {
    }

    public static final int agentNameFormat = com.solvibex.skrillpayments.R.string.agent_name_format;
    /**
     * closeChatCancel and transferCancel point at their own resources, separate from cancelLabel,
     * so changing cancelLabel leaves the buttons of those two dialogs as they are.
     */
    public static final int cancelLabel = com.solvibex.skrillpayments.R.string.cancel_label;
    public static final int closeChatCancel = com.solvibex.skrillpayments.R.string.close_chat_cancel;
    public static final int closeChatConfirm = com.solvibex.skrillpayments.R.string.close_chat_confirm;
    public static final int closeChatMessage = com.solvibex.skrillpayments.R.string.close_chat_message;
    public static final int closeChatTitle = com.solvibex.skrillpayments.R.string.close_chat_title;
    public static final int defaultAgentName = com.solvibex.skrillpayments.R.string.default_agent_name;
    public static final int firstOptionTitle = com.solvibex.skrillpayments.R.string.first_option_title;
    public static final int okLabel = com.solvibex.skrillpayments.R.string.ok_label;
    public static final int retryLabel = com.solvibex.skrillpayments.R.string.retry_label;
    public static final int secondOptionTitle = com.solvibex.skrillpayments.R.string.second_option_title;
    public static final int transferCancel = com.solvibex.skrillpayments.R.string.transfer_cancel;
    public static final int transferConfirm = com.solvibex.skrillpayments.R.string.transfer_confirm;
    public static final int transferMessage = com.solvibex.skrillpayments.R.string.transfer_message;
    public static final int transferTitle = com.solvibex.skrillpayments.R.string.transfer_title;
}
