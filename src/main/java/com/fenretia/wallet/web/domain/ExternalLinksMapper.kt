/*
 * Turns a legal disclosure into one address from the external-links response in two steps: the
 * disclosure's subtype picks a group, and for grouped subtypes the nested document type picks the
 * field. Several groups map their terms and privacy documents onto the same shared response
 * fields, while single-document subtypes map straight to one field each. The chosen value passes
 * through requireNotNull, so a null address surfaces as an IllegalArgumentException that names the
 * disclosure.
 */
package com.fenretia.wallet.web.domain

import com.fenretia.wallet.web.data.network.model.ExternalLinksResponse
import legal.AchDocumentType
import legal.CryptoDocumentType
import legal.EftDocumentType
import legal.GeneralDocumentType
import legal.LegalDisclosure
import legal.MoneyTransferDocumentType
import legal.RegistrationDocumentType

/**
 * Picks the address of one agreement out of the external-links response. A link the response
 * does not carry throws, so ExternalLinksRepository falls back to the default address.
 */
class ExternalLinksMapper {

    /**
     * Both the outer and the inner when are used as expressions with no else branch, so the
     * compiler requires every disclosure subtype and document type to be covered; a new one
     * without a branch stops the build instead of resolving to nothing.
     */
    fun resolveUrl(response: ExternalLinksResponse, agreementUrl: LegalDisclosure): String {
        val url = when (agreementUrl) {
            is LegalDisclosure.AchDisclosure -> when (agreementUrl.type) {
                // ACH, EFT, general, registration and money-transfer disclosures all read their
                // terms from termsAndConditionsUrl, so each of them gets the same terms address.
                AchDocumentType.TERMS -> response.termsAndConditionsUrl
                AchDocumentType.PRIVACY_POLICY -> response.privacyPolicyUrl
            }
            is LegalDisclosure.EftDisclosure -> when (agreementUrl.type) {
                EftDocumentType.TERMS -> response.termsAndConditionsUrl
                EftDocumentType.PRIVACY_POLICY -> response.privacyPolicyUrl
            }
            is LegalDisclosure.CryptoDisclosure -> when (agreementUrl.type) {
                // Crypto terms do not use the shared terms field; they and the trading risk
                // statement each read their own field.
                CryptoDocumentType.TERMS -> response.cryptoUrl
                CryptoDocumentType.TRADING_RISK_STATEMENT -> response.cryptoRiskUrl
            }
            is LegalDisclosure.GeneralDisclosure -> when (agreementUrl.type) {
                GeneralDocumentType.TERMS -> response.termsAndConditionsUrl
                GeneralDocumentType.PRIVACY_POLICY -> response.privacyPolicyUrl
                GeneralDocumentType.COOKIE_POLICY -> response.cookieNoticeUrl
                GeneralDocumentType.PERSONAL_DATA_REQUESTS -> response.personalDataRequestsUrl
                GeneralDocumentType.END_USER_LICENSE_AGREEMENT -> response.endUserLicenseAgreementUrl
            }
            is LegalDisclosure.RegistrationDisclosure -> when (agreementUrl.type) {
                RegistrationDocumentType.TERMS -> response.termsAndConditionsUrl
                RegistrationDocumentType.PRIVACY_POLICY -> response.privacyPolicyUrl
                RegistrationDocumentType.FEES -> response.feesUrl
                RegistrationDocumentType.COMPREHENSIVE_PRIVACY_NOTICE -> response.comprehensivePrivacyNoticeUrl
                RegistrationDocumentType.PRIVACY_NOTICE -> response.privacyNoticeUrl
            }
            is LegalDisclosure.MoneyTransferDisclosure -> when (agreementUrl.type) {
                MoneyTransferDocumentType.TERMS -> response.termsAndConditionsUrl
                // Money transfer keeps three separate terms addresses: the shared one, the RAF one
                // and the promo one.
                MoneyTransferDocumentType.RAF_TERMS -> response.rafTermsAndConditionsUrl
                MoneyTransferDocumentType.PROMO_TERMS -> response.promoTermsAndConditionsUrl
                MoneyTransferDocumentType.PRIVACY_NOTICE -> response.privacyNoticeUrl
            }
            is LegalDisclosure.LoyaltyDisclosure -> response.loyaltyTermsAndConditionsUrl
            is LegalDisclosure.PaysafecashDisclosure -> response.paysafecashUrl
            is LegalDisclosure.LimitsDisclosure -> response.howToVerifyAccountUrl
            is LegalDisclosure.LevelsDisclosure -> response.levelsVipHelpUrl
            is LegalDisclosure.ConsentDisclosure -> response.biometricConsentPrivacyNoticeLink
            is LegalDisclosure.TaxReportsDisclosure -> response.taxReportTermsUrl
            is LegalDisclosure.VelneNorDisclosure -> response.velneNorUrl
        }
        // Example: a RegistrationDisclosure of type FEES while feesUrl is null throws with "No
        // external link for " followed by the disclosure's toString().
        return requireNotNull(url) { "No external link for $agreementUrl" }
    }
}
