/*
 * Exposes eighteen R.string ids as constants. Each is copied from one R field with no logic, no
 * state and no required call order.
 */
package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResourceIds {
    /**
     * The class is only a holder of static constants, so the private constructor stops anyone
     * creating instances.
     */
    private StringResourceIds() {
    }

    /**
     * This holds the int id of a string resource, not the text itself. The text is reached only
     * through a resource lookup on that id.
     */
    public static final int account_closed_acknowledge_url = com.solvibex.skrillpayments.R.string.account_closed_acknowledge_url;
    public static final int account_closed_description_acknowledge_button = com.solvibex.skrillpayments.R.string.account_closed_description_acknowledge_button;
    public static final int account_closed_dialog_text = com.solvibex.skrillpayments.R.string.account_closed_dialog_text;
    public static final int account_closed_title = com.solvibex.skrillpayments.R.string.account_closed_title;
    public static final int acknowledgeLinkText = com.solvibex.skrillpayments.R.string.acknowledge_link_text;
    /**
     * The field name differs from the resource it reads, vulnerabilities_acknowledge_text, so a
     * search for acknowledgeText's own name will not find the resource. Renaming either side means
     * updating this line as well.
     */
    public static final int acknowledgeText = com.solvibex.skrillpayments.R.string.vulnerabilities_acknowledge_text;
    public static final int api_error_closeaccountavailablebalance_description = com.solvibex.skrillpayments.R.string.api_error_closeaccountavailablebalance_description;
    public static final int api_error_closeaccountbalanceunliquidated_description = com.solvibex.skrillpayments.R.string.api_error_closeaccountbalanceunliquidated_description;
    public static final int api_error_generic_description = com.solvibex.skrillpayments.R.string.api_error_generic_description;
    public static final int api_error_generic_header = com.solvibex.skrillpayments.R.string.api_error_generic_header;
    public static final int close = com.solvibex.skrillpayments.R.string.close;
    public static final int close_account_dialog_message = com.solvibex.skrillpayments.R.string.close_account_dialog_message;
    public static final int close_account_dialog_title = com.solvibex.skrillpayments.R.string.close_account_dialog_title;
    public static final int close_account_web_page_title = com.solvibex.skrillpayments.R.string.close_account_web_page_title;
    public static final int forfeit = com.solvibex.skrillpayments.R.string.forfeit;
    /**
     * general_action_ok and close are distinct resources from the ok_dialog_* strings used
     * elsewhere in this package, so their ids never coincide.
     */
    public static final int general_action_ok = com.solvibex.skrillpayments.R.string.general_action_ok;
    public static final int privacyPolicyTitle = com.solvibex.skrillpayments.R.string.privacy_policy_title;
    public static final int vulnerabilitiesSelectionTitle = com.solvibex.skrillpayments.R.string.vulnerabilities_selection_title;
}
