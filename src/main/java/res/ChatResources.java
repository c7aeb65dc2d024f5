package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ChatResources {
    private ChatResources() {
    }

    public static final int SESSION_START = com.solvibex.skrillpayments.R.string.session_start;
}
