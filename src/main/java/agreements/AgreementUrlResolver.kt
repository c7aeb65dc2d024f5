/*
 * Maps each legal disclosure to the web address of the document it refers to. The public resolve
 * method checks which LegalDisclosure subtype it was given and passes the disclosure to one
 * private helper for that subtype. Each helper then switches on the disclosure's document-type
 * enum and returns a fixed address. No state is kept, so one instance can serve any number of
 * calls in any order. Every when is used as an expression with no else branch, so adding a new
 * subtype or enum constant stops compilation until a matching branch is written.
 */
package agreements

import legal.LegalDisclosure
import legal.AchDocumentType
import legal.PaysafecashDocumentType as CashVoucherDocumentType
import legal.ConsentDocumentType
import legal.CryptoDocumentType
import legal.EftDocumentType
import legal.VelneNorDocumentType
import legal.GeneralDocumentType
import legal.LimitsDocumentType
import legal.LoyaltyDocumentType
import legal.MoneyTransferDocumentType
import legal.RegistrationDocumentType
import legal.TaxReportsDocumentType

class AgreementUrlResolver() {
    /**
     * ACH terms go to a US-English page. The privacy policy address is the same one used by the
     * EFT, general and registration helpers, so changing it means editing all four helpers.
     */
    private fun bankAccountUrl(agreementUrl: LegalDisclosure.AchDisclosure): String {
        return when (agreementUrl.type) {
            AchDocumentType.TERMS -> "https://www.wallet.example/en-us/footer/terms-conditions/add-bank-account-ach-terms-and-conditions/"
            AchDocumentType.PRIVACY_POLICY -> "https://www.wallet.example/en/footer/privacy-policy/"
        }
    }

    private fun biometricConsentUrl(agreementUrl: LegalDisclosure.ConsentDisclosure): String {
        return when (agreementUrl.type) {
            ConsentDocumentType.BIOMETRIC_CONSENT_PRIVACY_NOTICE -> "https://www.wallet.example/en/footer/comprehensiveprivacypolicy/"
        }
    }

    /**
     * The crypto terms of use and the trading risk statement each get their own page.
     */
    private fun cryptoUrl(agreementUrl: LegalDisclosure.CryptoDisclosure): String {
        return when (agreementUrl.type) {
            CryptoDocumentType.TERMS -> "https://www.wallet.example/en/footer/terms-conditions/cryptocurrency-terms-of-use/"
            CryptoDocumentType.TRADING_RISK_STATEMENT -> "https://www.wallet.example/en/footer/terms-conditions/risk-statement/"
        }
    }

    /**
     * EFT terms resolve to a Canadian terms page, while the privacy policy is shared with the
     * other helpers.
     */
    private fun canadaUrl(agreementUrl: LegalDisclosure.EftDisclosure): String {
        return when (agreementUrl.type) {
            EftDocumentType.TERMS -> "https://www.wallet.example/en/en-ca/terms-of-use/"
            EftDocumentType.PRIVACY_POLICY -> "https://www.wallet.example/en/footer/privacy-policy/"
        }
    }

    private fun comprehensivePrivacyUrl(agreementUrl: LegalDisclosure.VelneNorDisclosure): String {
        return when (agreementUrl.type) {
            VelneNorDocumentType.PRIVACY_POLICY -> "https://www.paymentgroup.example/en/group/comprehensive-privacy-notice/"
        }
    }

    /**
     * General disclosures cover five document types. TERMS and PRIVACY_POLICY resolve to the same
     * addresses as the RegistrationDocumentType constants of the same name.
     */
    private fun generalAgreementUrl(agreementUrl: LegalDisclosure.GeneralDisclosure): String {
        return when (agreementUrl.type) {
            GeneralDocumentType.TERMS -> "https://www.wallet.example/en/footer/terms-conditions/"
            GeneralDocumentType.PRIVACY_POLICY -> "https://www.wallet.example/en/footer/privacy-policy/"
            GeneralDocumentType.COOKIE_POLICY -> "https://www.wallet.example/en/footer/cookies-notice/"
            GeneralDocumentType.PERSONAL_DATA_REQUESTS -> "https://www.paymentgroup.example/en/personal-data-requests/"
            GeneralDocumentType.END_USER_LICENSE_AGREEMENT -> "https://www.wallet.example/en/mobile-application-end-user-license-agreement/"
        }
    }

    private fun increaseLimitsUrl(agreementUrl: LegalDisclosure.LimitsDisclosure): String {
        return when (agreementUrl.type) {
            LimitsDocumentType.INCREASE_LIMITS_INFO -> "https://www.wallet.example/en-us/support/question/123/"
        }
    }

