/*
 * Turns an already built transaction details model, and the user's taps on its actions, into view
 * calls and repository requests. The header and detail rows go straight to the view. Each action
 * type reaching onActionClicked is routed to one of these: a confirmation dialog, the purpose
 * selector, a navigation call, or a coroutine that calls a repository. Purpose updates and
 * confirmed status changes follow the same order: show progress, run the repository call inside
 * launchCoroutine, then hide progress and update or dismiss the screen, with failures sent through
 * handleActionError. Repeating a send first resolves the currency code through CurrencyRepository
 * and only then builds the send-money parameters.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails

import android.content.res.Resources
import app.purpose.ItemSelectorConfig
import app.purpose.SelectionMode
import app.purpose.SelectionResult
import app.purpose.SelectorItem
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.transactions.data.network.error.TransactionsDataException
import com.fenretia.wallet.transactions.domain.repository.TransactionHistoryRepository
import com.fenretia.wallet.transactions.ui.transactiondetails.model.AcceptTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.CancelTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.DeclineTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.IdentifyPurposeAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.KycVerifyTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabelValueWithInfoIconAndAdditionalDetails
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValueWithInfoIcon
import com.fenretia.wallet.transactions.ui.transactiondetails.model.RejectTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.RepeatAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.RepeatDepositAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.RepeatSendAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TraceSlipAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import app.auth3.ModelProvider as PresenterFacade
import app.model6.TransactionKind
import deposit.InitialDepositOption
import deposit.InitialDepositState
import kyc2.KycResult
import sendmoney.SendMoneyParams
import session.CurrencyRepository
import com.solvibex.skrillpayments.R

/**
 * Drives TransactionDetailsActivity: shows the transaction handed over from the list, and carries out
 * its actions (confirm first, then call the server).
 */
