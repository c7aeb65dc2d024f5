package app.chat.res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class BubbleRes {
    private BubbleRes() {
    }

    public static final int DEFAULT = com.solvibex.skrillpayments.R.drawable.ic_file_upload_success;
    public static final int foreground = com.solvibex.skrillpayments.R.drawable.foreground;
    public static final int linkIcon = com.solvibex.skrillpayments.R.drawable.link_icon;
    public static final int typingIndicatorBackground = com.solvibex.skrillpayments.R.drawable.typing_indicator_background;
}
