package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int emptySubtitle = com.solvibex.skrillpayments.R.string.empty_subtitle;
    public static final int emptyTitle = com.solvibex.skrillpayments.R.string.empty_title;
    public static final int gui_deposit_coming_soon = com.solvibex.skrillpayments.R.string.gui_deposit_coming_soon;
    public static final int widgetActionText = com.solvibex.skrillpayments.R.string.widget_action_text;
}
