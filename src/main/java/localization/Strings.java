/*
 * Names string resources for login, captcha, password reset, account deletion, deposit and limit
 * texts as static int fields, for callers that read them through this class. Field names follow
 * the resource names in two styles, and the fields are sorted by resource name.
 */
package localization;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Strings {
    /**
     * Private and empty, since the class holds only static fields.
     */
    private Strings() {
    }

    /**
     * Most fields are the resource name in lowerCamelCase, so auto_deposits_title becomes
     * autoDepositsTitle.
     */
    public static final int autoDepositsTitle = com.solvibex.skrillpayments.R.string.auto_deposits_title;
    public static final int availableLimit = com.solvibex.skrillpayments.R.string.available_limit;
    public static final int cancelButton = com.solvibex.skrillpayments.R.string.cancel_button;
    public static final int confirmButton = com.solvibex.skrillpayments.R.string.confirm_button;
    public static final int confirmDialogMessage = com.solvibex.skrillpayments.R.string.confirm_dialog_message;
    public static final int confirmDialogTitle = com.solvibex.skrillpayments.R.string.confirm_dialog_title;
    public static final int deleteLink = com.solvibex.skrillpayments.R.string.delete_link;
    public static final int editLink = com.solvibex.skrillpayments.R.string.edit_link;
    /**
     * These four keep the snake_case resource name unchanged, so the field name equals the R field
     * name.
     */
    public static final int label_file_max_files_info = com.solvibex.skrillpayments.R.string.label_file_max_files_info;
    public static final int login_captcha_dialog_body = com.solvibex.skrillpayments.R.string.login_captcha_dialog_body;
    public static final int login_captcha_dialog_title = com.solvibex.skrillpayments.R.string.login_captcha_dialog_title;
    public static final int reset_pass_webview_title = com.solvibex.skrillpayments.R.string.reset_pass_webview_title;
    /**
     * The account-delete popup's heading, body and confirm button text are three separate
     * resources. bodytext and confirmbutton stay single words in the field names because they are
     * single words in the resource names.
     */
    public static final int walletAccountsAccountDeletePopupBodytext = com.solvibex.skrillpayments.R.string.wallet_accounts_account_delete_popup_bodytext;
    public static final int walletAccountsAccountDeletePopupConfirmbutton = com.solvibex.skrillpayments.R.string.wallet_accounts_account_delete_popup_confirmbutton;
    public static final int walletAccountsAccountDeletePopupHeading = com.solvibex.skrillpayments.R.string.wallet_accounts_account_delete_popup_heading;
    public static final int walletLoginCheckYourEmailBodytext = com.solvibex.skrillpayments.R.string.wallet_login_check_your_email_bodytext;
    public static final int walletLoginContactUsBodytext = com.solvibex.skrillpayments.R.string.wallet_login_contact_us_bodytext;
    public static final int walletLoginForgotPwdBodytext = com.solvibex.skrillpayments.R.string.wallet_login_forgot_pwd_bodytext;
    /**
     * The forgot-password texts follow the same heading, body and confirm button triple as the
     * delete popup.
     */
    public static final int walletLoginForgotPwdConfirmbutton = com.solvibex.skrillpayments.R.string.wallet_login_forgot_pwd_confirmbutton;
    public static final int walletLoginForgotPwdHeading = com.solvibex.skrillpayments.R.string.wallet_login_forgot_pwd_heading;
    public static final int walletLoginGenericErrorBodytext = com.solvibex.skrillpayments.R.string.wallet_login_generic_error_bodytext;
    public static final int walletLoginGenericErrorHeading = com.solvibex.skrillpayments.R.string.wallet_login_generic_error_heading;
    public static final int walletLoginMobileVerifyBodytext = com.solvibex.skrillpayments.R.string.wallet_login_mobile_verify_bodytext;
}