    private fun loyaltyUrl(agreementUrl: LegalDisclosure.LoyaltyDisclosure): String {
        return when (agreementUrl.type) {
            LoyaltyDocumentType.TERMS -> "https://www.wallet.example/en/footer/terms-conditions/loyalty-programme/"
        }
    }

    /**
     * PRIVACY_NOTICE here resolves to the same page as RegistrationDocumentType.PRIVACY_NOTICE.
     * The other three types each have their own terms page.
     */
    private fun sendDirectUrl(agreementUrl: LegalDisclosure.MoneyTransferDisclosure): String {
        return when (agreementUrl.type) {
            MoneyTransferDocumentType.TERMS -> "https://www.wallet.example/en-us/footer/terms-conditions/send-direct-terms-and-conditions/"
            MoneyTransferDocumentType.RAF_TERMS -> "https://www.wallet.example/en/footer/terms-conditions/money-transfer-raf/"
            MoneyTransferDocumentType.PROMO_TERMS -> "https://www.wallet.example/en/footer/terms-conditions/send-direct-terms-and-conditions/promo-code/"
            MoneyTransferDocumentType.PRIVACY_NOTICE -> "https://www.wallet.example/en-us/footer/privacy-notice/"
        }
    }

    /**
     * The enum for this subtype comes in through the CashVoucherDocumentType import alias, so the
     * name used here differs from the name it is declared under.
     */
    private fun paymentPointsUrl(agreementUrl: LegalDisclosure.PaysafecashDisclosure): String {
        return when (agreementUrl.type) {
            CashVoucherDocumentType.PAYMENT_POINTS -> "https://www.cashvoucher.example/en-gb/search-results"
        }
    }

    private fun taxReportUrl(agreementUrl: LegalDisclosure.TaxReportsDisclosure): String {
        return when (agreementUrl.type) {
            TaxReportsDocumentType.TAX_REPORT_TERMS -> "https://www.wallet.example/en/footer/tax-reporting/"
        }
    }

    /**
     * Registration has three separate privacy entries. PRIVACY_POLICY,
     * COMPREHENSIVE_PRIVACY_NOTICE and PRIVACY_NOTICE each resolve to a different page.
     */
    private fun walletUrl(agreementUrl: LegalDisclosure.RegistrationDisclosure): String {
        return when (agreementUrl.type) {
            RegistrationDocumentType.TERMS -> "https://www.wallet.example/en/footer/terms-conditions/"
            RegistrationDocumentType.PRIVACY_POLICY -> "https://www.wallet.example/en/footer/privacy-policy/"
            RegistrationDocumentType.FEES -> "https://www.wallet.example/en/siteinformation/fees/"
            RegistrationDocumentType.COMPREHENSIVE_PRIVACY_NOTICE -> "https://www.wallet.example/en/comprehensive-privacy-notice/"
            RegistrationDocumentType.PRIVACY_NOTICE -> "https://www.wallet.example/en-us/footer/privacy-notice/"
        }
    }

    /**
     * Example: a GeneralDisclosure with type COOKIE_POLICY goes to generalAgreementUrl, which
     * returns the cookies notice page. LevelsDisclosure is the only subtype with no helper and
     * returns an empty string directly.
     */
    fun resolve(agreementUrl: LegalDisclosure): String {
        return when (agreementUrl) {
            is LegalDisclosure.AchDisclosure -> bankAccountUrl(agreementUrl)
            is LegalDisclosure.ConsentDisclosure-> biometricConsentUrl(agreementUrl)
            is LegalDisclosure.CryptoDisclosure -> cryptoUrl(agreementUrl)
            is LegalDisclosure.EftDisclosure -> canadaUrl(agreementUrl)
            is LegalDisclosure.VelneNorDisclosure -> comprehensivePrivacyUrl(agreementUrl)
            is LegalDisclosure.GeneralDisclosure -> generalAgreementUrl(agreementUrl)
            is LegalDisclosure.LimitsDisclosure -> increaseLimitsUrl(agreementUrl)
            is LegalDisclosure.LoyaltyDisclosure -> loyaltyUrl(agreementUrl)
            is LegalDisclosure.MoneyTransferDisclosure -> sendDirectUrl(agreementUrl)
            is LegalDisclosure.PaysafecashDisclosure -> paymentPointsUrl(agreementUrl)
            is LegalDisclosure.RegistrationDisclosure -> walletUrl(agreementUrl)
            is LegalDisclosure.TaxReportsDisclosure -> taxReportUrl(agreementUrl)
            is LegalDisclosure.LevelsDisclosure -> ""
        }
    }
}
