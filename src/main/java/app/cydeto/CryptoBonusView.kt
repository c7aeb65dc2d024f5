/*
 * View contract that extends ProgressErrorView, so progress and error display come from that
 * interface, while the presenter pushes cards, disclaimers, configs and KYC status into it.
 */
package app.cydeto

import app.auth3.ProgressErrorView
import app.crypto.bonus.CryptoBonusCard
import app.crypto.bonus.CryptoBonusClaimConfig
import app.crypto.bonus.CryptoBonusEnrollmentConfig
import app.crypto.bonus.CryptoBonusProfitConfig
import app.crypto2.CryptoDisclaimerUiModel
import app.crypto2.RegulatoryDisclaimerUiModel
import com.fenretia.wallet.components.card.CryptoBonusCardUiModel
import kyc3.KycStatus

interface CryptoBonusView : ProgressErrorView {

    fun hideBonusCard()
    fun showContent()
    fun showError()


    /**
     * All four values arrive as display-ready strings, so any formatting happens before this call.
     */
    fun showGrantedBonus(
        grantedAmount: String,
        grantedCryptoRate: String,
        cryptoCurrency: String,
        profitCap: String
    )

    fun showEnrollmentConfig(enrollmentConfig: CryptoBonusEnrollmentConfig?)
    fun showBonusCard(uiModel: CryptoBonusCardUiModel)
    fun showDisclaimer(disclaimer: CryptoDisclaimerUiModel)
    fun showRegulatoryDisclaimer(regulatoryDisclaimer: RegulatoryDisclaimerUiModel)
    fun showBonusConfig(config: CryptoBonusCard)

    fun setProfitConfig(cryptoBonusProfitConfig: CryptoBonusProfitConfig?)
    /**
     * Unlike the nullable config in showEnrollmentConfig, this config must be non-null and comes
     * paired with a KycStatus.
     */
    fun showEnrollmentKycStatus(cryptoBonusEnrollmentConfig: CryptoBonusEnrollmentConfig, kycStatus: KycStatus)
    fun showClaimConfig(cryptoBonusClaimConfig: CryptoBonusClaimConfig)
}
