/*
 * Gathers the string ids for the account login title, the instrument, bank and card limit labels
 * with their buttons, the error and message dialogs, the Plaid onboarding and failure texts, and
 * the balance-removal dialog. Each field copies the R.string entry whose snake_case name matches
 * it. The class has no behaviour, so callers read the fields directly.
 */
package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class AppResources {
    /**
     * The constructor is private, so no other class can create an instance; only the static fields
     * are meant to be used.
     */
    private AppResources() {
    }

    /**
     * The fields are plain int with no resource-type annotation, so passing one of them where a
     * layout or drawable id is expected still compiles.
     */
    public static final int accountLoginTitle = com.solvibex.skrillpayments.R.string.account_login_title;
    public static final int bankAccountsAvailableButton = com.solvibex.skrillpayments.R.string.bank_accounts_available_button;
    public static final int bankAccountsAvailableLabel = com.solvibex.skrillpayments.R.string.bank_accounts_available_label;
    public static final int bankLimitReachedButton = com.solvibex.skrillpayments.R.string.bank_limit_reached_button;
    public static final int bankLimitReachedLabel = com.solvibex.skrillpayments.R.string.bank_limit_reached_label;
    public static final int canAddInstrumentsButton = com.solvibex.skrillpayments.R.string.can_add_instruments_button;
    public static final int canAddInstrumentsLabel = com.solvibex.skrillpayments.R.string.can_add_instruments_label;
    public static final int cardLimitReachedButton = com.solvibex.skrillpayments.R.string.card_limit_reached_button;
    public static final int cardLimitReachedLabel = com.solvibex.skrillpayments.R.string.card_limit_reached_label;
    public static final int errorDialogMessage = com.solvibex.skrillpayments.R.string.error_dialog_message;
    public static final int errorDialogTitle = com.solvibex.skrillpayments.R.string.error_dialog_title;
    public static final int instrumentLimitButton = com.solvibex.skrillpayments.R.string.instrument_limit_button;
    public static final int instrumentLimitLabel = com.solvibex.skrillpayments.R.string.instrument_limit_label;
    public static final int messageDialogText = com.solvibex.skrillpayments.R.string.message_dialog_text;
    public static final int plaidFailureActionTitle = com.solvibex.skrillpayments.R.string.plaid_failure_action_title;
    public static final int plaidFailureMessage = com.solvibex.skrillpayments.R.string.plaid_failure_message;
    public static final int plaidOnboardingMessage = com.solvibex.skrillpayments.R.string.plaid_onboarding_message;
    public static final int plaidOnboardingTitle = com.solvibex.skrillpayments.R.string.plaid_onboarding_title;
    public static final int plaidToolbarTitle = com.solvibex.skrillpayments.R.string.plaid_toolbar_title;
    /**
     * From here on, the remove_balance fields keep the resource's snake_case name instead of the
     * camelCase form used above, so callers must use that exact spelling.
     */
    public static final int remove_balance_cancel = com.solvibex.skrillpayments.R.string.remove_balance_cancel;
    public static final int remove_balance_message = com.solvibex.skrillpayments.R.string.remove_balance_message;
    public static final int remove_balance_remove = com.solvibex.skrillpayments.R.string.remove_balance_remove;
    public static final int remove_balance_title = com.solvibex.skrillpayments.R.string.remove_balance_title;
}
