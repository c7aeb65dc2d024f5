/*
 * Holds the R.layout ids of twelve layouts as static final ints, each named exactly like its
 * layout file. A reader that looks layouts up by these names gets the same value as reading
 * R.layout directly.
 */
package activationres;

/**
 * Layout ids under the names the activation module's DataBinderMapperImpl reads. Each field is the app's
 * R id of that layout, so it is a compile-time constant.
 */
public final class LayoutIdConstants {
    /**
     * Private so the class, which only carries constants, cannot be instantiated.
     */
    private LayoutIdConstants() {
    }

    /**
     * The field names keep the layout file names unchanged, including their spelling, so renaming
     * a field breaks any reader that uses that name.
     */
    public static final int activity_account_management = com.solvibex.skrillpayments.R.layout.activity_account_management;
    public static final int activity_biometrics_setup = com.solvibex.skrillpayments.R.layout.activity_biometrics_setup;
    public static final int activity_code_verification_status = com.solvibex.skrillpayments.R.layout.activity_code_verification_status;
    public static final int activity_dynamic_supress_account = com.solvibex.skrillpayments.R.layout.activity_dynamic_supress_account;
    public static final int activity_email_verifcation_result = com.solvibex.skrillpayments.R.layout.activity_email_verifcation_result;
    public static final int activity_email_verification = com.solvibex.skrillpayments.R.layout.activity_email_verification;
    public static final int activity_faq_category = com.solvibex.skrillpayments.R.layout.activity_faq_category;
    public static final int activity_lite_onboarding = com.solvibex.skrillpayments.R.layout.activity_lite_onboarding;
    public static final int activity_mobile_verification = com.solvibex.skrillpayments.R.layout.activity_mobile_verification;
    public static final int item_article_faq = com.solvibex.skrillpayments.R.layout.item_article_faq;
    public static final int list_item_add_user_account_button = com.solvibex.skrillpayments.R.layout.list_item_add_user_account_button;
    public static final int list_item_user_account = com.solvibex.skrillpayments.R.layout.list_item_user_account;
}
