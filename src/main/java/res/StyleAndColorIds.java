package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StyleAndColorIds {
    private StyleAndColorIds() {
    }

    public static final int clickableTextColor = com.solvibex.skrillpayments.R.color.clickable_text_color;
    public static final int textColorDisabled = com.solvibex.skrillpayments.R.attr.text_color_disabled;
    public static final int textColorEnabled = com.solvibex.skrillpayments.R.attr.text_color_enabled;
}
