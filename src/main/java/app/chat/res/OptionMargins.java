package app.chat.res;

/**
 * Resource ids under the names its callers read: the top margin of an option button, normally and
 * once it is the selected answer. Each field is the app's R id of that resource (the placeholder
 * resources in src/main/res), so it is a compile-time constant.
 */
public final class OptionMargins {
    private OptionMargins() {
    }

    public static final int normal = com.solvibex.skrillpayments.R.dimen.chat_option_margin_normal;
    public static final int selected = com.solvibex.skrillpayments.R.dimen.chat_option_margin_selected;
}
