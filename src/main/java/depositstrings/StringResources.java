package depositstrings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int errorDialogMessage = com.solvibex.skrillpayments.R.string.error_dialog_message;
    public static final int errorDialogTitle = com.solvibex.skrillpayments.R.string.error_dialog_title;
    public static final int genericErrorMessage = com.solvibex.skrillpayments.R.string.generic_error_message;
    public static final int plaidLinkButton = com.solvibex.skrillpayments.R.string.plaid_link_button;
    public static final int plaidLinkDescription = com.solvibex.skrillpayments.R.string.plaid_link_description;
    public static final int plaidLinkHeader = com.solvibex.skrillpayments.R.string.plaid_link_header;
    public static final int plaidStyleSubtitle = com.solvibex.skrillpayments.R.string.plaid_style_subtitle;
    public static final int plaidStyleTitle = com.solvibex.skrillpayments.R.string.plaid_style_title;
}
