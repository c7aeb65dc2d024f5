package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ChatDrawables {
    private ChatDrawables() {
    }

    public static final int firstOptionIcon = com.solvibex.skrillpayments.R.drawable.first_option_icon;
    public static final int secondOptionIcon = com.solvibex.skrillpayments.R.drawable.second_option_icon;
}
