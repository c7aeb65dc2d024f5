package app.chat.res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ThemeIds {
    private ThemeIds() {
    }

    public static final int AlertDialogTheme = com.solvibex.skrillpayments.R.style.alert_dialog_theme;
}
