/*
 * Turns screen events into view calls, choosing the view method from the payment option type
 * stored in MoneyTransferData or from the requested step. Recipient calls write the recipient data
 * or fields into the shared MoneyTransferData before calling the view. PAYSAFECASH alone needs a
 * KYC status: a cached one is read from sessionStorage.navigationTarget, otherwise one is fetched
 * through kycSharedApi inside launch and cached. KycRules then picks verified or unverified
 * details.
 */
package com.fenretia.wallet.moneytransfer.ui

import app.moneytransfer.base.MoneyTransferBasePresenter
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.PaymentMethodType as PaymentOptionType
import app.p2p.model.TransferType
import app.auth3.ModelProvider
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import kyc.KycRepository2 as KycSharedApi
import kyc.KycRules
import kyc3.KycStatus
import session.SessionStorage

class MoneyTransferDetailsPresenter(
    presenterFacade: ModelProvider,
    private val sessionStorage: SessionStorage,
    private val kycSharedApi: KycSharedApi,
    private val kycStatusHelper: KycRules
) : MoneyTransferBasePresenter<MoneyTransferDetailsView>(presenterFacade),
    MoneyTransferDetailsContract {

    override fun reload() {
        runOnView { hideLoading() }
    }

    override fun showPaymentOption(moneyTransferData: MoneyTransferData) {
        // valueOf throws IllegalArgumentException when the stored name matches no constant, and
        // the else branch calls error for any type not listed here.
        when (val paymentOptionType =
            PaymentOptionType.valueOf(moneyTransferData.requireParamValue("paymentOptionType"))) {
            // Only this branch can complete asynchronously, when no KYC status is cached yet.
            PaymentOptionType.PAYSAFECASH -> loadKycAndShow(moneyTransferData)
            PaymentOptionType.CREDIT_CARD, PaymentOptionType.DEBIT_CARD -> runOnView {
                showCardOptions(moneyTransferData)
            }
            PaymentOptionType.INSTANT_BANK_TRANSFER, PaymentOptionType.SOFORT -> runOnView {
                showBankTransferOptions(moneyTransferData)
            }
            PaymentOptionType.BANKWIRE -> runOnView {
                showBankwireOptions(moneyTransferData)
            }
            else -> error("Unexpected value: $paymentOptionType")
        }
    }

    override fun restoreState(moneyTransferData: MoneyTransferData, hasSavedState: Boolean,
                              savedTitleRes: Int?) {
        // The step is 4 when no recipient fields are set and 5 otherwise. For example, with an
        // empty field list and no saved state, showDetails runs. With a non-empty list,
        // showAlternateDetails runs.
        val step = if (moneyTransferData.getRecipientFields().isEmpty()) {
            4
        } else {
            5
        }
        // With saved state, only the title is reapplied, and nothing at all happens when
        // savedTitleRes is null.
        if (hasSavedState) {
            if (savedTitleRes != null) {
                runOnView { setTitle(savedTitleRes) }
            }
        } else {
            when (step) {
                4 -> runOnView { showDetails(moneyTransferData) }
                else -> runOnView {
                    showAlternateDetails(moneyTransferData)
                }
            }
        }
    }

    override fun showInstrument(moneyTransferData: MoneyTransferData,
                                instrument: PaymentInstrument) {
        runOnView { showInstrumentDetails(moneyTransferData, instrument) }
    }

    override fun showRepresentative(moneyTransferRepresentative: MoneyTransferStepHost) {
        runOnView { setTitle(moneyTransferRepresentative.getTitleResId()) }
    }

    override fun updateRecipient(moneyTransferData: MoneyTransferData,
                                 recipientData: Map<String, String>,
                                 shouldRecreateFragment: Boolean) {
        // The data is written before the view call, so the view receives the object with the new
        // recipient values.
        moneyTransferData.setRecipientData(recipientData)
        runOnView { showMoneyTransferDetails(moneyTransferData, shouldRecreateFragment) }
    }

    override fun submitRecipient(moneyTransferData: MoneyTransferData,
                                 recipientData: Map<String, String>,
                                 recipientFields: List<PaymentInstrumentField>,
                                 recipientType: TransferType,
                                 from: MoneyTransferStepHost) {
        moneyTransferData.setRecipientData(recipientData)
        moneyTransferData.setRecipientFields(recipientFields)
        // Coming from SUMMARY, the view first gets showDefaultContent. showRecipientType runs
        // afterwards in every case.
        if (from.getCurrentStep() == MoneyTransferStep.SUMMARY) {
            runOnView { showDefaultContent() }
        }
        runOnView { showRecipientType(moneyTransferData, recipientType) }
    }

    override fun showPaymentDetails(moneyTransferData: MoneyTransferData) {
        // This accepts fewer types than showPaymentOption: PAYSAFECASH and BANKWIRE reach the else
        // branch and error.
        when (val paymentOptionType =
            PaymentOptionType.valueOf(moneyTransferData.requireParamValue("paymentOptionType"))) {
            PaymentOptionType.CREDIT_CARD, PaymentOptionType.DEBIT_CARD -> runOnView {
                showCardDetails(moneyTransferData)
            }
            PaymentOptionType.INSTANT_BANK_TRANSFER, PaymentOptionType.SOFORT -> runOnView {
                showBankDetails(moneyTransferData)
            }
            else -> error("Unexpected value: $paymentOptionType")
        }
    }

    override fun showStep(moneyTransferData: MoneyTransferData, moneyTransferStep: MoneyTransferStep) {
        // Only SENDER and SUMMARY have an effect; every other step is ignored.
        when (moneyTransferStep) {
            MoneyTransferStep.SENDER -> {
                runOnView {
                    // The sender step is reset before the alternate details are shown, inside the
                    // same view block.
                    resetSenderStep()
                    showAlternateDetails(moneyTransferData)
                }
            }
            MoneyTransferStep.SUMMARY ->
                runOnView { showMoneyTransferDetails(moneyTransferData, true) }
            else -> {
            }
        }
    }

    override fun showSummaryDetails(moneyTransferData: MoneyTransferData) {
        runOnView { showDetails(moneyTransferData) }
    }

    private fun loadKycAndShow(moneyTransferData: MoneyTransferData) {
        // A non-null navigationTarget counts as the cached KYC status and skips the network fetch.
        val kycStatus = sessionStorage.navigationTarget
        if (kycStatus != null) {
            applyKycStatus(kycStatus, moneyTransferData)
        } else {
            loadKycStatus(moneyTransferData)
        }
    }

    private fun applyKycStatus(kycStatus: KycStatus,
                               moneyTransferData: MoneyTransferData) {
        // KycRules decides approval, so the split between verified and unverified follows its
        // rules, not this class.
        if (kycStatusHelper.isKycApproved(kycStatus)) {
            runOnView { showVerifiedDetails(moneyTransferData) }
        } else {
            runOnView { showUnverifiedDetails(moneyTransferData) }
        }
    }

    private fun loadKycStatus(data: MoneyTransferData) {
        // Progress is shown before the fetch starts. The success path hides it before applying the
        // status, while the failure path only calls handleError.
        runOnView { showProgress() }
        launch {
            runCatching {
                // checkNotNull turns a null status into IllegalStateException, which runCatching
                // sends to handleError like any other fetch failure.
                checkNotNull(kycSharedApi.fetchKycStatus())
            }.onSuccess { status ->
                sessionStorage.navigationTarget = status
                runOnView { hideProgress() }
                applyKycStatus(status, data)
            }.onFailure {
                handleError(it)
            }
        }
    }

    companion object {
    }
}
