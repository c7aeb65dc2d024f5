/*
 * Maps the ids of R.string resources used by bank detail forms, identity document choices,
 * contact, upload and confirmation dialogs to the names their callers read. Each field is static
 * final and set from a constant R reference, so its value is a compile-time constant that javac
 * inlines into every caller. A caller compiled against an older R therefore keeps the older number
 * until it is rebuilt. Fields are sorted in ASCII order by name. Most field names are camelCase
 * versions of their resource names. The rest keep the resource's snake_case spelling unchanged,
 * for example field_error, iban_label and message_us_chat_link.
 */
package strings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResources {
    /**
     * The constructor is private and the class is final, so nothing can create or subclass it. The
     * class only carries the static int ids.
     */
    private StringResources() {
    }

    public static final int accountInCurrencyLabel = com.solvibex.skrillpayments.R.string.account_in_currency_label;
    /**
     * Ngr is treated as one camelCase part, so this field reads account_in_currency_ngr_label,
     * next to the plain account_in_currency_label above it.
     */
    public static final int accountInCurrencyNgrLabel = com.solvibex.skrillpayments.R.string.account_in_currency_ngr_label;
    public static final int accountNumberHint = com.solvibex.skrillpayments.R.string.account_number_hint;
    public static final int accountTypeHint = com.solvibex.skrillpayments.R.string.account_type_hint;
    /**
     * The fields ending in Choice, Hint or Label are individual ids. Nothing in this class groups
     * them into lists or orders them for display, so any set of choices is assembled outside it.
     */
    public static final int alienRegistrationNumberChoice = com.solvibex.skrillpayments.R.string.alien_registration_number_choice;
    public static final int attachmentLimitMessage = com.solvibex.skrillpayments.R.string.attachment_limit_message;
    public static final int bankBranchNameHint = com.solvibex.skrillpayments.R.string.bank_branch_name_hint;
    public static final int bankCodeHint = com.solvibex.skrillpayments.R.string.bank_code_hint;
    public static final int bankProfileHint = com.solvibex.skrillpayments.R.string.bank_profile_hint;
    public static final int bankStateBranchHint = com.solvibex.skrillpayments.R.string.bank_state_branch_hint;
    public static final int bicAdditionalDetails = com.solvibex.skrillpayments.R.string.bic_additional_details;
    public static final int bicHint = com.solvibex.skrillpayments.R.string.bic_hint;
    public static final int bikHint = com.solvibex.skrillpayments.R.string.bik_hint;
    public static final int branchOfficeHint = com.solvibex.skrillpayments.R.string.branch_office_hint;
    public static final int businessRegistrationNumberChoice = com.solvibex.skrillpayments.R.string.business_registration_number_choice;
    public static final int caseCreatedTitle = com.solvibex.skrillpayments.R.string.case_created_title;
    public static final int checkingChoice = com.solvibex.skrillpayments.R.string.checking_choice;
    /**
     * The five chinese* hints are separate resources with separate ids. Each is looked up on its
     * own, and none is derived from another.
     */
    public static final int chineseBankBranchNameHint = com.solvibex.skrillpayments.R.string.chinese_bank_branch_name_hint;
    public static final int chineseBankCityHint = com.solvibex.skrillpayments.R.string.chinese_bank_city_hint;
    public static final int chineseBankNameHint = com.solvibex.skrillpayments.R.string.chinese_bank_name_hint;
    public static final int chineseBankProvinceHint = com.solvibex.skrillpayments.R.string.chinese_bank_province_hint;
    public static final int chineseNameHint = com.solvibex.skrillpayments.R.string.chinese_name_hint;
    public static final int clearingNumberHint = com.solvibex.skrillpayments.R.string.clearing_number_hint;
    public static final int confirmationLinkText = com.solvibex.skrillpayments.R.string.confirmation_link_text;
    public static final int confirmationNegative = com.solvibex.skrillpayments.R.string.confirmation_negative;
    public static final int confirmationPositive = com.solvibex.skrillpayments.R.string.confirmation_positive;
    /**
     * This snake_case field keeps its resource name unchanged. It still sorts after
     * confirmationPositive because "f" comes before "t" at the first differing character of "conf"
     * and "cont".
     */
    public static final int contact_us_my_cases_status_descriptions_title = com.solvibex.skrillpayments.R.string.contact_us_my_cases_status_descriptions_title;
    public static final int customerNumberChoice = com.solvibex.skrillpayments.R.string.customer_number_choice;
    /**
     * The cyrillic first, last and middle name hints form a triple that localFirstNameHint,
     * localLastNameHint and localMiddleNameHint mirror further down, each being its own resource.
     */
    public static final int cyrillicFirstNameHint = com.solvibex.skrillpayments.R.string.cyrillic_first_name_hint;
    public static final int cyrillicLastNameHint = com.solvibex.skrillpayments.R.string.cyrillic_last_name_hint;
    public static final int cyrillicMiddleNameHint = com.solvibex.skrillpayments.R.string.cyrillic_middle_name_hint;
    public static final int depositOptionsTitle = com.solvibex.skrillpayments.R.string.deposit_options_title;
    public static final int detailsConfirmationText = com.solvibex.skrillpayments.R.string.details_confirmation_text;
    public static final int detailsSecondaryConfirmationText = com.solvibex.skrillpayments.R.string.details_secondary_confirmation_text;
    public static final int driversLicenseNumberChoice = com.solvibex.skrillpayments.R.string.drivers_license_number_choice;
    public static final int employerIdentificationNumberChoice = com.solvibex.skrillpayments.R.string.employer_identification_number_choice;
    public static final int exitConfirmationMessage = com.solvibex.skrillpayments.R.string.exit_confirmation_message;
    public static final int exitConfirmationTitle = com.solvibex.skrillpayments.R.string.exit_confirmation_title;
    public static final int fastForwardTitle = com.solvibex.skrillpayments.R.string.fast_forward_title;
    public static final int field_error = com.solvibex.skrillpayments.R.string.field_error;
    /**
     * field_error and field_error_format are two resources with two ids, and the second is not
     * built from the first. The format variant's arguments are set by its resource text.
     */
    public static final int field_error_format = com.solvibex.skrillpayments.R.string.field_error_format;
    public static final int foreignerIdentityCardChoice = com.solvibex.skrillpayments.R.string.foreigner_identity_card_choice;
    public static final int governmentNationalIdChoice = com.solvibex.skrillpayments.R.string.government_national_id_choice;
    public static final int ibanHint = com.solvibex.skrillpayments.R.string.iban_hint;
    /**
     * ibanHint sorts before iban_label because 'H' (72) comes before '_' (95) in ASCII. The same
     * rule places swiftHint before swift_label.
     */
    public static final int iban_label = com.solvibex.skrillpayments.R.string.iban_label;
    public static final int idCardChoice = com.solvibex.skrillpayments.R.string.id_card_choice;
    public static final int idDocumentExpirationHint = com.solvibex.skrillpayments.R.string.id_document_expiration_hint;
    public static final int idDocumentIssuerCountryChoice = com.solvibex.skrillpayments.R.string.id_document_issuer_country_choice;
    public static final int idDocumentNumberHint = com.solvibex.skrillpayments.R.string.id_document_number_hint;
    public static final int idDocumentTypeHint = com.solvibex.skrillpayments.R.string.id_document_type_hint;
    public static final int identityCardChoice = com.solvibex.skrillpayments.R.string.identity_card_choice;
    public static final int identityCardNumberChoice = com.solvibex.skrillpayments.R.string.identity_card_number_choice;
    public static final int ifscCodeHint = com.solvibex.skrillpayments.R.string.ifsc_code_hint;
    public static final int isAccountInLocalCurrencyLabel = com.solvibex.skrillpayments.R.string.is_account_in_local_currency_label;
    public static final int licenseNumberChoice = com.solvibex.skrillpayments.R.string.license_number_choice;
    public static final int localFirstNameHint = com.solvibex.skrillpayments.R.string.local_first_name_hint;
    public static final int localLastNameHint = com.solvibex.skrillpayments.R.string.local_last_name_hint;
    public static final int localMiddleNameHint = com.solvibex.skrillpayments.R.string.local_middle_name_hint;
    /**
     * The three message_us_* fields keep their snake_case resource names unchanged, so each field
     * is spelled exactly like its R entry.
     */
    public static final int message_us_chat_link = com.solvibex.skrillpayments.R.string.message_us_chat_link;
    public static final int message_us_chat_text = com.solvibex.skrillpayments.R.string.message_us_chat_text;
    public static final int message_us_waiting_time = com.solvibex.skrillpayments.R.string.message_us_waiting_time;
    public static final int mobileNumberAdditionalDetails = com.solvibex.skrillpayments.R.string.mobile_number_additional_details;
    public static final int mobileNumberHint = com.solvibex.skrillpayments.R.string.mobile_number_hint;
    public static final int mobileOperatorHint = com.solvibex.skrillpayments.R.string.mobile_operator_hint;
    public static final int nationalityHint = com.solvibex.skrillpayments.R.string.nationality_hint;
    public static final int passportChoice = com.solvibex.skrillpayments.R.string.passport_choice;
    public static final int passportNumberChoice = com.solvibex.skrillpayments.R.string.passport_number_choice;
    /**
     * Despite the name, this holds a string resource id, not a number. The country code text is
     * read from the resource at run time, so changing it needs no change here.
     */
    public static final int phoneDefaultCountryCode = com.solvibex.skrillpayments.R.string.phone_default_country_code;
    public static final int placeOfBirthChoice = com.solvibex.skrillpayments.R.string.place_of_birth_choice;
    public static final int postalCodeChoice = com.solvibex.skrillpayments.R.string.postal_code_choice;
    public static final int providerBankCodeHint = com.solvibex.skrillpayments.R.string.provider_bank_code_hint;
    public static final int providerBranchCodeHint = com.solvibex.skrillpayments.R.string.provider_branch_code_hint;
    public static final int providerBranchNameHint = com.solvibex.skrillpayments.R.string.provider_branch_name_hint;
    public static final int registrationNumberChoice = com.solvibex.skrillpayments.R.string.registration_number_choice;
    public static final int retryUploadMessage = com.solvibex.skrillpayments.R.string.retry_upload_message;
    public static final int retryUploadTitle = com.solvibex.skrillpayments.R.string.retry_upload_title;
    /**
     * rutChoice follows the camelCase rule and reads rut_choice. The name is used as it stands.
     */
    public static final int rutChoice = com.solvibex.skrillpayments.R.string.rut_choice;
    public static final int savingsChoice = com.solvibex.skrillpayments.R.string.savings_choice;
    public static final int selectTransactionHint = com.solvibex.skrillpayments.R.string.select_transaction_hint;
    public static final int socialSecurityNumberChoice = com.solvibex.skrillpayments.R.string.social_security_number_choice;
    public static final int stateChoice = com.solvibex.skrillpayments.R.string.state_choice;
    public static final int swiftHint = com.solvibex.skrillpayments.R.string.swift_hint;
    public static final int swift_label = com.solvibex.skrillpayments.R.string.swift_label;
    public static final int taxIdentificationHint = com.solvibex.skrillpayments.R.string.tax_identification_hint;
    public static final int taxIdentificationNumberChoice = com.solvibex.skrillpayments.R.string.tax_identification_number_choice;
    public static final int telephoneNumberHint = com.solvibex.skrillpayments.R.string.telephone_number_hint;
    /**
     * StringResourceIds.termsTitle reads this same R.string.terms_title resource, so the two
     * fields are equal ints. Renaming or removing that resource breaks both classes at compile
     * time.
     */
    public static final int termsTitle = com.solvibex.skrillpayments.R.string.terms_title;
    public static final int tradingRiskStatementTitle = com.solvibex.skrillpayments.R.string.trading_risk_statement_title;
    /**
     * To add a field, first add its resource under R.string with the matching name; otherwise the
     * reference here does not compile. Then insert the field at its ASCII-sorted place in the
     * list.
     */
    public static final int travelAgentLicenseNumberChoice = com.solvibex.skrillpayments.R.string.travel_agent_license_number_choice;
}
