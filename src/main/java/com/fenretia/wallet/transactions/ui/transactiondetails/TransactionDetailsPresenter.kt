package com.fenretia.wallet.transactions.ui.transactiondetails

import android.content.res.Resources
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.transactions.data.network.error.TransactionsDataException
import com.fenretia.wallet.transactions.domain.repository.TransactionHistoryRepository
import com.fenretia.wallet.transactions.domain.repository.TransactionRemoteConfig
import com.fenretia.wallet.transactions.ui.transactiondetails.model.ApplyPurposeAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.CancelTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.DeclineTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.HiddenItemAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.KycStatusAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValueWithInfoIcon
import com.fenretia.wallet.transactions.ui.transactiondetails.model.RejectTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.RepeatSendAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.RepeatSendCurrencyAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.RepeatSendTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.SelectionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionAmountAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailGroup
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailItem
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetails
import app.auth3.ModelProvider as PresenterFacade
import transactiontype.TransactionType
import sendmoney.SendMoneyParams
import transactionitem.TransactionItem
import transactionitem.TransactionItemModel
import selection.SelectionDialogParams
import selection.SelectionItem
import selection.SelectionMode
import selection.SelectionResult
import session.CurrencyRepository
import kyc.KycSharedApi
import resources.R

class TransactionDetailsPresenter(
    presenterFacade: PresenterFacade,
    private val transactionHistoryRepository: TransactionHistoryRepository,
    private val currencyRepository: CurrencyRepository,
    private val transactionRemoteConfig: TransactionRemoteConfig,
    private val kycSharedApi: KycSharedApi,
    private val resources: Resources,
) : BasePresenter<TransactionDetailsView>(presenterFacade), TransactionDetailsActions {

    override fun onTransactionDetailsLoaded(transactionDetails: TransactionDetails) {
        val cleaned = removeHiddenItems(transactionDetails)
        applyOnView {
            showHeader(cleaned.header)
            showItems(cleaned.items)
        }
    }

    override fun onActionClicked(action: TransactionAction) {
        when (action) {
            is RepeatSendTransactionAction,
            is HiddenItemAction -> loadRepeatSendCurrency(action)
            is TransactionAmountAction -> applyOnView { setAmount(action.amount) }
            is CancelTransactionAction -> applyOnView { showCancelDialog(action) }
            is DeclineTransactionAction -> applyOnView { showDeclineDialog(action) }
            is RejectTransactionAction -> applyOnView { showRejectDialog(action) }
            is ApplyPurposeAction -> applyTransactionPurpose(action.purposeId, action.slipId)
            is KycStatusAction -> loadKycStatus()
            is SelectionAction -> showSelectionDialog(action)
            is RepeatSendAction -> applyOnView {
                val item = TransactionItem(action.type, action.transactionId)
                showRepeatSend(TransactionItemModel(item, action.amount, action.status))
            }
        }
    }

    override fun onInfoIconClicked(labeledValueWithInfoIcon: LabeledValueWithInfoIcon) =
        applyOnView { openLabeledValue(labeledValueWithInfoIcon.infoTitle, labeledValueWithInfoIcon.infoMessage) }

    override fun onSelectionResult(result: SelectionResult, slipId: Long?) {
        if (result is SelectionResult.Selected) {
            applyTransactionPurpose(result.item.id, slipId)
        }
    }

    override fun onConfirmCancelTransactionClicked(action: CancelTransactionAction) {
        applyOnView { hideLoading() }

        launchCoroutine {
            try {
                performTransactionAction(action.slipId, action.transactionType)
            } catch (t: Throwable) {
                handleRejectError(t)
                return@launchCoroutine
            }

            onActionSucceeded()
        }
    }

    override fun onUrlClicked(url: String) = applyOnView { openUrl(url) }

    override fun onConfirmDeclineTransactionClicked(action: DeclineTransactionAction) {
        applyOnView { hideLoading() }

        launchCoroutine {
            try {
                performTransactionAction(action.slipId, action.transactionType)
            } catch (t: Throwable) {
                handleRejectError(t)
                return@launchCoroutine
            }

            onActionSucceeded()
        }
    }

    override fun onConfirmRejectTransactionClicked(action: RejectTransactionAction) {
        applyOnView { hideLoading() }

        launchCoroutine {
            try {
                performTransactionAction(action.slipId, action.transactionType)
            } catch (t: Throwable) {
                handleRejectError(t)
                return@launchCoroutine
            }

            onActionSucceeded()
        }
    }

    private fun showSelectionDialog(action: SelectionAction) {
        val dialogParams = SelectionDialogParams(
            title = resources.getString(R.string.transaction_purpose_title),
            items = action.options.map { SelectionItem(it.id, it.name) },
            selectionMode = SelectionMode.SINGLE_SELECTION,
            selectedItemIds = emptyList()
        )
        applyOnView { showSelection(dialogParams, action.slipId) }
    }

    private fun applyTransactionPurpose(purposeId: String, slipId: Long?) {
        if (slipId == null) return
        applyOnView { hideLoading() }
        launchCoroutine {
            try {
                transactionHistoryRepository.setPurpose(slipId, purposeId)
            } catch (t: Throwable) {
                handleError(t)
                return@launchCoroutine
            }

            applyOnView {
                dismissLoading()
                showActionSuccess()
            }
        }
    }

    // Repeat Send Transaction

    private fun loadRepeatSendCurrency(p: RepeatSendCurrencyAction) {
        applyOnView { hideLoading() }
        launchCoroutineWithoutErrors {
            val currency = currencyRepository.findCurrency(p.currencyCode)
            if (currency != null) {
                val params = createSendMoneyParams(p, currency)
                onSendMoneyParamsReady(params)
            } else {
                applyOnView { dismissLoading() }
                messageHandler().showError(IllegalArgumentException("No currency ${p.currencyCode} found in the CurrencyRepository"))
            }
        }
    }

    private fun createSendMoneyParams(p: RepeatSendCurrencyAction, currency: Currency): SendMoneyParams {
        val (firstName, lastName) = TransactionNameSplitter.split(p.name)
        val transactionPurpose = (p as? RepeatSendTransactionAction)?.transactionPurpose
        return SendMoneyParams(p.recipientType, firstName, lastName, currency, p.recipientId, transactionPurpose)
    }

    // Update Transaction Status

    private suspend fun performTransactionAction(
        slipId: Long,
        transactionType: TransactionType
    ) {
        transactionHistoryRepository.updateStatus(slipId, transactionType)
    }

    private fun removeHiddenItems(transactionDetails: TransactionDetails): TransactionDetails {
        return if (transactionRemoteConfig.showHiddenItems()) {
            transactionDetails
        } else {
            val originalItems = transactionDetails.items
            val cleanedItems = ArrayList<TransactionDetailItem>(originalItems.size)

            for (item in originalItems) {
                if (item is TransactionDetailGroup) {
                    val cleanedAction = item.action.filter { it !is HiddenItemAction }
                    cleanedItems += item.copy(action = cleanedAction)
                } else {
                    cleanedItems += item
                }
            }

            transactionDetails.copy(items = cleanedItems)
        }
    }

    private fun handleError(throwable: Throwable) {
        if (isTransactionDataError(throwable)) {
            applyOnView {
                dismissLoading()
                showGenericError()
            }
        } else {
            handleUnexpectedError(throwable)
        }
    }

    private fun handleRejectError(throwable: Throwable) {
        if (isTransactionDataError(throwable)) {
            applyOnView {
                dismissLoading()
                showRejectError()
            }
        } else {
            handleUnexpectedError(throwable)
        }
    }

    private fun onActionSucceeded() {
        applyOnView {
            dismissLoading()
            showActionSuccess()
        }
    }

    private fun isTransactionDataError(t: Throwable): Boolean {
        return t == TransactionsDataException.InvalidTransactionUpdate
    }

    private fun onSendMoneyParamsReady(params: SendMoneyParams) {
        applyOnView { dismissLoading() }

        if (params.currency.isEnabled) {
            applyOnView { showSendMoneyDialog(params) }
        } else {
            applyOnView { showSendMoneyLegacy(params) }
        }
    }

    private fun loadKycStatus() {
        launchCoroutineWithoutErrors {
            val kycStatus = kycSharedApi.getKycStatus()
            applyOnView { showKycStatus(kycStatus, 1) }
        }
    }

}
