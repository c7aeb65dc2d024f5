/*
 * Runs the prepaid card dashboard. It loads the card list from the repository on an IO thread,
 * maps it to UI models and renders it on the main thread. The card at index 0 of each loaded list
 * is the one rendered: its type sets the title, and its status sets both the detail panel and the
 * action buttons. Toggling a card first enables or disables it, then reloads the list. Selecting
 * an eligible card requests an application and starts the apply flow, and the event that flow
 * emits picks the screen. Every subscription is registered through addDisposable, and every view
 * call goes through withView.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.dashboard

import com.solvibex.skrillpayments.R
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import analytics.AnalyticsHub as Tracker
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardDashboardResponse
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardStatus
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardType
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.deposit.AmountFormatter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.CardApplyInfoModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.PrepaidCardEducationModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.PrepaidCardInfoModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.applyflow.PrepaidCardApplyEvent
import com.solvibex.skrillpayments.v2.ui.prepaidcard.applyflow.PrepaidCardApplyFlowInteractor
import com.solvibex.skrillpayments.v2.ui.prepaidcard.mapper.PrepaidCardActivateMapper
import com.solvibex.skrillpayments.v2.ui.prepaidcard.mapper.PrepaidCardApplyInfoMapper
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardInfoModelMapper
import com.solvibex.skrillpayments.v2.ui.prepaidcard.mapper.PrepaidCardManageMapper
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidQuabeDorMapper

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

/**
 * The tracker is only handed to BasePresenter. Each mapper turns a PrepaidCardInfoModel or an
 * application response into the model one view screen expects.
 */
