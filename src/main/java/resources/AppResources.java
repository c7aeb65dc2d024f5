/*
 * Gathers twelve string ids, each read from R.string, under names that often differ in form from
 * their resource. Callers see only these names, so renaming a resource means changing the
 * right-hand side here while the field name can stay.
 */
package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class AppResources {
    /**
     * Private, and nothing in the class calls it, so the class is never instantiated and its
     * fields are read statically.
     */
    private AppResources() {
    }

    /**
     * Despite the ResId suffix, this is a string id from R.string, as usCustomerResId below is. It
     * resolves through string lookups, not view lookups.
     */
    public static final int defaultResId = com.solvibex.skrillpayments.R.string.default_res_id;
    public static final int defaultTitle = com.solvibex.skrillpayments.R.string.default_title;
    /**
     * The camelCase name maps to a snake_case resource: fastForwardTitle reads
     * R.string.fast_forward_title, and pdfChooserTitle reads R.string.pdf_chooser_title.
     */
    public static final int fastForwardTitle = com.solvibex.skrillpayments.R.string.fast_forward_title;
    public static final int increase_limit_card_locked_error = com.solvibex.skrillpayments.R.string.increase_limit_card_locked_error;
    public static final int increase_limit_code_invalid = com.solvibex.skrillpayments.R.string.increase_limit_code_invalid;
    public static final int increase_limit_dialog_title = com.solvibex.skrillpayments.R.string.increase_limit_dialog_title;
    public static final int increase_limit_label = com.solvibex.skrillpayments.R.string.increase_limit_label;
    public static final int increase_limit_label_part = com.solvibex.skrillpayments.R.string.increase_limit_label_part;
    public static final int pdfChooserTitle = com.solvibex.skrillpayments.R.string.pdf_chooser_title;
    public static final int ulb_error_generic_message = com.solvibex.skrillpayments.R.string.ulb_error_generic_message;
    public static final int ulb_error_generic_title = com.solvibex.skrillpayments.R.string.ulb_error_generic_title;
    public static final int usCustomerResId = com.solvibex.skrillpayments.R.string.us_customer_res_id;
}
