package content;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ButtonIcons {
    private ButtonIcons() {
    }

    public static final int actionTextResId = com.solvibex.skrillpayments.R.string.action_text_res_id;
    public static final int messageResId = com.solvibex.skrillpayments.R.string.message_res_id;
    public static final int titleResId = com.solvibex.skrillpayments.R.string.title_res_id;
}
