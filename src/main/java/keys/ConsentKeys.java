package keys;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ConsentKeys {
    private ConsentKeys() {
    }

    public static final int consent_button_save = com.solvibex.skrillpayments.R.string.consent_button_save;
    public static final int consent_select_all = com.solvibex.skrillpayments.R.string.consent_select_all;
    public static final int error_cannot_contact = com.solvibex.skrillpayments.R.string.error_cannot_contact;
    public static final int title_data_preferences = com.solvibex.skrillpayments.R.string.title_data_preferences;
}
