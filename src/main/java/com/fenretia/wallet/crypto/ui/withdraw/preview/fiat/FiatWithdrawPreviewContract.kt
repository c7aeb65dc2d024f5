/*
 * Declares the calls that FiatWithdrawPreviewPresenter answers. They cover loading a V1 or V2
 * preview, confirming, and following the slip and SCA results. They also cover dialogs by id with
 * their answers, the info sheets for arrival time, address, rate and fees, and the terms and risk
 * documents.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview.fiat

import activation.sca.ScaResult2
import activityresult.ResultStatus
import app.mvp.MvpPresenter
import crypto.exchange.CryptoExchangeRateBreakdownConfiguration
import crypto.withdraw.preview.EvmeBexPreviewConfiguration
import crypto.withdraw.preview2.ArrivalTimeUiModel

interface FiatWithdrawPreviewContract : MvpPresenter<FiatWithdrawPreviewScreen> {
    /**
     * The presenter implements this as an alias of loadCryptoPreview, passing
     * finalizedWithdrawInProgress on as previewLoaded.
     */
    fun showConfiguration(configuration: EvmeBexPreviewConfiguration, finalizedWithdrawInProgress: Boolean, isCheckboxChecked: Boolean?)
    fun showProgress()

    fun hideProgress()

    /**
     * In the presenter, this and showFinalConfiguration both run the same confirm as
     * onConfirmClicked.
     */
    fun showConfirmation(configuration: EvmeBexPreviewConfiguration)

    fun navigateBack()

    fun showDialog(dialogId: Int)

    /**
     * slipId and processId come first and result comes last, the reverse of
     * EvmeBexPreviewView.handleSlipResult.
     */
    fun handleSlipResult(slipId: Long?, processId: String?, configuration: EvmeBexPreviewConfiguration, result: ResultStatus)

    /**
     * slipId precedes processId, the opposite of EvmeBexPreviewView.handleScaResult.
     */
    fun handleScaResult(result: ScaResult2, configuration: EvmeBexPreviewConfiguration, slipId: Long?, processId: String?)
    fun showFinalConfiguration(configuration: EvmeBexPreviewConfiguration)
    fun showArrivalTime(arrivalTime: ArrivalTimeUiModel?)
    fun showAddress(address: String?)
    fun showErrorDialog(dialogId: Int)
    fun showFeesInfo(feesInfo: String?, exchangeRateBreakdownConfiguration: CryptoExchangeRateBreakdownConfiguration?)
    fun showInfoDialog(dialogId: Int)
    /**
     * The presenter enables the button only when both values are true. A null value counts as
     * false.
     */
    fun updateCheckboxes(isConfirmationCheckboxChecked: Boolean?, hasPermission: Boolean?)
    fun finishWithdraw()
    fun loadPreview(configuration: EvmeBexPreviewConfiguration)
    /**
     * The two loaders differ only in the preview they fetch, V1 here and V2 below. previewLoaded
     * only decides whether a loading indicator is shown.
     */
    fun loadCryptoPreview(configuration: EvmeBexPreviewConfiguration, previewLoaded: Boolean, isCheckboxChecked: Boolean?)
    fun loadFeeTransparencyPreview(configuration: EvmeBexPreviewConfiguration, previewLoaded: Boolean, isCheckboxChecked: Boolean?)
    fun onExchangeRateInfoClicked()
    fun onEditClicked()
    fun onConfirmClicked(configuration: EvmeBexPreviewConfiguration)
    fun onTermsClicked()
    fun onPrivacyClicked()
    fun onNegativeButtonClicked(dialogId: Int)
    fun onDialogConfirmed(dialogId: Int)
    fun onDialogCancelled(dialogId: Int)
    /**
     * The presenter implements this as an alias of loadFeeTransparencyPreview.
     */
    fun showFinalizedConfiguration(
        configuration: EvmeBexPreviewConfiguration,
        finalizedWithdrawInProgress: Boolean,
        isCheckboxChecked: Boolean?
    )
}
