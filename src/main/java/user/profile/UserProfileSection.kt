/*
 * Pairs each user profile section constant with a lowercase, hyphenated string key held in value.
 */
package user.profile

/**
 * User profile sections, each with its key.
 */
enum class UserProfileSection(val value: String) {
    /**
     * Keys are not derived from constant names, so map a key back by matching value; valueOf
     * expects the constant name.
     */
    USER_PROFILE_PART_EMAILS("emails"),
    USER_PROFILE_PART_BUSINESS_PROFILE("business-profile"),
    USER_PROFILE_PART_PRIMARY_ADDRESS("primary-address"),
    USER_PROFILE_PART_VIP_INFO("vip-info"),
    USER_PROFILE_PART_PROFILE("profile"),
    USER_PROFILE_PART_PROFILE_SETTINGS("profile-settings"),
    /**
     * The key is light-registration, spelled unlike the constant's LITE.
     */
    USER_PROFILE_PART_LITE_REGISTRATION("light-registration"),
    USER_PROFILE_PART_CUSTOMER_TRN_TYPE("customer-trn-type"),
    USER_PROFILE_SCHEDULED_SEND_MONEY("scheduled-send-money"),
    USER_PROFILE_SCHEDULED_SEND_MONEY_TO_MOBILE_NUMBER("scheduled-send-money-to-mobile-number"),
    USER_PROFILE_DEFAULT_ACCOUNT("default-account"),
    USER_PROFILE_MOBILE_NUMBER("mobile-number"),
    USER_PROFILE_SCHEDULED_SEND_CRYPTO("scheduled-send-crypto"),
    /**
     * The key adds a should- prefix that the constant name lacks.
     */
    USER_PROFILE_COLLECT_NATIONALITY("should-collect-nationality"),
    USER_PROFILE_PART_IS_FROM_NON_GAMING_COUNTRY("is-from-non-gaming-country"),
    USER_PROFILE_PART_CUSTOMER_CONSENT("customer-consent"),
    USER_VULNERABILITIES("vulnerabilities"),
    WALLET_CONSENTS("wallet-consents"),
    USER_PROFILE_PART_ADVERTISING_CUSTOMER_ID("advertising-customer-id"),
    AUTO_TOP_UP("auto-top-up")
}
