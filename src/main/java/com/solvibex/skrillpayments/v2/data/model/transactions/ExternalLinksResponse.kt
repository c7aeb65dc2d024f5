/*
 * Holds a set of legal and policy link URLs that a response can carry. Each link is optional, and
 * Gson maps each one from its JSON key, in some cases from a key that differs from the property
 * name. The companion supplies factory methods that build a fresh instance with only the links for
 * one feature filled in, leaving every other field null. The fields are mutable, so callers can
 * overwrite single links after building or parsing an instance. The factories are @JvmStatic, so
 * Java code can call them directly on the class.
 */
package com.solvibex.skrillpayments.v2.data.model.transactions

import annotations.MethodMarker as Ignore
import com.google.gson.annotations.SerializedName

data class ExternalLinksResponse(
    @SerializedName("cryptoTermsAndConditionsUrl")
    var cryptoUrl: String? = null,
    @SerializedName("cryptoRiskStatementUrl")
    var cryptoRiskUrl: String? = null,
    @SerializedName("dayTradeUrl")
    var dayTradeUrl: String? = null,
    @SerializedName("termsAndConditionsUrl")
    var termsAndConditionsUrl: String? = null,
    @SerializedName("privacyPolicyUrl")
    var privacyPolicyUrl: String? = null,
    @SerializedName("rafTermsAndConditionsUrl")
    var rafTermsAndConditionsUrl: String? = null,
    @SerializedName("promoTermsAndConditionsUrl")
    var promoTermsAndConditionsUrl: String? = null,
    @SerializedName("privacyNoticeUrl")
    var privacyNoticeUrl: String? = null,
    @SerializedName("personalDataRequests")
    var personalDataRequestsUrl: String? = null,
    @SerializedName("cookieNotice")
    var cookieNoticeUrl: String? = null,
    @SerializedName("loyaltyTermsAndConditionsUrl")
    var loyaltyTermsAndConditionsUrl: String? = null,
    @SerializedName("feesUrl")
    var feesUrl: String? = null,
    @SerializedName("comprehensivePrivacyNoticeUrl")
    var comprehensivePrivacyNoticeUrl: String? = null,
    @SerializedName("endUserLicenseAgreementUrl")
    var endUserLicenseAgreementUrl: String? = null
) {
    companion object {
        /**
         * Each factory builds a new instance per call, so mutating a returned object never affects
         * later calls.
         */
        @JvmStatic
        @Ignore
        fun newDefaultCryptoResponse(): ExternalLinksResponse {
            val defaultCryptoLinks = ExternalLinksResponse()
            // Only the two crypto links are set; termsAndConditionsUrl and all other fields stay
            // null.
            defaultCryptoLinks.cryptoUrl =
                "https://www.wallet.example/en/footer/terms-conditions/cryptocurrency-terms-of-use/"
            defaultCryptoLinks.cryptoRiskUrl =
                "https://www.wallet.example/en/footer/terms-conditions/risk-statement/"

            return defaultCryptoLinks
        }

        @JvmStatic
        @Ignore
        fun newDefaultEftResponse(): ExternalLinksResponse {
            val defaultExternalLinksResponse = ExternalLinksResponse()
            // This factory sets the general terms and the privacy policy, leaving the crypto and
            // referral fields null.
            defaultExternalLinksResponse.termsAndConditionsUrl =
                "https://www.wallet.example/en/en-ca/terms-of-use/"
            defaultExternalLinksResponse.privacyPolicyUrl =
                "https://www.wallet.example/en/footer/privacy-policy/"

            return defaultExternalLinksResponse
        }

        @JvmStatic
        @Ignore
        fun newDefaultSkrillCardResponse(): ExternalLinksResponse {
            val defaultExternalLinksResponse = ExternalLinksResponse()
            // Only termsAndConditionsUrl is set here, so privacyPolicyUrl stays null, unlike the
            // Eft and Ach defaults.
            defaultExternalLinksResponse.termsAndConditionsUrl =
                "https://www.wallet.example/en/footer/terms-conditions/prepaid-mastercard-terms-and-conditions-new/"

            return defaultExternalLinksResponse
        }

        @JvmStatic
        @Ignore
        fun newDefaultAchResponse(): ExternalLinksResponse {
            val defaultExternalLinksResponse = ExternalLinksResponse()
            // This factory shares its privacyPolicyUrl value with newDefaultEftResponse but sets a
            // different termsAndConditionsUrl.
            defaultExternalLinksResponse.termsAndConditionsUrl =
                "https://www.wallet.example/en-us/footer/terms-conditions/add-bank-account-ach-terms-and-conditions/"
            defaultExternalLinksResponse.privacyPolicyUrl =
                "https://www.wallet.example/en/footer/privacy-policy/"

            return defaultExternalLinksResponse
        }

        @JvmStatic
        @Ignore
        fun newDefaultMoneyTransferResponse(): ExternalLinksResponse {
            val defaultMoneyTransferLinks = ExternalLinksResponse()
            // This is the widest feature default: it fills the referral terms, promo terms,
            // general terms and privacyNoticeUrl, which is a separate field from privacyPolicyUrl.
            defaultMoneyTransferLinks.rafTermsAndConditionsUrl =
                "https://www.wallet.example/en/footer/terms-conditions/money-transfer-raf/"
            defaultMoneyTransferLinks.promoTermsAndConditionsUrl =
                "https://www.wallet.example/en/footer/terms-conditions/send-direct-terms-and-conditions/promo-code/"
            defaultMoneyTransferLinks.termsAndConditionsUrl =
                "https://www.wallet.example/en-us/footer/terms-conditions/send-direct-terms-and-conditions/"
            defaultMoneyTransferLinks.privacyNoticeUrl =
                "https://www.wallet.example/en-us/footer/privacy-notice/"

            return defaultMoneyTransferLinks
        }

        @JvmStatic
        @Ignore
        fun newDefaultReferAFriendResponse(): ExternalLinksResponse {
            // Using a named constructor argument here gives the same result as assigning after
            // construction: only rafTermsAndConditionsUrl is non-null.
            return ExternalLinksResponse(
                rafTermsAndConditionsUrl = "https://www.wallet.example/en/footer/terms-conditions/invite-friends/"
            )
        }

        @JvmStatic
        @Ignore
        fun newDefaultLoyaltyResponse(): ExternalLinksResponse {
            val defaultLoyaltyLinks = ExternalLinksResponse()
            // Only loyaltyTermsAndConditionsUrl is set.
            defaultLoyaltyLinks.loyaltyTermsAndConditionsUrl =
                "https://www.wallet.example/en/footer/terms-conditions/loyalty-programme/"

            return defaultLoyaltyLinks
        }

        @JvmStatic
        @Ignore
        fun newDefaultRegistrationResponse(): ExternalLinksResponse {
            // This factory fills four fields in one constructor call: terms, privacy policy, fees
            // and comprehensive privacy notice. It is the only default that sets feesUrl or
            // comprehensivePrivacyNoticeUrl.
            return ExternalLinksResponse(
                termsAndConditionsUrl = "https://www.wallet.example/en/footer/terms-conditions/",
                privacyPolicyUrl = "https://www.wallet.example/en/footer/privacy-policy/",
                feesUrl = "https://www.wallet.example/en/siteinformation/fees/",
                comprehensivePrivacyNoticeUrl = "https://www.wallet.example/en/comprehensive-privacy-notice/"
            )
        }
    }
}
