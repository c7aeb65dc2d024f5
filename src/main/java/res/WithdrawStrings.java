/*
 * Holds string ids whose field names repeat their resource names, with one exception noted below.
 * The fields are sorted alphabetically, and callers read them statically to fetch text.
 */
package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class WithdrawStrings {
    /**
     * Private and unused, so the class is never instantiated.
     */
    private WithdrawStrings() {
    }

    public static final int acknowledge_first_link = com.solvibex.skrillpayments.R.string.acknowledge_first_link;
    public static final int acknowledge_second_link = com.solvibex.skrillpayments.R.string.acknowledge_second_link;
    public static final int acknowledge_text = com.solvibex.skrillpayments.R.string.acknowledge_text;
    /**
     * For the consent_warning_ group, the field name equals the resource name. Renaming a string
     * in res/values therefore needs the same rename here, or this line stops compiling.
     */
    public static final int consent_warning_leading_message = com.solvibex.skrillpayments.R.string.consent_warning_leading_message;
    public static final int consent_warning_terms_label = com.solvibex.skrillpayments.R.string.consent_warning_terms_label;
    public static final int consent_warning_title = com.solvibex.skrillpayments.R.string.consent_warning_title;
    public static final int consent_warning_title_highlight = com.solvibex.skrillpayments.R.string.consent_warning_title_highlight;
    public static final int consent_warning_trailing_message = com.solvibex.skrillpayments.R.string.consent_warning_trailing_message;
    /**
     * This is the one field whose name differs from its resource: fee_label resolves to
     * R.string.fee_label_percentage, so searching res/values for the field name will not find it.
     */
    public static final int fee_label = com.solvibex.skrillpayments.R.string.fee_label_percentage;
    public static final int fees_info_title = com.solvibex.skrillpayments.R.string.fees_info_title;
    public static final int info_sheet_item = com.solvibex.skrillpayments.R.string.info_sheet_item;
    public static final int info_sheet_message = com.solvibex.skrillpayments.R.string.info_sheet_message;
    public static final int info_sheet_title = com.solvibex.skrillpayments.R.string.info_sheet_title;
    public static final int withdraw_failed_message = com.solvibex.skrillpayments.R.string.withdraw_failed_message;
    public static final int withdraw_title = com.solvibex.skrillpayments.R.string.withdraw_title;
}
