/*
 * Turns a prepaid card's manage data into calls on the view. When the manage model loads, it walks
 * the card's available actions and then its limits, making one view call per recognised action and
 * per limit case. Cancelling goes through the repository: the work runs on an io thread, the
 * result is observed on the main thread, and the subscription is registered with addDisposable.
 * Replacement requirements lead either to a deposit prompt or to a mapped requirements screen.
 * Every view update goes through dispatchAction, and the class keeps no mutable state of its own
 * beyond its injected collaborators.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.dashboard.manage

import android.content.res.Resources
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.analytics.AnalyticsEvents
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.solvibex.skrillpayments.core.data.repository.RemoteConfigRepository
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAction
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardAvailableAction
import app.cards3.PrepaidCardManageLimit
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardRequirement
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.WithdrawType
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.deposit.AmountFormatter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.action.PrepaidCardActionModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.PrepaidCardExtra
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.PrepaidCardInfoModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.PrepaidCardManageUiExtra
import com.solvibex.skrillpayments.v2.ui.prepaidcard.mapper.PrepaidCardActivateMapper
import com.solvibex.skrillpayments.v2.ui.prepaidcard.mapper.ReplacedDamagedMapper
import com.fenretia.wallet.utils.MoneyFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The tracker is handed straight to BasePresenter and is read back as the inherited tracker in the
 * analytics calls below; resources resolves the display strings built here.
 */
