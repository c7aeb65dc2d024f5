/*
 * Collects string resource ids under the field names its callers use. The class has no state or
 * behaviour: each field is a static final int taken from R.string, and the class cannot be
 * instantiated.
 */
package zw;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ManageStrings {
    /**
     * The private constructor leaves the class usable only through its static fields.
     */
    private ManageStrings() {
    }

    /**
     * Field names mix camelCase and snake_case, while every resource name is snake_case. Callers
     * compile against the field names as written, so renaming a field breaks them even when the
     * resource is unchanged.
     */
    public static final int acceptedMerchantTitle = com.solvibex.skrillpayments.R.string.accepted_merchant_title;
    public static final int cancelCardDescription = com.solvibex.skrillpayments.R.string.cancel_card_description;
    public static final int damaged_disclaimer = com.solvibex.skrillpayments.R.string.damaged_disclaimer;
    public static final int declinedMerchantTitle = com.solvibex.skrillpayments.R.string.declined_merchant_title;
    public static final int deposit_success_title_card_order = com.solvibex.skrillpayments.R.string.deposit_success_title_card_order;
    public static final int deposit_success_title_default = com.solvibex.skrillpayments.R.string.deposit_success_title_default;
    public static final int deposit_success_title_transfer = com.solvibex.skrillpayments.R.string.deposit_success_title_transfer;
    public static final int lastFourDigitsFormat = com.solvibex.skrillpayments.R.string.last_four_digits_format;
    public static final int ppc_billing_address_homepage_hint = com.solvibex.skrillpayments.R.string.ppc_billing_address_homepage_hint;
    public static final int ppc_brand_web_homepage = com.solvibex.skrillpayments.R.string.ppc_brand_web_homepage;
    public static final int prepaid_card_3ds_card_brand_last_four = com.solvibex.skrillpayments.R.string.prepaid_card_3ds_card_brand_last_four;
    public static final int prepaid_card_3ds_last_four_digits = com.solvibex.skrillpayments.R.string.prepaid_card_3ds_last_four_digits;
    public static final int renewed_disclaimer = com.solvibex.skrillpayments.R.string.renewed_disclaimer;
}
