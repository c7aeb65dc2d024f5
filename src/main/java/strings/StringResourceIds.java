/*
 * Collects R.string ids for settings, legal, theme and list-row titles under camelCase names, each
 * resolving to the snake_case resource of the same words. The fields sort by ASCII name, which
 * matters when scanning for a missing entry, as the itemRow fields show. Every initializer names
 * an R field directly, so a resource deleted or renamed in src/main/res stops this class from
 * compiling until the matching field is changed. The values are inlined into callers at compile
 * time.
 */
package strings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResourceIds {
    /**
     * The constructor is private and the class is final, so no object of this type is ever made
     * and the fields are reached only through the class name.
     */
    private StringResourceIds() {
    }

    /**
     * The field holds only the id. The version text and any argument slots it has come from the
     * resource when it is formatted.
     */
    public static final int appVersionFormat = com.solvibex.skrillpayments.R.string.app_version_format;
    public static final int biometricsSetupMessage = com.solvibex.skrillpayments.R.string.biometrics_setup_message;
    public static final int biometricsSetupNegative = com.solvibex.skrillpayments.R.string.biometrics_setup_negative;
    public static final int biometricsSetupPositive = com.solvibex.skrillpayments.R.string.biometrics_setup_positive;
    public static final int biometricsSetupTitle = com.solvibex.skrillpayments.R.string.biometrics_setup_title;
    public static final int confirmationMessage = com.solvibex.skrillpayments.R.string.confirmation_message;
    public static final int confirmationTitle = com.solvibex.skrillpayments.R.string.confirmation_title;
    public static final int connectedAppsSubtitle = com.solvibex.skrillpayments.R.string.connected_apps_subtitle;
    public static final int connectedAppsTitle = com.solvibex.skrillpayments.R.string.connected_apps_title;
    public static final int cookiePolicyTitle = com.solvibex.skrillpayments.R.string.cookie_policy_title;
    public static final int cryptoReportTitle = com.solvibex.skrillpayments.R.string.crypto_report_title;
    public static final int customerIdLabel = com.solvibex.skrillpayments.R.string.customer_id_label;
    public static final int dialogButton = com.solvibex.skrillpayments.R.string.dialog_button;
    public static final int disclaimerClickableText = com.solvibex.skrillpayments.R.string.disclaimer_clickable_text;
    public static final int disclaimerText = com.solvibex.skrillpayments.R.string.disclaimer_text;
    public static final int endUserLicenseAgreementTitle = com.solvibex.skrillpayments.R.string.end_user_license_agreement_title;
    public static final int headerTitle = com.solvibex.skrillpayments.R.string.header_title;
    /**
     * Fields sort as strings, so itemRow10Title through itemRow18Title come before itemRow2Title
     * because "1" sorts before "2". Rows 1, 14 and 17 have no field here, which leaves nothing to
     * read for those numbers.
     */
    public static final int itemRow10Title = com.solvibex.skrillpayments.R.string.item_row10_title;
    public static final int itemRow11Title = com.solvibex.skrillpayments.R.string.item_row11_title;
    public static final int itemRow12Title = com.solvibex.skrillpayments.R.string.item_row12_title;
    public static final int itemRow13Title = com.solvibex.skrillpayments.R.string.item_row13_title;
    public static final int itemRow15Title = com.solvibex.skrillpayments.R.string.item_row15_title;
    public static final int itemRow16Title = com.solvibex.skrillpayments.R.string.item_row16_title;
    public static final int itemRow18Title = com.solvibex.skrillpayments.R.string.item_row18_title;
    public static final int itemRow2Title = com.solvibex.skrillpayments.R.string.item_row2_title;
    public static final int itemRow3Title = com.solvibex.skrillpayments.R.string.item_row3_title;
    public static final int itemRow4Title = com.solvibex.skrillpayments.R.string.item_row4_title;
    public static final int itemRow5Title = com.solvibex.skrillpayments.R.string.item_row5_title;
    public static final int itemRow6Title = com.solvibex.skrillpayments.R.string.item_row6_title;
    public static final int itemRow7Title = com.solvibex.skrillpayments.R.string.item_row7_title;
    public static final int itemRow8Title = com.solvibex.skrillpayments.R.string.item_row8_title;
    public static final int itemRow9Title = com.solvibex.skrillpayments.R.string.item_row9_title;
    public static final int memberSinceText = com.solvibex.skrillpayments.R.string.member_since_text;
    public static final int merchantCurrencyLabel = com.solvibex.skrillpayments.R.string.merchant_currency_label;
    public static final int merchantNameFallback = com.solvibex.skrillpayments.R.string.merchant_name_fallback;
    public static final int personalDataRequestsTitle = com.solvibex.skrillpayments.R.string.personal_data_requests_title;
    public static final int privacyPolicyTitle = com.solvibex.skrillpayments.R.string.privacy_policy_title;
    public static final int pushDisableErrorTitle = com.solvibex.skrillpayments.R.string.push_disable_error_title;
    public static final int pushEnableErrorTitle = com.solvibex.skrillpayments.R.string.push_enable_error_title;
    public static final int requiredMark = com.solvibex.skrillpayments.R.string.required_mark;
    public static final int requiredMessage = com.solvibex.skrillpayments.R.string.required_message;
    /**
     * termsTitle reads R.string.terms_title, the same resource that StringResources.termsTitle
     * reads. Both fields therefore hold the same int, and comparing ids cannot tell which class a
     * value came from.
     */
    public static final int termsTitle = com.solvibex.skrillpayments.R.string.terms_title;
    /**
     * The three theme option ids and themeTitle come from four separate resources, so they are
     * four distinct constants. Being compile-time constants, they can serve as switch case labels
     * when mapping a selected option back to its text.
     */
    public static final int themeDark = com.solvibex.skrillpayments.R.string.theme_dark;
    public static final int themeLight = com.solvibex.skrillpayments.R.string.theme_light;
    public static final int themeSystemDefault = com.solvibex.skrillpayments.R.string.theme_system_default;
    public static final int themeTitle = com.solvibex.skrillpayments.R.string.theme_title;
    /**
     * torviDexSubtitle and torviDexTitle follow the same camelCase-to-snake_case rule, reading
     * torvi_dex_subtitle and torvi_dex_title.
     */
    public static final int torviDexSubtitle = com.solvibex.skrillpayments.R.string.torvi_dex_subtitle;
    public static final int torviDexTitle = com.solvibex.skrillpayments.R.string.torvi_dex_title;
    public static final int trustedMerchantsSubtitle = com.solvibex.skrillpayments.R.string.trusted_merchants_subtitle;
    public static final int trustedMerchantsTitle = com.solvibex.skrillpayments.R.string.trusted_merchants_title;
}