class PrepaidCardManagePresenter(
    tracker: Tracker,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val prepaidCardRepo: PrepaidCardRepository,
    private val replacedDamagedMapper: ReplacedDamagedMapper,
    private val prepaidCardActivateMapper: PrepaidCardActivateMapper,
    private val resources: Resources
) : BasePresenter<PrepaidCardManageView>(tracker), PrepaidCardManageContract {

    /**
     * The loading indicator is shown before subscribing, and doFinally calls onCancelCompleted
     * after either success or error, so the view always gets the completion call. The analytics
     * event at the end is sent right after subscribing, before any result arrives, so it records
     * the confirm tap rather than the outcome.
     */
    override fun cancelCard(prepaidCardManageUiModel: PrepaidCardManageUiExtra) {
        dispatchAction { v -> v.showLoading() }
        addDisposable(prepaidCardRepo.cancelCard(prepaidCardManageUiModel.cardId, prepaidCardManageUiModel.provider)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dispatchAction { v -> v.onCancelCompleted() } }
            .subscribe({
                // On success the cancelled-card screen is built from the extra's card brand,
                // program name and provider.
                dispatchAction { v ->
                    v.showCancelledCard(
                        buildCancelledCardAction(
                            prepaidCardManageUiModel.cardBrand,
                            prepaidCardManageUiModel.programName,
                            prepaidCardManageUiModel.provider
                        )
                    )
                }
            }, { throwable ->
                handleError(throwable)
            }))

        AnalyticsEvents.trackEvent(tracker, "ppmc_cancel_alert_cancel_btn")
    }

    /**
     * DEPOSIT_FUNDS takes priority: if it is anywhere in the list, the other requirements are not
     * mapped at all.
     */
    override fun handleRequirements(requirements: List<PrepaidCardRequirement>, manageUiModel: PrepaidCardManageUiExtra) {
        if (requirements.contains(PrepaidCardRequirement.DEPOSIT_FUNDS)) {
            // With no reissue fee the method returns without making any view call, so the view
            // gets no update for this request.
            val fee = manageUiModel.reissueFee ?: return

            val builder = PrepaidCardActionModel.Builder()
            builder.setType(9)
            builder.setIcon(R.drawable.ic_prepaid_deposit_now)
            builder.setTitle(R.string.ppc_insufficient_funds_for_replacement)
            // The message arguments are the formatted fee amount followed by its currency, in that
            // order.
            builder.setMessageArgs(listOf(
                AmountFormatter.format(fee.amount),
                fee.currency
            ))
            builder.setSecondaryVisible(true)
            builder.setSecondaryButtonText(R.string.ppc_replace_card)
            builder.setButtonText(R.string.deposit)
            val action = builder.build()

            dispatchAction { v -> v.showDepositRequired(action) }
        } else {
            // Without a deposit requirement, the mapper receives both the extra and the whole
            // requirement list to build the requirements screen.
            val config = replacedDamagedMapper.map(manageUiModel, requirements)
            dispatchAction { v -> v.showRequirements(config) }
        }
    }

    /**
     * Actions are handled before limits, and each step can make several view calls.
     */
    override fun onManageModelLoaded(prepaidCardManageUiModel: PrepaidCardManageUiExtra) {
        handleAvailableActions(prepaidCardManageUiModel.availableActions)
        handleLimits(prepaidCardManageUiModel.limits)
    }

    /**
     * The details screen is keyed by the provider's name, the card id and the card name taken from
     * the manage extra.
     */
    override fun openCardDetails(manageModel: PrepaidCardManageUiExtra) {
        val params = PrepaidCardExtra(
            manageModel.provider.name,
            manageModel.cardId,
            manageModel.cardName
        )

        dispatchAction { v -> v.showCardDetails(params) }
    }

    /**
     * A null issued card makes no view call.
     */
    override fun onIssuedCardLoaded(issuedCard: PrepaidCardInfoModel?) {
        if (issuedCard != null) {
            val config = prepaidCardActivateMapper.map(issuedCard)
            dispatchAction { v -> v.showIssuedCard(config) }
        }
    }

    override fun onCancelClicked() {
        dispatchAction { v -> v.showCancelDialog() }
    }

    override fun onCancelNotNowClicked() {
        AnalyticsEvents.trackEvent(tracker, "ppmc_cancel_alert_not_now_btn_new_flow")
    }

    /**
     * The view's trackCancelTap is called between the two analytics events.
     */
    override fun onCancelConfirmed() {
        AnalyticsEvents.trackEvent(tracker, "ppmc_cancel_btn_tap_new_flow")
        dispatchAction { v -> v.trackCancelTap() }
        AnalyticsEvents.trackEvent(tracker, "ppmc_cancel_alert_new_flow")
    }

    override fun onCardToggled(cardId: String, isChecked: Boolean) {
        dispatchAction { v -> v.setCardToggle(cardId, isChecked) }
    }

    /**
     * The card brand is the only message argument; program name and provider are stored on the
     * action as given, null program name included.
     */
    private fun buildCancelledCardAction(cardBrand: String, programName: String?, provider: PrepaidCardProvider): PrepaidCardActionModel {
        val builder = PrepaidCardActionModel.Builder()
        builder.setType(2)
        builder.setIcon(R.drawable.ic_pcc_canceled)
        builder.setTitle(R.string.ppc_your_skrill_prepaid_mastercard_has_been_cancelled)
        builder.setMessageArgs(listOf(cardBrand))
        builder.setButtonText(R.string.ppc_got_it)
        builder.setProgramName(programName)
        builder.setProvider(provider)
        return builder.build()
    }

    /**
     * Entries are handled in list order, and a repeated action triggers its view call again.
     * SHOW_PIN and REQUEST_PIN_RETRIEVAL both lead to showPin, and any action not listed falls
     * into the empty else branch and is ignored.
     */
    private fun handleAvailableActions(availableActionList: List<PrepaidCardAvailableAction>) {
        for (availableAction in availableActionList) {
            when (availableAction.action) {
                PrepaidCardAction.SET_PIN -> {
                    dispatchAction { v -> v.showSetPin() }
                }
                PrepaidCardAction.SHOW_PIN, PrepaidCardAction.REQUEST_PIN_RETRIEVAL -> {
                    dispatchAction { v -> v.showPin() }
                }
                PrepaidCardAction.CANCEL -> {
                    dispatchAction { v -> v.showCancelCard() }
                }
                PrepaidCardAction.REPLACE_DAMAGED -> {
                    // Each REPLACE_DAMAGED entry passes its own requirements list to the view.
                    dispatchAction { v -> v.showReplaceDamagedRequirements(availableAction.requirements) }
                }
                PrepaidCardAction.SHOW_DCC_MSG -> {
                    dispatchAction { v -> v.showDccMessage() }
                }
                PrepaidCardAction.ACTIVATE -> {
                    dispatchAction { v ->
                        v.showActivateEntryPoint(
                            resources.getString(R.string.ppc_issued_card_activation_entry_point_title),
                            resources.getString(R.string.ppc_issued_card_activation_entry_point_description)
                        )
                    }
                }
                // Lock and enable controls depend on a remote config flag
                PrepaidCardAction.LOCK -> {
                    // When the flag is off, LOCK and ENABLE are dropped and setCardEnabled is
                    // never called. When it is on and both appear, the later one wins: for [LOCK,
                    // ENABLE] the view ends with setCardEnabled(true).
                    if (remoteConfigRepository.isCardLockEnabled()) {
                        lockCard()
                    }
                }
                PrepaidCardAction.ENABLE -> {
                    if (remoteConfigRepository.isCardLockEnabled()) {
                        enableCard()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Only an empty list gives showNoLimits. A non-empty list holding neither limit type instead
     * gives both showNoPurchaseLimit and showNoWithdrawLimit.
     */
    private fun handleLimits(limits: List<PrepaidCardManageLimit>) {
        if (limits.isEmpty()) {
            dispatchAction { v -> v.showNoLimits() }
        } else {
            handleLimitsByType(limits)
        }
    }

    private fun lockCard() {
        dispatchAction { v -> v.setCardEnabled(false) }
    }

    private fun enableCard() {
        dispatchAction { v -> v.setCardEnabled(true) }
    }

    /**
     * Only the first limit of each type is used, and limits of other types are ignored. For
     * example, a list holding just a WITHDRAWS limit yields showNoPurchaseLimit followed by
     * displayWithdrawLimit.
     */
    private fun handleLimitsByType(limits: List<PrepaidCardManageLimit>) {
        val purchaseLimit = limits.firstOrNull { limit -> limit.limitType == WithdrawType.PURCHASES }
        val withdrawLimit = limits.firstOrNull { limit -> limit.limitType == WithdrawType.WITHDRAWS }

        if (purchaseLimit != null) {
            showPurchaseLimit(purchaseLimit)
        } else {
            dispatchAction { v -> v.showNoPurchaseLimit() }
        }

        if (withdrawLimit != null) {
            showWithdrawLimit(withdrawLimit)
        } else {
            dispatchAction { v -> v.showNoWithdrawLimit() }
        }
    }

    /**
     * Three strings are passed: the remaining amount and the total limit, both formatted in the
     * customer's currency, then the remaining transaction count as plain text.
     */
    private fun showPurchaseLimit(limit: PrepaidCardManageLimit) {
        dispatchAction { v ->
            v.displayPurchaseLimit(
                resources.getString(R.string.ppc_skrill_card_amount_left, MoneyFormatter.format(limit.remainingLimit, limit.customerCurrency)),
                resources.getString(R.string.ppc_skrill_card_limits_value, MoneyFormatter.format(limit.totalLimit, limit.customerCurrency)),
                resources.getString(R.string.ppc_skrill_card_transactions_left, limit.remainingVelocity.toString())
            )
        }
    }

    /**
     * Builds the same three strings as the purchase case from the same limit fields, but passes
     * them to displayWithdrawLimit.
     */
    private fun showWithdrawLimit(limit: PrepaidCardManageLimit) {
        dispatchAction { v ->
            v.displayWithdrawLimit(
                resources.getString(R.string.ppc_skrill_card_amount_left, MoneyFormatter.format(limit.remainingLimit, limit.customerCurrency)),
                resources.getString(R.string.ppc_skrill_card_limits_value, MoneyFormatter.format(limit.totalLimit, limit.customerCurrency)),
                resources.getString(R.string.ppc_skrill_card_transactions_left, limit.remainingVelocity.toString())
            )
        }
    }

}
