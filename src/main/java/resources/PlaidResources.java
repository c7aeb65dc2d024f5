package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PlaidResources {
    private PlaidResources() {
    }

    public static final int consentText = com.solvibex.skrillpayments.R.string.consent_text;
    public static final int declineDialogConfirm = com.solvibex.skrillpayments.R.string.decline_dialog_confirm;
    public static final int declineDialogDismiss = com.solvibex.skrillpayments.R.string.decline_dialog_dismiss;
    public static final int declineDialogMessage = com.solvibex.skrillpayments.R.string.decline_dialog_message;
    public static final int declineDialogTitle = com.solvibex.skrillpayments.R.string.decline_dialog_title;
    public static final int privacyLink = com.solvibex.skrillpayments.R.string.privacy_link;
    public static final int termsLink = com.solvibex.skrillpayments.R.string.terms_link;
}
