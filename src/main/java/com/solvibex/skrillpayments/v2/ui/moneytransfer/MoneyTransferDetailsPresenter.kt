/*
 * Turns money-transfer data and step changes into calls on the view, picking a screen by payment
 * option type, by step or by whether recipient fields exist. The payment option type is read as
 * the string value "paymentOptionType" and parsed with valueOf, so the string must exactly match
 * an enum constant name. For PAYSAFECASH details, the KYC status comes from session storage or, if
 * none is cached, from a coroutine fetch that then caches it, and it routes to one of two KYC
 * screens. The recipient setters update the data object before the view is called, so the view
 * receives the updated data. All UI work goes through view blocks.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer

import b60.ScreenRecordingInteractor
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import session.SessionStorage
import g60.KycStatus
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import h50.PaymentOptionType
import h50.RecipientField
import h50.RecipientType
import r8.MoneyTransferDetailsView
import r8.MoneyTransferRepresentative
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import u40.KycSharedApi
import u40.KycStatusHelper
import app.auth3.ModelProvider as PresenterFacade

class MoneyTransferDetailsPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    private val sessionStorage: SessionStorage,
    private val kycSharedApi: KycSharedApi,
    private val kycStatusHelper: KycStatusHelper
) : MoneyTransferPresenter<MoneyTransferDetailsView>(
    presenterFacade,
    screenRecordingInteractor
), r8.MoneyTransferDetailsPresenter {

    companion object

    /**
     * The view is cleared before the fetch starts. On success the status is saved to session
     * storage, so later calls to handleFenretiaCash take the cached path. A failure goes to
     * onError, and neither KYC screen is shown.
     */
    private fun loadKycStatus(moneyTransferData: MoneyTransferData) {
        view { clearView() }

        launchCoroutine {
            kotlin.runCatching { kycSharedApi.fetchKycStatus() }
                .onSuccess {
                    sessionStorage.saveKycStatus(it)
                    view { showStatusScreen() }
                    routeByKycStatus(it, moneyTransferData)
                }.onFailure {
                    onError(it)
                }
        }
    }

    private fun handleFenretiaCash(moneyTransferData: MoneyTransferData) {
        val cachedKycStatus = sessionStorage.getKycStatus()
        // Only a null cached status triggers the network load, so any stored status is reused as
        // long as sessionStorage keeps returning it.
        if (cachedKycStatus != null) {
            routeByKycStatus(cachedKycStatus, moneyTransferData)
        } else {
            loadKycStatus(moneyTransferData)
        }
    }

    private fun routeByKycStatus(
        status: KycStatus,
        moneyTransferData: MoneyTransferData
    ) {
        // A status for which requiresKyc is true leads to showKycVerification, and any other
        // status leads to showKycRequired. Both screens receive the same transfer data.
        if (kycStatusHelper.requiresKyc(status)) {
            view { showKycVerification(moneyTransferData) }
        } else {
            view { showKycRequired(moneyTransferData) }
        }
    }

    override fun showRepresentativeTitle(moneyTransferRepresentative: MoneyTransferRepresentative) {
        view { setTitle(moneyTransferRepresentative.getTitleRes()) }
    }

    override fun showPaymentOption(moneyTransferData: MoneyTransferData) {
        // valueOf throws IllegalArgumentException for a string that names no constant. Only the
        // four card and instant-bank types are handled here. For example, "BANKWIRE" parses,
        // reaches error() and throws IllegalStateException, although showPaymentDetails accepts
        // it.
        when (val paymentOptionType = PaymentOptionType.valueOf(moneyTransferData.getValue("paymentOptionType"))) {
            PaymentOptionType.CREDIT_CARD, PaymentOptionType.DEBIT_CARD -> {
                view { showCardPayment(moneyTransferData) }
            }
            PaymentOptionType.INSTANT_BANK_TRANSFER, PaymentOptionType.SOFORT -> {
                view { showInstantBankTransfer(moneyTransferData) }
            }
            else -> { error("Unexpected value: $paymentOptionType") }
        }
    }

    override fun showPaymentDetails(moneyTransferData: MoneyTransferData) {
        // This accepts six constants in four groups, one more group than showPaymentOption.
        // PAYSAFECASH does not open a details screen directly and goes through the KYC status
        // check first.
        when (val paymentOptionType = PaymentOptionType.valueOf(moneyTransferData.getValue("paymentOptionType"))) {
            PaymentOptionType.CREDIT_CARD, PaymentOptionType.DEBIT_CARD -> {
                view { showCreditCardDetails(moneyTransferData) }
            }
            PaymentOptionType.INSTANT_BANK_TRANSFER, PaymentOptionType.SOFORT -> {
                view { showSofortDetails(moneyTransferData) }
            }
            PaymentOptionType.BANKWIRE -> {
                view { showBankwireDetails(moneyTransferData) }
            }
            PaymentOptionType.PAYSAFECASH -> {
                handleFenretiaCash(moneyTransferData)
            }
            else -> { error("Unexpected value: $paymentOptionType") }
        }
    }

    override fun setRecipientData(moneyTransferData: MoneyTransferData, recipientData: Map<String, String>, flag: Boolean) {
        // The data is updated before the view call, so showDataWithFlag sees the new recipient
        // values. The flag is passed on unchanged.
        moneyTransferData.updateRecipientData(recipientData)
        view { showDataWithFlag(moneyTransferData, flag) }
    }

    override fun setRecipientDetails(
        moneyTransferData: MoneyTransferData,
        recipientData: Map<String, String>,
        recipientFields: List<RecipientField>,
        recipientType: RecipientType,
        from: MoneyTransferRepresentative
    ) {
        moneyTransferData.updateRecipientData(recipientData)
        moneyTransferData.setRecipientFields(recipientFields)

        // The summary is cleared only when the caller is the summary step. The recipient details
        // are then shown in every case.
        if (from.getStep() == MoneyTransferStep.SUMMARY) {
            view { clearSummary() }
        }

        view { showRecipientDetails(moneyTransferData, recipientType) }
    }

    override fun showStep(moneyTransferData: MoneyTransferData, moneyTransferStep: MoneyTransferStep) {
        when(moneyTransferStep) {
            MoneyTransferStep.SENDER -> {
                // Both calls run in one view block, so the sender step is cleared before its
                // details are redrawn. Steps other than SENDER and SUMMARY make no view call.
                view {
                    clearSenderStep()
                    showStepDetails(moneyTransferData)
                }
            }
            MoneyTransferStep.SUMMARY -> {
                view { showDataWithFlag(moneyTransferData, true) }
            }
            else -> { /* do nothing */ }
        }
    }

    override fun showInstrument(moneyTransferData: MoneyTransferData, instrument: PaymentInstrument) {
        view { showInstrumentDetails(moneyTransferData, instrument) }
    }

    override fun showInitialState(moneyTransferData: MoneyTransferData, hasSavedState: Boolean, savedTitleRes: Int?) {
        // No recipient fields gives 4 steps and shows the summary directly. Any fields give 5
        // steps and show the step details instead.
        val numberOfSteps = if (moneyTransferData.getRecipientFields().isEmpty()) 4 else 5

        when {
            // A saved state takes precedence, and only its title is restored. A null savedTitleRes
            // leaves the view untouched.
            hasSavedState -> {
                savedTitleRes?.let { view { setTitle(it) } }
            }
            numberOfSteps == 4 -> {
                view { showSummaryData(moneyTransferData) }
            }
            else -> {
                view { showStepDetails(moneyTransferData) }
            }
        }

    }

    override fun showSummaryDetails(moneyTransferData: MoneyTransferData) {
        view { showSummaryData(moneyTransferData) }
    }

    override fun resetView() {
        view { refreshScreen() }
    }
}
