/*
 * Presenter for the prepaid card information screen: it loads card details and spending limits,
 * switches the card lock, cancels the card, finishes the set-PIN flow and turns the card's
 * available actions into view buttons. Data enters through loadCardInformation, which either
 * refetches the card through loadCardInfo or applies the passed response; applyCardInfo then shows
 * details and either fetches limits or applies actions at once. Asking for PIN setup opens a
 * screen with request code 101, and its result comes back through onActivityResult to
 * revealCardPin. Each repository call subscribes on the io scheduler, observes on the main thread
 * and is registered with connectToLifecycle.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.information

import android.app.Activity
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import com.solvibex.skrillpayments.l.AnalyticsEvents
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.solvibex.skrillpayments.m.e.g.RemoteConfigRepository
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAction
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardAvailableAction
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardLimitsResponse
import app.cards3.PrepaidCardManageLimit
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardRequirement
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardStatusResponse
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.WithdrawType
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.u.PrepaidCardExtra
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardConfigurableViewMapper
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The tracker is handed to BasePresenter and read back with getTracker(). The repository, remote
 * config and view mapper are the only state this presenter keeps.
 */
class PrepaidCardInformationPresenter(
    tracker: Tracker,
    private val prepaidCardRepo: PrepaidCardRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val prepaidCardConfigurableViewMapper: PrepaidCardConfigurableViewMapper
) : BasePresenter<PrepaidCardInformationView>(tracker), PrepaidCardInformationContract {

    /**
     * Shows loading, then fetches limits for the card and provider; the action list and PIN flag
     * are only carried through to be applied once the request ends.
     */
    @VisibleForTesting
    fun loadCardLimits(
        cardId: String,
        provider: String,
        availableActionList: List<PrepaidCardAvailableAction>,
        shouldSetPin: Boolean
    ) {
        invokeOnView { it.showLoading() }
        val disposable = prepaidCardRepo.getCardLimits(cardId, provider)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                // doAfterTerminate runs after the success or error callback, so the action buttons
                // are applied whether or not the limits arrived, and always after limits or the
                // limits error are shown.
                invokeOnView { it.hideLoading() }
                applyAvailableActions(availableActionList, shouldSetPin)
            }
            .subscribe({ skrillCardLimits ->
                invokeOnView {
                    // Purchase limits come from the pos fields and withdrawal limits from the atm
                    // fields of the same response; the velocity values are converted with toInt.
                    val purchaseLimit = buildPurchaseLimit(skrillCardLimits)
                    val withdrawLimit = buildWithdrawLimit(skrillCardLimits)
                    it.showCardLimits(purchaseLimit, withdrawLimit)
                }
            }, { invokeOnView { it.showCardLimitsError() } })
        // Tying the subscription to the lifecycle keeps the callbacks from running against the
        // view after the presenter's lifecycle ends.
        connectToLifecycle(disposable)
    }

    override fun onViewStarted(owner: LifecycleOwner) {
        // The base presenter is started first, then the screen view is tracked against the given
        // owner.
        super.onViewStarted(owner)
        // log screen tracking
        getTracker().trackScreen("ppmc_info_screen", owner)
    }

    /**
     * Loads card information and reflects results in UI
     */
    override fun loadCardInformation(
        prepaidCardInformationExtra: PrepaidCardAvailabilityResponse,
        migratedCard: PrepaidCardStatusResponse?,
        shouldRefreshCardInfo: Boolean,
        setupPin: Boolean
    ) {
        if (shouldRefreshCardInfo) {
            // Refreshing ignores the passed response except for its provider; refreshCardLimits
            // keeps its default of true and setupPin is forwarded.
            loadCardInfo(prepaidCardInformationExtra.provider, setupPin = setupPin)
        } else {
            // Uses the passed response with the defaults of applyCardInfo, so limits are still
            // fetched from the repository but PIN setup is never started on this path.
            applyCardInfo(prepaidCardInformationExtra)

            // The created date is only shown on the non-refresh path, and only when both the
            // migrated card and its date are non-null.
            migratedCard?.createdDate?.let { createdDate -> invokeOnView { it.showCardCreatedDate(createdDate) } }
        }
    }

    /**
     * The DCC message is always displayed; the PIN section is hidden and the message realigned
     * only when that section is visible and no PIN setup is pending.
     */
    private fun showDccMessage(shouldSetupPin: Boolean) {
        invokeOnView {
            it.displayDccMessage()

            if (it.isPinSectionVisible() && !shouldSetupPin) {
                it.hidePinSection()
                it.alignDccMessage()
            }
        }
    }

    private fun lockCard() {
        invokeOnView { it.showLockSwitch(false) }
    }

    private fun unlockCard() {
        invokeOnView { it.showLockSwitch(true) }
    }

    /**
     * Shows the replace-damaged action with its requirements, then, if the view already holds card
     * info, updates the reissue fee message from that info.
     */
    private fun showRequirements(requirements: List<PrepaidCardRequirement>) {
        invokeOnView {
            it.showReplaceDamagedAction(requirements)

            if (it.hasCardInfo()) {
                invokeOnView { handleReissueRequirements(it.getCardInfo(), requirements) }
            }
        }
    }

    /**
     * An issued card is shown straight from the response; otherwise the migrated card is fetched.
     * If both are null nothing is shown.
     */
    override fun loadReplacementCard(cardInfo: PrepaidCardAvailabilityResponse) {
        // if card is already issued then update the view
        val issuedCard = cardInfo.issuedCard
        if (issuedCard != null) {
            showReplacementCard(issuedCard)
        } else {
            loadMigratedCard(cardInfo.migratedCard)
        }
    }

    override fun onCardDetailsClicked(prepaidCardInformationExtra: PrepaidCardAvailabilityResponse) {
        invokeOnView { it.openCardDetails(prepaidCardInformationExtra) }
    }

    override fun onShowPinClicked(
        prepaidCardInformationExtra: PrepaidCardAvailabilityResponse,
        requirements: List<PrepaidCardRequirement>?
    ) {
        // The tap is tracked before deciding which screen opens.
        AnalyticsEvents.trackEvent(getTracker(), "ppmc_info_show_pin_btn_tap")

        // With ACCOUNT_PIN among the requirements, account PIN verification is opened with
        // provider, card id and mapped view config; a null or other list opens the PIN screen
        // directly.
        if (requiresAccountPin(requirements)) {
            val extras = PrepaidCardExtra(
                prepaidCardInformationExtra.provider,
                prepaidCardInformationExtra.cardId,
                prepaidCardConfigurableViewMapper.map(prepaidCardInformationExtra)
            )
            invokeOnView { it.openAccountPinVerification(extras) }
        } else {
            invokeOnView { it.openShowPin(prepaidCardInformationExtra) }
        }
    }

    /**
     * Unlike the other methods, this calls getView() directly instead of going through
     * invokeOnView.
     */
    override fun closeScreen() {
        //  finish the screen
        getView().finish()
    }

    /**
     * Loading is shown, then checked=true locks and checked=false unlocks the card. On success the
     * card is refetched with refreshCardLimits=false, so only details and actions are reapplied
     * and limits are not requested again.
     */
    override fun onLockStateChanged(cardInfo: PrepaidCardAvailabilityResponse, checked: Boolean) {
        invokeOnView { it.showLoading() }

        val disposable = setCardLockState(cardInfo.cardId, checked)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { invokeOnView { it.hideLoading() } }
            .subscribe({
                // hide loading view
                invokeOnView { it.hideLoading() }

                // reload card info without refreshing card limits
                loadCardInfo(cardInfo.provider, refreshCardLimits = false)
            }, this::handleError)
        // Errors go to handleError and no reload happens, so the view keeps its previous state.
        connectToLifecycle(disposable)
    }

    override fun onCancelCardClicked() {
        // The cancel tap and the alert display are tracked as two separate events around showing
        // the alert.
        AnalyticsEvents.trackEvent(getTracker(), "ppmc_cancel_btn_tap")
        // open the confirmation alert
        invokeOnView { it.showCancelCardAlert() }
        AnalyticsEvents.trackEvent(getTracker(), "ppmc_cancel_alert")
    }

    override fun onCancelCardDismissed() {
        AnalyticsEvents.trackEvent(getTracker(), "ppmc_cancel_alert_not_now_btn")
    }

    /**
     * PrepaidCardProvider.valueOf throws IllegalArgumentException if the provider string matches
     * no enum name, both here and in the success callback.
     */
    override fun onCancelCardConfirmed(cardInfo: PrepaidCardAvailabilityResponse) {
        invokeOnView { it.showLoading() }

        val cancelDisposable = prepaidCardRepo.cancelCard(
            cardInfo.cardId,
            PrepaidCardProvider.valueOf(cardInfo.provider)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { invokeOnView { it.hideLoading() } }
            .subscribe({
                invokeOnView {
                    it.hideLoading()
                    it.showCardCancelled(
                        cardInfo.cardBrand,
                        cardInfo.programName,
                        PrepaidCardProvider.valueOf(cardInfo.provider)
                    )
                }
            }, { error -> handleError(error) })

        connectToLifecycle(cancelDisposable)
        // This event is tracked as soon as the request is subscribed, before and regardless of its
        // outcome.
        AnalyticsEvents.trackEvent(getTracker(), "ppmc_cancel_alert_cancel_btn")
    }

    override fun updateReissueRequirements(
        cardInfo: PrepaidCardAvailabilityResponse,
        requirements: List<PrepaidCardRequirement>
    ) {
        // Delegates to the same logic used when the replace-damaged action is applied.
        handleReissueRequirements(cardInfo, requirements)
    }

    /*
     * Sets card 'locked' or 'unlocked' state based on the flag provided
     */
    private fun setCardLockState(cardId: String, checked: Boolean): Completable {
        // true maps to the repository's lockCard and false to unlockCard; both return a
        // Completable that onLockStateChanged subscribes to.
        return if (checked) {
            prepaidCardRepo.lockCard(cardId)
        } else prepaidCardRepo.unlockCard(cardId)
    }

    /*
     * @param refreshCardLimits - Fetch new card limits if is true, otherwise just apply (prepare to view)
     * @param setupPin - Navigate to Setup PIN if true
     */
    private fun loadCardInfo(provider: String, refreshCardLimits: Boolean = true, setupPin: Boolean = false) {
        invokeOnView { it.showLoading() }

        // The card is looked up by provider alone; on success both flags are passed on to
        // applyCardInfo.
        val disposable = prepaidCardRepo.getSkrillCardInfo(provider)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { invokeOnView { it.hideLoading() } }
            .subscribe({
                invokeOnView { it.hideLoading() }
                applyCardInfo(it, refreshCardLimits, setupPin)
            }) { error -> handleError(error) }
        connectToLifecycle(disposable)
    }

    /*
     * Applies card info to the view (updates card details, info, limits)
     */
    private fun applyCardInfo(
        cardInfo: PrepaidCardAvailabilityResponse,
        refreshCardLimits: Boolean = true,
        setupPin: Boolean = false
    ) {
        // Details are shown first. With refreshCardLimits true the actions are applied only after
        // the limits request ends; otherwise they are applied immediately.
        showCardInfo(cardInfo)

        if (refreshCardLimits) {
            loadCardLimits(
                cardId = cardInfo.cardId,
                provider = cardInfo.provider,
                availableActionList = cardInfo.availableActions,
                shouldSetPin = setupPin
            )
        } else {
            applyAvailableActions(cardInfo.availableActions, setupPin)
        }

        // open the setup PIN screen (request code 101)
        if (setupPin) {
            invokeOnView {
                it.prepareSetupPin()
                // Request code 101 must match the check in onActivityResult, or the entered PIN is
                // never sent.
                it.openSetupPin(
                    101,
                    cardInfo.programName,
                    PrepaidCardProvider.valueOf(cardInfo.provider)
                )
            }
        }
    }

    /*
     * Applies card details to the view
     */
    private fun showCardInfo(cardInfo: PrepaidCardAvailabilityResponse) {
        // Updates card details, brand, currency and the mapped configurable view in one view call.
        invokeOnView {
            it.showCardDetails(cardInfo)
            it.showCardBrand(cardInfo.cardBrand)
            it.showCurrency(cardInfo.currency)
            it.showCardConfiguration(prepaidCardConfigurableViewMapper.map(cardInfo))
        }
    }

    /**
     * Sends the PIN returned by the setup screen to the repository for this card, then shows the
     * PIN-set confirmation with the mapped card configuration; failures go to handleError.
     */
    private fun revealCardPin(
        cardInfo: PrepaidCardAvailabilityResponse,
        cardPin: String
    ) {
        invokeOnView { it.showLoading() }

        val disposable = prepaidCardRepo.setCardPin(cardInfo.cardId, cardPin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { invokeOnView { it.hideLoading() } }
            .subscribe({
                invokeOnView {
                    it.hideLoading()
                    it.showCardPinSet(prepaidCardConfigurableViewMapper.map(cardInfo))
                }
            }, this::handleError)

        connectToLifecycle(disposable)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        cardInfo: PrepaidCardAvailabilityResponse
    ) {
        // Results for other request codes, and cancelled or failed results, are ignored.
        if (requestCode != 101 || resultCode != Activity.RESULT_OK) {
            return
        }

        // A null intent or a missing PIN extra throws IllegalStateException instead of returning
        // silently.
        data?.getStringExtra("SKRILL_CARD_PIN_CODE_EXTRA")?.let {
            revealCardPin(cardInfo, it)
        } ?: throw IllegalStateException("Card pin should not be empty.")
    }

    /*
     *  Apply available actions to the view which shows action buttons
     */
    override fun applyAvailableActions(
        availableActionList: List<PrepaidCardAvailableAction>,
        shouldSetupPin: Boolean
    ) {
        // The view is reset first so buttons for actions missing from the new list disappear. For
        // example, a list of SET_PIN and CANCEL leaves only the set-PIN and cancel buttons.
        invokeOnView {
            // before updating received availableActionList the view has to be reset
            it.resetActions()
        }

        availableActionList.forEach { availableAction ->
            when (availableAction.action) {
                PrepaidCardAction.SET_PIN -> invokeOnView { it.showSetPinAction() }
                // Both actions open the same PIN action, passing along the requirements later
                // checked in onShowPinClicked.
                PrepaidCardAction.SHOW_PIN, PrepaidCardAction.REQUEST_PIN_RETRIEVAL -> invokeOnView {
                    it.showPinAction(availableAction.requirements)
                }
                PrepaidCardAction.CANCEL -> invokeOnView { it.showCancelAction() }
                PrepaidCardAction.REPORT_LOST_OR_STOLEN -> invokeOnView { it.showReportLostOrStolenAction() }
                PrepaidCardAction.REQUEST_REPLACEMENT -> invokeOnView { it.showRequestReplacementAction() }
                PrepaidCardAction.REPLACE_DAMAGED -> invokeOnView {
                    showRequirements(availableAction.requirements)
                }
                // LOCK calls showLockSwitch(false) and ENABLE calls showLockSwitch(true), each
                // only when remote config enables card lock; otherwise the switch is left as
                // reset.
                PrepaidCardAction.LOCK -> {
                    if (remoteConfigRepository.isCardLockEnabled()) {
                        lockCard()
                    }
                }
                PrepaidCardAction.ENABLE -> {
                    if (remoteConfigRepository.isCardLockEnabled()) {
                        unlockCard()
                    }
                }
                PrepaidCardAction.ACTIVATE -> invokeOnView { it.showActivateAction() }
                // Gets the setup-PIN flag so the PIN section is kept visible while PIN setup is
                // pending.
                PrepaidCardAction.SHOW_DCC_MSG -> showDccMessage(shouldSetupPin)
                else -> {
                }
            }
        }
    }

    /*
     * Apply migrated cards response object to the view if such is present
     * As with issued card replacement
     */
    private fun loadMigratedCard(migratedCard: PrepaidCardStatusResponse?) {
        // Does nothing for a null migrated card. A null provider is passed to getSkrillCardInfo as
        // null.
        migratedCard?.let {
            invokeOnView { it.showLoading() }

            val disposable = prepaidCardRepo.getSkrillCardInfo(migratedCard.provider?.name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { invokeOnView { it.hideLoading() } }
                .subscribe({ response ->
                    invokeOnView {
                        it.hideLoading()
                        // The fetched migrated card is shown through the same issued-card view
                        // method as an already issued replacement.
                        it.showIssuedCard(response)
                    }
                }) { error -> handleError(error) }
            connectToLifecycle(disposable)
        }
    }

    /*
     * Apply issued card response to the view
     */
    private fun showReplacementCard(replacementCard: PrepaidCardAvailabilityResponse) {
        invokeOnView { it.showIssuedCard(replacementCard) }
    }

    private fun handleReissueRequirements(
        cardInfo: PrepaidCardAvailabilityResponse,
        requirements: List<PrepaidCardRequirement>
    ) {
        // DEPOSIT_FUNDS with a non-null fee shows amount and currency. DEPOSIT_FUNDS with a null
        // fee changes nothing, and any other list hides the fee message.
        if (requirements.contains(PrepaidCardRequirement.DEPOSIT_FUNDS)) {
            // update message with amount for re-issue deposit funds to card
            cardInfo.reissueFee?.let { reissueFee ->
                invokeOnView { it.showReissueFee(reissueFee.amount, reissueFee.currency) }
            }
        } else {
            // else clean-up deposit amount message if no other re-issue requirements
            invokeOnView { it.hideReissueFee() }
        }
    }

    /**
     * Builds the PURCHASES limit used alongside the withdrawal limit in showCardLimits.
     */
    private fun buildPurchaseLimit(prepaidCardLimits: PrepaidCardLimitsResponse): PrepaidCardManageLimit {
        return PrepaidCardManageLimit(
            WithdrawType.PURCHASES,
            prepaidCardLimits.cardCurrency,
            prepaidCardLimits.posAmountRemaining,
            prepaidCardLimits.posAmountTotal,
            prepaidCardLimits.posVelocityRemaining.toInt(),
            prepaidCardLimits.posVelocityTotal.toInt()
        )
    }

    /**
     * Builds the WITHDRAWS limit from the atm amounts and counts in the same currency.
     */
    private fun buildWithdrawLimit(prepaidCardLimits: PrepaidCardLimitsResponse): PrepaidCardManageLimit {
        return PrepaidCardManageLimit(
            WithdrawType.WITHDRAWS,
            prepaidCardLimits.cardCurrency,
            prepaidCardLimits.atmAmountRemaining,
            prepaidCardLimits.atmAmountTotal,
            prepaidCardLimits.atmVelocityRemaining.toInt(),
            prepaidCardLimits.atmVelocityTotal.toInt()
        )
    }

    /**
     * A null requirements list counts as not needing the account PIN.
     */
    private fun requiresAccountPin(requirements: List<PrepaidCardRequirement>?) =
        requirements?.contains(PrepaidCardRequirement.ACCOUNT_PIN) ?: false

    companion object
}