internal class TransactionDetailsPresenter(
    presenterFacade: PresenterFacade,
    private val transactionHistoryRepository: TransactionHistoryRepository,
    private val currencyRepository: CurrencyRepository,
    private val resources: Resources,
) : BasePresenter<TransactionDetailsView>(presenterFacade), TransactionDetailsView2 {

    /**
     * Nothing is fetched here; the model arrives complete, and the header is shown before the
     * detail rows.
     */
    override fun loadTransaction(transactionDetails: TransactionDetailsUiModel) {
        applyOnView {
            showHeader(transactionDetails.header)
            showDetails(transactionDetails.details)
        }
    }

    /**
     * Both info-icon handlers only forward a bottom sheet title resource and its content to the
     * view: a plain message here, additional detail entries in loadDetails.
     */
    override fun showLabeledValue(labeledValueWithInfoIcon: LabeledValueWithInfoIcon) =
        applyOnView { showTitledMessage(labeledValueWithInfoIcon.bottomSheetTitleResId, labeledValueWithInfoIcon.bottomSheetMessage) }

    override fun loadDetails(details: LabelValueWithInfoIconAndAdditionalDetails) =
        applyOnView { showAdditionalDetails(details.bottomSheetTitleResId, details.bottomSheetDetails) }

    override fun openUrl(url: String) = applyOnView { openUrl(url) }

    /**
     * Reject, decline and cancel only open a dialog here; the server call happens later, when the
     * view calls back one of the confirm methods. Accept skips the selector and applies the
     * purpose already carried by the action, which may be null.
     */
    override fun onActionClicked(action: TransactionAction) {
        when (action) {
            is RejectTransactionAction -> applyOnView { showItemAction(action) }
            is DeclineTransactionAction -> applyOnView { showConfirmAction(action) }
            is CancelTransactionAction -> applyOnView { showCancelAction(action) }
            is AcceptTransactionAction -> applyTransactionPurpose(action.slipId, action.transactionPurpose)
            is IdentifyPurposeAction -> showPurposeSelector(action)
            // The screen's showLoading starts the KYC flow.
            is KycVerifyTransactionAction -> applyOnView { showLoading() }
            is TraceSlipAction -> applyOnView { navigateToSlip(action.slipId) }
            is RepeatDepositAction -> applyOnView {
                // The initial deposit state is rebuilt from the action's option and instrument
                // ids, amount and currency.
                showInitialDepositState(
                    InitialDepositState(InitialDepositOption(action.optionId, action.instrumentId), action.amount, action.currency)
                )
            }
            is RepeatAction -> loadRepeatSendCurrency(action)
        }
    }

    /**
     * Only a single selection with a known slip id leads to an update; a multi-selection result or
     * a null slipId is ignored without feedback. Example: choosing the item with id "p1" for slip
     * 42 calls applyTransactionPurpose(42, "p1").
     */
    override fun setTransactionPurpose(result: SelectionResult, slipId: Long?) {
        if (result is SelectionResult.SingleResult && slipId != null) {
            applyTransactionPurpose(slipId, result.selectedItem.id)
        }
    }

    /**
     * After a finished or pending verification the screen shows its closing message.
     */
    override fun onKycResult(kycHighRiskTransactionResult: KycResult) {
        // Only Canceled leaves the screen as it is; every other KycResult value reaches hideError.
        if (kycHighRiskTransactionResult != KycResult.Canceled) {
            applyOnView { hideError() }
        }
    }

    /**
     * All three confirm handlers end in the same repository cancelTransaction call; they differ
     * only in which action type supplies the slip id and transaction kind.
     */
    override fun confirmRemoveAction(action: DeclineTransactionAction) =
        performTransactionAction(action.slipId, action.transactionType)

    override fun confirmBlockAction(action: CancelTransactionAction) =
        performTransactionAction(action.slipId, action.transactionType)

    override fun confirmCancelAction(action: RejectTransactionAction) =
        performTransactionAction(action.slipId, action.transactionType)

    private fun showPurposeSelector(action: IdentifyPurposeAction) {
        // Each selector item keeps the purpose id as its id, which setTransactionPurpose later
        // reads back from selectedItem.id.
        val config = ItemSelectorConfig(
            screenTitle = resources.getString(R.string.transaction_purpose_title),
            items = action.transactionPurposes.map { SelectorItem(it.id, it.title) },
            selectionMode = SelectionMode.SINGLE_SELECTION
        )
        // The slip id travels with the selector so that its result can be tied back to this
        // transaction.
        applyOnView { showItemSelector(config, action.slipId) }
    }

    /**
     * Progress is shown before the coroutine starts. On failure, the early return skips the
     * success branch and leaves the screen to handleActionError.
     */
    private fun applyTransactionPurpose(slipId: Long, purposeId: String?) {
        applyOnView { showProgress() }
        launchCoroutine {
            try {
                transactionHistoryRepository.updateTransactionPurpose(slipId, purposeId)
            } catch (t: Throwable) {
                handleActionError(t)
                return@launchCoroutine
            }

            // The screen's hideLoading shows the confirmation message.
            applyOnView {
                hideProgress()
                hideLoading()
            }
        }
    }

    // Repeat Send Transaction

    private fun loadRepeatSendCurrency(p: RepeatAction) {
        launchCoroutine {
            // A null result means the code is unknown; the generic error is then shown and no
            // parameters are built.
            val currency = currencyRepository.getCurrencyByCode(p.currency)
            if (currency == null) {
                applyOnView { showError() }
                return@launchCoroutine
            }
            // The action's single name field is destructured into first and last name via
            // splitNames.
            val (firstName, lastName) = splitNames(p.name)
            // Only a RepeatSendAction carries a translated purpose; any other RepeatAction passes
            // null.
            val transactionPurpose = (p as? RepeatSendAction)?.transactionPurposeTranslated
            val params = SendMoneyParams(p.email, firstName, lastName, currency, p.amount, transactionPurpose)
            applyOnView { showRetryParams(params) }
        }
    }

    // Update Transaction Status

    private fun performTransactionAction(slipId: Long, transactionType: TransactionKind) {
        // Same progress, call and early-return order as applyTransactionPurpose; on success,
        // progress is hidden and dismiss is called.
        applyOnView { showProgress() }
        launchCoroutine {
            try {
                transactionHistoryRepository.cancelTransaction(slipId, transactionType)
            } catch (t: Throwable) {
                handleActionError(t)
                return@launchCoroutine
            }

            applyOnView {
                hideProgress()
                dismiss()
            }
        }
    }

    private fun handleActionError(throwable: Throwable) {
        // TransactionAlreadyProcessed is matched by equality, and it gets the screen's own error
        // after progress is hidden; every other throwable goes to the base class's handleError.
        if (throwable == TransactionsDataException.TransactionAlreadyProcessed) {
            applyOnView {
                hideProgress()
                showError()
            }
        } else {
            handleError(throwable)
        }
    }
}
