/*
 * Collects the rate-alert string resource ids under the names their callers read: templates,
 * dialog texts, titles and statuses. Some fields are camelCase and some copy the resource name
 * verbatim in snake_case, as the callers read them.
 */
package app.ralvilor;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class RalviLorStrings {
    private RalviLorStrings() {
    }

    /**
     * The rate template string, kept under an upper-case constant name.
     */
    public static final int RATE_TEMPLATE = com.solvibex.skrillpayments.R.string.rate_template;
    /**
     * These four are the texts of one confirmation dialog: message, negative button, positive
     * button and title.
     */
    public static final int confirmationMessage = com.solvibex.skrillpayments.R.string.confirmation_message;
    public static final int confirmationNegativeButton = com.solvibex.skrillpayments.R.string.confirmation_negative_button;
    public static final int confirmationPositiveButton = com.solvibex.skrillpayments.R.string.confirmation_positive_button;
    public static final int confirmationTitle = com.solvibex.skrillpayments.R.string.confirmation_title;
    /**
     * createLayout and listLayout are string ids, not layout ids, despite their names.
     */
    public static final int createLayout = com.solvibex.skrillpayments.R.string.create_layout;
    public static final int currencySearchTitle = com.solvibex.skrillpayments.R.string.currency_search_title;
    /**
     * The daily and target entries each come as three strings: an alert title, a rate and a rate
     * title.
     */
    public static final int dailyRalviLorTitle = com.solvibex.skrillpayments.R.string.daily_ralvi_lor_title;
    public static final int dailyRate = com.solvibex.skrillpayments.R.string.daily_rate;
    public static final int dailyRateTitle = com.solvibex.skrillpayments.R.string.daily_rate_title;
    public static final int listLayout = com.solvibex.skrillpayments.R.string.list_layout;
    /**
     * The duplicate-rate title and message, and the error title and maintenance body, keep their
     * resource names unchanged.
     */
    public static final int rate_alerts_duplicate_rate_message = com.solvibex.skrillpayments.R.string.rate_alerts_duplicate_rate_message;
    public static final int rate_alerts_duplicate_rate_title = com.solvibex.skrillpayments.R.string.rate_alerts_duplicate_rate_title;
    public static final int rate_alerts_error_body_default_message_maintenance = com.solvibex.skrillpayments.R.string.rate_alerts_error_body_default_message_maintenance;
    public static final int rate_alerts_error_title = com.solvibex.skrillpayments.R.string.rate_alerts_error_title;
    /**
     * The two alert statuses shown for an alert: created and triggered.
     */
    public static final int statusCreated = com.solvibex.skrillpayments.R.string.status_created;
    public static final int statusTriggered = com.solvibex.skrillpayments.R.string.status_triggered;
    /**
     * The success dialog's title and its two buttons.
     */
    public static final int successDialogPrimaryButton = com.solvibex.skrillpayments.R.string.success_dialog_primary_button;
    public static final int successDialogSecondaryButton = com.solvibex.skrillpayments.R.string.success_dialog_secondary_button;
    public static final int successDialogTitle = com.solvibex.skrillpayments.R.string.success_dialog_title;
    public static final int targetRalviLorTitle = com.solvibex.skrillpayments.R.string.target_ralvi_lor_title;
    public static final int targetRate = com.solvibex.skrillpayments.R.string.target_rate;
    public static final int targetRateTitle = com.solvibex.skrillpayments.R.string.target_rate_title;
}