class PrepaidCardDashboardPresenter(tracker: Tracker,
                                    private val prepaidCardRepository: PrepaidCardRepository,
                                    private val prepaidQuabeDorMapper: PrepaidQuabeDorMapper,
                                    private val prepaidCardInfoModelMapper: PrepaidCardInfoModelMapper,
                                    private val manageMapper: PrepaidCardManageMapper,
                                    private val prepaidCardApplyFlowInteractor: PrepaidCardApplyFlowInteractor,
                                    private val prepaidCardApplyInfoMapper: PrepaidCardApplyInfoMapper,
                                    private val prepaidCardActivateMapper: PrepaidCardActivateMapper) :
        BasePresenter<PrepaidCardDashboardView>(tracker), PrepaidCardDashboardContract {

    /**
     * Routes a tapped card by its status. An ISSUED card resets the details when heading to the
     * dashboard; otherwise it opens activation. An ELIGIBLE card starts an application with its
     * program and provider. SUSPENDED or BLOCKED cards hide the options. Any other status does
     * nothing.
     */
    override fun onCardInfoSelected(cardInfoModel: PrepaidCardInfoModel, isGoingToDashboard: Boolean) {
        val cardStatus = cardInfoModel.status()

        if (cardStatus == PrepaidCardStatus.ISSUED && isGoingToDashboard) withView { it.resetCardDetails() }
        else if (cardStatus == PrepaidCardStatus.ISSUED && !isGoingToDashboard) {
            withView { it.showActivateCard(prepaidCardActivateMapper.map(cardInfoModel)) }
        } else if (cardStatus == PrepaidCardStatus.ELIGIBLE) {
            val program = cardInfoModel.program()
            val provider = cardInfoModel.provider()
            applyForCard(program, provider)
        } else if(cardStatus == PrepaidCardStatus.SUSPENDED || cardStatus == PrepaidCardStatus.BLOCKED) {
            withView { it.hideCardOptions() }
        }
    }

    override fun refreshCards(isGoingToDashboard: Boolean) {
        withView {it.showLoading()}

        // doFinally runs after the success or error callback has returned, or on disposal. So
        // clearCards is called even when the request is cancelled.
        val disposable: Disposable = loadCardDashboard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { withView { it.clearCards() } }
                .subscribe({prepaidCardData -> handleSuccess(prepaidCardData, isGoingToDashboard)},
                        { error -> handleError(error) })

        addDisposable(disposable)
    }

    /**
     * Only hides the loader; it does not start a new load.
     */
    override fun onRetry() {
        withView { it.hideLoading() }
    }

    /**
     * ACTIVE hides the card options; every other status clears the card view instead.
     */
    override fun onCardStatusChanged(cardStatus: PrepaidCardStatus) {
        when (cardStatus) {
            PrepaidCardStatus.ACTIVE -> withView { it.hideCardOptions() }
            else -> withView { it.clearCardView() }
        }
    }

    override fun onCardToggled(cardId: String, isChecked: Boolean) {
        withView { it.showLoading() }

        // Because toggleCardState never fails, the reload always follows the toggle. The result is
        // rendered with isGoingToDashboard set to false. Unlike doFinally, doAfterTerminate does
        // not run when the subscription is disposed.
        val disposable = toggleCardState(cardId, isChecked)
                .andThen(loadCardDashboard())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { withView { it.clearCards() } }
                .subscribe({ prepaidCardData -> handleSuccess(prepaidCardData, false)},
                        {error -> handleError(error)})

        addDisposable(disposable)
    }

    /**
     * Renders a card that is already loaded with the same three steps as handleSuccess, but
     * without fetching anything.
     */
    override fun onCardInfoLoaded(prepaidCardInfoModel: PrepaidCardInfoModel, isGoingToDashboard: Boolean) {
        showCardTypeTitle(prepaidCardInfoModel.cardType())
        showCardStatusView(prepaidCardInfoModel)
        showCardStatusActions(prepaidCardInfoModel, isGoingToDashboard, isDeliveryTimeExpired(
                prepaidCardInfoModel.daysBetweenStartEnd(), prepaidCardInfoModel.progress()))
    }

    /**
     * Picks the actions from the status, the dashboard flag and the delivery check. For example,
     * an ISSUED card not heading to the dashboard with daysBetweenStartEnd 10 and progress 12
     * counts as expired. It gets Activate plus the not-received action, and only this branch
     * leaves the card view uncleared. Statuses not listed here, such as ACTIVE or PENDING, fall to
     * the not-eligible branch.
     */
    private fun showCardStatusActions(info: PrepaidCardInfoModel, isGoingToDashboard: Boolean, isDeliveryTimeExpired: Boolean) {
        val status = info.status()
        if (status == PrepaidCardStatus.ELIGIBLE) {
            withView {
                it.clearCardView()
                it.showActionSection()
                it.showActionItem(R.string.ppc_check_list_btn_card, info) }
        } else if (status == PrepaidCardStatus.ISSUED && isGoingToDashboard) {
            withView {
                it.clearCardView()
                it.showActionSection()
                it.showActionItem(R.string.ppc_skrill_cacrd_go_to_dashboard, info) }
        } else if (status == PrepaidCardStatus.ISSUED && !isGoingToDashboard && isDeliveryTimeExpired) {
            withView {
                it.showActionSection()
                it.showActionItem(R.string.ppc_activate, info)
                it.showActionDivider()
                it.showNotReceivedAction(R.string.ppc_i_have_not_received_my_card, status)
            }
        } else if (status == PrepaidCardStatus.ISSUED && !isGoingToDashboard && !isDeliveryTimeExpired) {
            withView {
                it.clearCardView()
                it.showActionSection()
                it.showActionItem(R.string.ppc_activate, info)
            }
        } else if(status == PrepaidCardStatus.SUSPENDED || status == PrepaidCardStatus.BLOCKED) {
            withView {
                it.clearCardView()
                it.showActionSection()
                it.showActionItem(R.string.ppc_contact_us, info)
            }
        } else {
            withView {
                it.showCardNotEligible()
                it.clearCardView() }
        }
    }

    /**
     * Chooses the detail panel per status. ELIGIBLE and any other unlisted status show no panel.
     */
    private fun showCardStatusView(info: PrepaidCardInfoModel) {
        when (info.status()) {
            PrepaidCardStatus.ACTIVE -> showCardDetails(info)
            PrepaidCardStatus.EXPIRED -> showReissueFee(info)
            PrepaidCardStatus.PENDING, PrepaidCardStatus.DISPATCHED, PrepaidCardStatus.ISSUED -> showCardDeliveryInfo(info)
            PrepaidCardStatus.SUSPENDED, PrepaidCardStatus.BLOCKED -> withView { it.showCardStatus(info.cardId()) }
            else -> {}
        }
    }

    /**
     * The view list is cleared before the new cards are displayed, so repeated refreshes do not
     * stack entries.
     */
    private fun handleSuccess(prepaidCardData: List<PrepaidCardInfoModel>, isGoingToDashboard: Boolean) {
        withView {
            it.clearCards()
            it.displayCards(prepaidCardData) }

        // Expects a non-empty list, because index 0 is read without a check.
        val prepaidCardInfoModel: PrepaidCardInfoModel = prepaidCardData[INITIALLY_SELECTED_CARD]

        showCardTypeTitle(prepaidCardInfoModel.cardType())

        showCardStatusView(prepaidCardData[INITIALLY_SELECTED_CARD])
        showCardStatusActions(prepaidCardInfoModel, isGoingToDashboard, isDeliveryTimeExpired(
                prepaidCardInfoModel.daysBetweenStartEnd(), prepaidCardInfoModel.progress()))
    }

    /**
     * Delivery counts as overdue once progress reaches the window. With a window of 14, progress
     * 14 gives true and progress 13.5 gives false.
     */
    private fun isDeliveryTimeExpired(daysBetweenStartEnd: Float, progress: Float): Boolean = daysBetweenStartEnd <= progress

    /**
     * NO_TITLE_RES marks an unsupported card type. In that case an error dialog is shown and the
     * title and divider are not.
     */
    private fun showCardTypeTitle(cardType: PrepaidCardType) {
        val titleRes: Int = getCardTypeTitleRes(cardType)

        if (titleRes == NO_TITLE_RES) {
            withView{it.showErrorDialog()}
        } else {
            withView{
                it.showCardTitle(titleRes)
                it.showTitleDivider() }
        }
    }

    /**
     * Without a delivery date, nothing is shown for PENDING, DISPATCHED or ISSUED cards.
     */
    private fun showCardDeliveryInfo(info: PrepaidCardInfoModel) {
        if (info.deliveryDate() != null) {
            withView{it.showManageDetails(manageMapper.map(info))}
        }
    }

    /**
     * Used for ACTIVE cards.
     */
    private fun showCardDetails(info: PrepaidCardInfoModel) {
        withView{it.showOnTheWayDetails(prepaidQuabeDorMapper.map(info))}
    }

    /**
     * Maps cardsInfo in order, so the first card in the response becomes the rendered card.
     */
    private fun PrepaidCardDashboardResponse.asUiModel(): List<PrepaidCardInfoModel> = cardsInfo.map { prepaidCardInfoModelMapper.map(it) }

    /**
     * onErrorComplete turns an enable or disable failure into normal completion. A failed toggle
     * therefore still reloads the list rather than reaching handleError.
     */
    private fun toggleCardState(cardId: String, checked: Boolean): Completable =
            if (checked) prepaidCardRepository.enableCard(cardId).onErrorComplete() else prepaidCardRepository.disableCard(cardId).onErrorComplete()


    /**
     * The provider is sent as its enum name. The mapped apply info is paired with the flow event
     * so that handleApplyEvent receives both.
     */
    private fun applyForCard(program: String, provider: PrepaidCardProvider) {
        withView { it.showLoading() }

        // Nothing runs until subscribe, and the request and flow start both run on the IO
        // scheduler. The cards are cleared after the event is handled or after an error.
        val disposable = prepaidCardRepository.requestApplication(program, provider.name)
                .map { prepaidCardApplyInfoMapper.map(it) }
                .flatMap {
                    prepaidCardApplyFlowInteractor.startApplyFlow(it.applyFlowDetails().flowKey(), it.applyFlowParameter(), it.applyFlowData())
                            .map { event -> Pair(it, event) }

                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { withView { it.clearCards() } }
                .subscribe({(applyInfoModel, event) -> handleApplyEvent(applyInfoModel, provider, event)})

        addDisposable(disposable)
    }

    /**
     * Maps each apply-flow event subtype to one view screen, passing the provider and apply info
     * along. An unrecognised subtype shows the unknown-event screen.
     */
    private fun handleApplyEvent(applyInfoModel: CardApplyInfoModel, provider: PrepaidCardProvider, event: PrepaidCardApplyEvent) {
        if (event is PrepaidCardApplyEvent.StartEvent) {
            withView { it.startApplyFlow(121, provider, applyInfoModel) }
        } else if(event is PrepaidCardApplyEvent.ReadyEvent) {
            withView { it.showApplyDetails(provider, applyInfoModel) }
        } else if (event is PrepaidCardApplyEvent.RetryEvent) {
            withView { it.showApplyError(provider, applyInfoModel) }
        } else if (event is PrepaidCardApplyEvent.ErrorEvent) {
            withView { it.showApplyWarning(provider, applyInfoModel) }
        } else {
            withView { it.showUnknownEvent() }
        }
    }

    /**
     * Returns a cold Single, so each caller's subscription issues a fresh fetch with the
     * schedulers that caller sets.
     */
    private fun loadCardDashboard(): Single<List<PrepaidCardInfoModel>> =
        prepaidCardRepository.fetchCardDashboard()
                .map { it.asUiModel() }

    /**
     * A null reissue fee shows nothing. isFree uses compareTo so that scale is ignored: an amount
     * of 0.00 compares equal to ZERO and counts as free, while equals would treat them as
     * different.
     */
    private fun showReissueFee(info: PrepaidCardInfoModel) {
        val reissueFee = info.reissueFee()

        if (reissueFee != null) {
            withView {
                it.showReissueFee(PrepaidCardEducationModel(currency = reissueFee.currency,
                        isFree = BigDecimal.ZERO.compareTo(reissueFee.amount) == 0,
                        value = AmountFormatter.format(reissueFee.amount),
                        cardType = info.cardType()))
            }
        }
    }

    /**
     * Only PHYSICAL and VIRTUAL have titles; any other type yields the NO_TITLE_RES sentinel.
     */
    private fun getCardTypeTitleRes(cardType: PrepaidCardType): Int {
        return when (cardType) {
            PrepaidCardType.PHYSICAL -> R.string.ppc_physical
            PrepaidCardType.VIRTUAL -> R.string.ppc_virtual
            else -> NO_TITLE_RES
        }
    }

    /**
     * INITIALLY_SELECTED_CARD is the list index that gets rendered. NO_TITLE_RES is 0, a value
     * Android never assigns as a resource id, so it cannot clash with a real string.
     */
    companion object {
        private const val INITIALLY_SELECTED_CARD = 0
        const val NO_TITLE_RES = 0
    }

}
