package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class AuthStrings {
    private AuthStrings() {
    }

    public static final int confirm_email_message = com.solvibex.skrillpayments.R.string.confirm_email_message;
    public static final int confirm_email_positive = com.solvibex.skrillpayments.R.string.confirm_email_positive;
    public static final int confirm_email_title = com.solvibex.skrillpayments.R.string.confirm_email_title;
    public static final int contact_us_message = com.solvibex.skrillpayments.R.string.contact_us_message;
    public static final int duplicate_accounts_message = com.solvibex.skrillpayments.R.string.duplicate_accounts_message;
    public static final int duplicate_accounts_title = com.solvibex.skrillpayments.R.string.duplicate_accounts_title;
    public static final int error_message = com.solvibex.skrillpayments.R.string.error_message;
    public static final int help_dialog_message = com.solvibex.skrillpayments.R.string.help_dialog_message;
    public static final int login_help_title = com.solvibex.skrillpayments.R.string.login_help_title;
    public static final int ok_dialog_message = com.solvibex.skrillpayments.R.string.ok_dialog_message;
    public static final int support_page_title = com.solvibex.skrillpayments.R.string.support_page_title;
}
