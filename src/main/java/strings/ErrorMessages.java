package strings;

/**
 * Resource ids of error messages under the names their callers read. Each field is the app's R id
 * of that resource (the placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    // Shown as a toast when the web view cannot load its page and the screen closes.
    public static final int DEPOSITS_OPTIONS_MESSAGE = com.solvibex.skrillpayments.R.string.deposits_options_message;
}
