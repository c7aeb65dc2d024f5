package app.res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class AppResources {
    private AppResources() {
    }

    public static final int NOTIFY_TEXT_COPIED = com.solvibex.skrillpayments.R.string.notify_text_copied;
    public static final int deposit = com.solvibex.skrillpayments.R.string.deposit;
}
