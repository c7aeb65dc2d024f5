/*
 * Holds string ids for the trusted-merchant list and its delete flow, plus the address, email,
 * phone and vulnerabilities labels. Every field keeps the snake_case name of its R.string entry.
 */
package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResourceIds {
    /**
     * The constructor is private, so the class cannot be instantiated from outside and only its
     * constants are read.
     */
    private StringResourceIds() {
    }

    /**
     * The delete flow has four texts (cancel, confirm, message and title) and a separate entry for
     * the message shown after deletion.
     */
    public static final int delete_trusted_merchant_cancel = com.solvibex.skrillpayments.R.string.delete_trusted_merchant_cancel;
    public static final int delete_trusted_merchant_confirm = com.solvibex.skrillpayments.R.string.delete_trusted_merchant_confirm;
    public static final int delete_trusted_merchant_message = com.solvibex.skrillpayments.R.string.delete_trusted_merchant_message;
    public static final int delete_trusted_merchant_title = com.solvibex.skrillpayments.R.string.delete_trusted_merchant_title;
    public static final int label_address = com.solvibex.skrillpayments.R.string.label_address;
    public static final int label_email = com.solvibex.skrillpayments.R.string.label_email;
    public static final int label_phone = com.solvibex.skrillpayments.R.string.label_phone;
    /**
     * label_vulnerabilities and vulnerabilities_none are separate entries, so each can be worded
     * on its own.
     */
    public static final int label_vulnerabilities = com.solvibex.skrillpayments.R.string.label_vulnerabilities;
    public static final int trusted_merchant_deleted_message = com.solvibex.skrillpayments.R.string.trusted_merchant_deleted_message;
    public static final int trusted_merchants_info_description = com.solvibex.skrillpayments.R.string.trusted_merchants_info_description;
    public static final int trusted_merchants_info_title = com.solvibex.skrillpayments.R.string.trusted_merchants_info_title;
    public static final int vulnerabilities_none = com.solvibex.skrillpayments.R.string.vulnerabilities_none;
}
