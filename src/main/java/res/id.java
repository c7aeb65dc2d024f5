package res;

/**
 * Resource ids under the names its callers read (res.id.NAME). Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class id {
    private id() {
    }
    public static final int amount_input = com.solvibex.skrillpayments.R.id.amount_input;
    public static final int payment_button = com.solvibex.skrillpayments.R.id.payment_button;
    public static final int image_button = com.solvibex.skrillpayments.R.id.image_button;
    public static final int content_layout = com.solvibex.skrillpayments.R.id.content_layout;
    public static final int payment_option = com.solvibex.skrillpayments.R.id.payment_option;
    public static final int disclaimer = com.solvibex.skrillpayments.R.id.disclaimer;
    public static final int first_radio_label = com.solvibex.skrillpayments.R.id.first_radio_label;
    public static final int second_radio_label = com.solvibex.skrillpayments.R.id.second_radio_label;
    public static final int radio_group = com.solvibex.skrillpayments.R.id.radio_group;
    public static final int summary_text = com.solvibex.skrillpayments.R.id.summary_text;
}
