/*
 * Translates risk-service error code strings into resource IDs using three separate tables:
 * general codes, sign-up declines and sign-in declines. Each table is built on its first lookup
 * through a lazy delegate and reused afterwards, and each getter searches only its own table.
 */
package kyc4

import app.resources3.ResourceIds

class RiskErrorCodeMapper {

    /**
     * Kotlin's default lazy mode is synchronized, so each map is built at most once, even when
     * first used from several threads.
     */
    private val defaultErrorCodes by lazy { createDefaultErrorCodes() }
    private val signInErrorCodes by lazy { createSignInErrorCodes() }
    private val signUpErrorCodes by lazy { createSignUpErrorCodes() }

    // Default error codes

    private fun createDefaultErrorCodes(): Map<String, Int?> = mapOf(
        "RS_MULTIPLE_ACCOUNTS_WARNING" to ResourceIds.multipleAccountsWarning,
        "RS_CONTACT_FINANCIAL_INSTITUTION" to ResourceIds.contactFinancialInstitution,
        "RS_USE_REGULAR_IP" to ResourceIds.useRegularIp,
        "RS_VERIFY_CARD" to ResourceIds.verifyCard,
        "RS_ALTERNATIVE_OPTION" to ResourceIds.alternativeOption,
        "RS_VERIFY_ACCOUNT" to ResourceIds.verifyAccount,
        "RS_TRY_IN_FEW_DAYS_OR_ALTERNATIVE_OPTION" to ResourceIds.tryInFewDaysOrAlternativeOption,
        "RS_TRANSACTION_NOT_PROCESSED" to ResourceIds.transactionNotProcessed,
        "RS_SEND_BANK_STATEMENT" to ResourceIds.sendBankStatement,
        "RS_TRY_AGAIN_IN_FEW_DAYS" to ResourceIds.tryAgainInFewDays,
        "RS_TRY_AGAIN_LATER_OR_DEPOSIT_FIRST" to ResourceIds.tryAgainLaterOrDepositFirst,
        "RS_TRN_NOT_PROCESSED_ACC_RESTRICTED_FOR_DOCS" to ResourceIds.transactionNotProcessedAccountRestrictedForDocs
    )

    // Risk Providers error codes
    // Sign up

    private fun createSignUpErrorCodes(): Map<String, Int?> = mapOf(
        "RS_SIGNUP_DECLINE_VPN_USAGE_WARNING" to ResourceIds.signUpDeclineVpnUsageWarning,
        "RS_SIGNUP_DECLINE_TO_SU_FROM_REG_COUNTRY" to ResourceIds.signUpDeclineFromRegistrationCountry,
        "RS_SIGNUP_DECLINE_MULTIPLE_ACCOUNTS_WARNING" to ResourceIds.signUpDeclineMultipleAccountsWarning
    )

    // Sign in

    private fun createSignInErrorCodes(): Map<String, Int?> = mapOf(
        "RS_SIGNIN_DECLINE_VPN_USAGE_WARNING" to ResourceIds.signInDeclineVpnUsageWarning,
        "RS_SIGNIN_DECLINE_TO_SI_FROM_REG_COUNTRY" to ResourceIds.signInDeclineFromRegistrationCountry,
        "RS_SIGNIN_DECLINE_MULTIPLE_ACCOUNTS_WARNING" to ResourceIds.signInDeclineMultipleAccountsWarning
    )

    /**
     * Lookup is exact and case-sensitive. An unknown key yields null, as does a key whose resource
     * field is null, so callers cannot tell the two apart. For example,
     * getDefaultErrorCode("RS_SIGNIN_DECLINE_VPN_USAGE_WARNING") returns null because that code is
     * only in the sign-in table.
     */
    fun getDefaultErrorCode(key: String): Int? = defaultErrorCodes[key]

    fun getSignInErrorCode(key: String): Int? = signInErrorCodes[key]

    fun getSignUpErrorCode(key: String): Int? = signUpErrorCodes[key]
}
