/*
 * Holds string ids for error, retry, dialog and date-picker texts, plus a step counter. The fields
 * are sorted in plain character order, which puts the upper-case names ahead of the camelCase
 * ones.
 */
package resource.ids;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResources {
    /**
     * The only constructor is private, so nothing creates an instance.
     */
    private StringResources() {
    }

    /**
     * This class shares its simple name with res.StringResources, so code that imports one must
     * write the other with its package, for example res.StringResources.allGames.
     */
    public static final int CONTACT_SUPPORT_MESSAGE = com.solvibex.skrillpayments.R.string.contact_support_message;
    /**
     * ERROR_TITLE and GENERIC_ERROR_TITLE read different resources (error_title and
     * generic_error_title), so they are distinct ids even if their texts match.
     */
    public static final int ERROR_TITLE = com.solvibex.skrillpayments.R.string.error_title;
    public static final int GENERIC_ERROR_MESSAGE = com.solvibex.skrillpayments.R.string.generic_error_message;
    public static final int GENERIC_ERROR_TITLE = com.solvibex.skrillpayments.R.string.generic_error_title;
    public static final int RETRY_MESSAGE = com.solvibex.skrillpayments.R.string.retry_message;
    public static final int alertDialogTitle = com.solvibex.skrillpayments.R.string.alert_dialog_title;
    public static final int datePickerNegativeButton = com.solvibex.skrillpayments.R.string.date_picker_negative_button;
    public static final int datePickerPositiveButton = com.solvibex.skrillpayments.R.string.date_picker_positive_button;
    public static final int dialogPositiveButton = com.solvibex.skrillpayments.R.string.dialog_positive_button;
    public static final int errorDialogMessage = com.solvibex.skrillpayments.R.string.error_dialog_message;
    public static final int errorMessage = com.solvibex.skrillpayments.R.string.error_message;
    public static final int infoDialogMessage = com.solvibex.skrillpayments.R.string.info_dialog_message;
    public static final int noticeDialogMessage = com.solvibex.skrillpayments.R.string.notice_dialog_message;
    public static final int noticeDialogTitle = com.solvibex.skrillpayments.R.string.notice_dialog_title;
    public static final int stepCounterText = com.solvibex.skrillpayments.R.string.step_counter_text;
}
