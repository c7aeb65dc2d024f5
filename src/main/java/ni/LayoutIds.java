package ni;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int cardConfigScreen = com.solvibex.skrillpayments.R.layout.card_config_screen;
    public static final int messageScreen = com.solvibex.skrillpayments.R.layout.message_screen;
    public static final int webViewScreen = com.solvibex.skrillpayments.R.layout.web_view_screen;
}
