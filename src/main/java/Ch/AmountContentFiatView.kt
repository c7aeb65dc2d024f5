package Ch

import app.p2p.sendmoney.SendMoneyView
import kyc2.KycConfiguration

/**
 * View contract of the fiat amount screen: the SendMoneyView callbacks plus the fiat-only ones
 * (fee and limit helper texts, the required-action buttons, deposit and KYC).
 */
interface AmountContentFiatView : SendMoneyView {
    fun hidePreview()
    fun showFee(fee: String)
    fun showCurrencyPicker()
    fun clearAmount()
    fun showMaxAmount()
    fun showBalance(balance: String)
    fun showPreviewButton()
    fun showConfirmation()
    fun showAmountHint()
    fun showLoadingState()
    fun showRetry()
    fun showKycConfiguration(kycConfiguration: KycConfiguration, requestCode: Int)
    fun openDeposit()
}
