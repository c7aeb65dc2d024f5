/*
 * Names the layouts of the KYC, verification, limits, PEP and geolocation screens as static int
 * fields, so callers pass a layout id through this class instead of the R class. Each field name
 * is its resource name upper-cased. The fields are sorted by resource name and grouped by the
 * activity_, bottom_sheet_, fragment_, item_ and view_ prefixes, with kyc_screen in between.
 */
package layouts;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    /**
     * Private and empty, because the class only carries static fields and nothing creates an
     * instance.
     */
    private LayoutIds() {
    }

    /**
     * These are the layouts whose resource names start with activity_. A new one goes in at its
     * place in alphabetical order of resource name, so a name can still be found by scanning.
     */
    public static final int ACTIVITY_ACCOUNT_LOCKED = com.solvibex.skrillpayments.R.layout.activity_account_locked;
    public static final int ACTIVITY_ADDRESS_RESTRICTION = com.solvibex.skrillpayments.R.layout.activity_address_restriction;
    public static final int ACTIVITY_ATTEST_INFORMATION = com.solvibex.skrillpayments.R.layout.activity_attest_information;
    /**
     * Upper-casing does not give this field name back, because the resource is
     * activity_au10_tix_webview. Searching the res folder for the field name finds nothing, so
     * search for the resource name instead.
     */
    public static final int ACTIVITY_AU10TIX_WEBVIEW = com.solvibex.skrillpayments.R.layout.activity_au10_tix_webview;
    public static final int ACTIVITY_BANK_ACCOUNT_VERIFICATION = com.solvibex.skrillpayments.R.layout.activity_bank_account_verification;
    public static final int ACTIVITY_BANK_VERIFICATION_OPTIONS = com.solvibex.skrillpayments.R.layout.activity_bank_verification_options;
    public static final int ACTIVITY_BIOMETRIC_CONSENT_INFO = com.solvibex.skrillpayments.R.layout.activity_biometric_consent_info;
    /**
     * The three I_DOLOGY fields map to i_dology resources, and the split before DOLOGY is in the
     * resource names too.
     */
    public static final int ACTIVITY_I_DOLOGY_ATTEST_FULL_SSN = com.solvibex.skrillpayments.R.layout.activity_i_dology_attest_full_ssn;
    public static final int ACTIVITY_I_DOLOGY_ESCALATION = com.solvibex.skrillpayments.R.layout.activity_i_dology_escalation;
    public static final int ACTIVITY_I_DOLOGY_OCCUPATION_SSN = com.solvibex.skrillpayments.R.layout.activity_i_dology_occupation_ssn;
    public static final int ACTIVITY_KYC_ADDRESS = com.solvibex.skrillpayments.R.layout.activity_kyc_address;
    public static final int ACTIVITY_KYC_IN_REVIEW = com.solvibex.skrillpayments.R.layout.activity_kyc_in_review;
    public static final int ACTIVITY_LIMITS_AND_VERIFICATIONS = com.solvibex.skrillpayments.R.layout.activity_limits_and_verifications;
    public static final int ACTIVITY_PEP_DECLARATION = com.solvibex.skrillpayments.R.layout.activity_pep_declaration;
    public static final int ACTIVITY_PEP_INFO = com.solvibex.skrillpayments.R.layout.activity_pep_info;
    public static final int ACTIVITY_RISK_PROVIDER_ERROR = com.solvibex.skrillpayments.R.layout.activity_risk_provider_error;
    public static final int ACTIVITY_SALTEDGE = com.solvibex.skrillpayments.R.layout.activity_saltedge;
    public static final int ACTIVITY_UPLOAD_SSC_DOC = com.solvibex.skrillpayments.R.layout.activity_upload_ssc_doc;
    public static final int ACTIVITY_US_ID_VERIFICATION = com.solvibex.skrillpayments.R.layout.activity_us_id_verification;
    public static final int ACTIVITY_US_LIMITS_OPTIONS = com.solvibex.skrillpayments.R.layout.activity_us_limits_options;
    public static final int ACTIVITY_VERIDICATION_AND_FEATURES = com.solvibex.skrillpayments.R.layout.activity_veridication_and_features;
    /**
     * This is the only bottom_sheet_ entry. It sorts after every activity_ name, which is why it
     * sits between the activity and fragment groups.
     */
    public static final int BOTTOM_SHEET_VERIFICATIONS_AND_FEATURES = com.solvibex.skrillpayments.R.layout.bottom_sheet_verifications_and_features;
    /**
     * These are the layouts with the fragment_ prefix. Renaming one of these resources changes its
     * R field, so the right-hand side here must change with it, while the left-hand name that
     * callers use can stay.
     */
    public static final int FRAGMENT_ADDRESS_LOCKED = com.solvibex.skrillpayments.R.layout.fragment_address_locked;
    public static final int FRAGMENT_GEOLOCATION = com.solvibex.skrillpayments.R.layout.fragment_geolocation;
    public static final int FRAGMENT_GEOLOCATION_FAIL = com.solvibex.skrillpayments.R.layout.fragment_geolocation_fail;
    public static final int FRAGMENT_KYC_ADDRESS_MASCOT = com.solvibex.skrillpayments.R.layout.fragment_kyc_address_mascot;
    public static final int FRAGMENT_KYC_MASCOT = com.solvibex.skrillpayments.R.layout.fragment_kyc_mascot;
    public static final int FRAGMENT_KYC_WIDGET = com.solvibex.skrillpayments.R.layout.fragment_kyc_widget;
    public static final int FRAGMENT_MULTIDOC = com.solvibex.skrillpayments.R.layout.fragment_multidoc;
    public static final int FRAGMENT_RESTRICTIONS_MULTIDOC = com.solvibex.skrillpayments.R.layout.fragment_restrictions_multidoc;
    public static final int FRAGMENT_US_ID_CHOOSER = com.solvibex.skrillpayments.R.layout.fragment_us_id_chooser;
    /**
     * These are the layouts with the item_ prefix. Like every field here, each is read as a plain
     * int, so the compiler cannot tell a layout id from a string or view id passed by mistake.
     */
    public static final int ITEM_BAV_OPTION = com.solvibex.skrillpayments.R.layout.item_bav_option;
    public static final int ITEM_KYC_CARD = com.solvibex.skrillpayments.R.layout.item_kyc_card;
    public static final int ITEM_LIMITS_AND_VERIFICATION = com.solvibex.skrillpayments.R.layout.item_limits_and_verification;
    public static final int ITEM_US_LIMITS_OPTION = com.solvibex.skrillpayments.R.layout.item_us_limits_option;
    public static final int ITEM_US_LIMITS_TITLE = com.solvibex.skrillpayments.R.layout.item_us_limits_title;
    public static final int ITEM_VERIFICATION_BUTON = com.solvibex.skrillpayments.R.layout.item_verification_buton;
    public static final int ITEM_VERIFICATION_LABEL = com.solvibex.skrillpayments.R.layout.item_verification_label;
    public static final int ITEM_VERIFICATION_LIMIT_FEATURE = com.solvibex.skrillpayments.R.layout.item_verification_limit_feature;
    public static final int ITEM_VERIFICATION_TAGGED_FEATURE = com.solvibex.skrillpayments.R.layout.item_verification_tagged_feature;
    /**
     * kyc_screen has no type prefix, so in sorted order it stands alone between the item_ and
     * view_ groups.
     */
    public static final int KYC_SCREEN = com.solvibex.skrillpayments.R.layout.kyc_screen;
    /**
     * These are the layouts with the view_ prefix. The four VIEW_PEP_ fields share the pep_ stem
     * with ACTIVITY_PEP_DECLARATION and ACTIVITY_PEP_INFO above.
     */
    public static final int VIEW_MASCOT_CHALLENGE = com.solvibex.skrillpayments.R.layout.view_mascot_challenge;
    public static final int VIEW_PEP_GOV_AFFILIATION_GROUP = com.solvibex.skrillpayments.R.layout.view_pep_gov_affiliation_group;
    public static final int VIEW_PEP_PARENTS_CHILDREN_GROUP = com.solvibex.skrillpayments.R.layout.view_pep_parents_children_group;
    public static final int VIEW_PEP_ROLE_GROUP = com.solvibex.skrillpayments.R.layout.view_pep_role_group;
    public static final int VIEW_PEP_SPOUSE_GROUP = com.solvibex.skrillpayments.R.layout.view_pep_spouse_group;
}
