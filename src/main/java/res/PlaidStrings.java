package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PlaidStrings {
    private PlaidStrings() {
    }

    public static final int button_send_email = com.solvibex.skrillpayments.R.string.button_send_email;
    public static final int button_send_email_address = com.solvibex.skrillpayments.R.string.button_send_email_address;
    public static final int button_send_email_address_ach = com.solvibex.skrillpayments.R.string.button_send_email_address_ach;
    public static final int eft_links_terms = com.solvibex.skrillpayments.R.string.eft_links_terms;
    public static final int eft_links_text = com.solvibex.skrillpayments.R.string.eft_links_text;
}
