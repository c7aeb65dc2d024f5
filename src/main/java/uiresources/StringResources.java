package uiresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int tabCallUs = com.solvibex.skrillpayments.R.string.tab_call_us;
    public static final int tabChatbot = com.solvibex.skrillpayments.R.string.tab_chatbot;
    public static final int tabMessageUs = com.solvibex.skrillpayments.R.string.tab_message_us;
}
