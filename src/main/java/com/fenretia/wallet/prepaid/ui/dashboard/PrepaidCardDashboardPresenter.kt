/*
 * Drives the prepaid card dashboard screen. `init` shows a loader, clears the stored selection and
 * launches a coroutine that fetches the dashboard and checks eligibility. It then either shows an
 * empty state or maps and renders the cards. Rendering picks one selected card, lists every card,
 * and then dispatches on that card's format and status to a view state built by one of the
 * injected mappers. A `CardAction` passed in by the caller can merge card details into the
 * matching card or show a masked PAN once rendering is done. The lock toggle and the view
 * callbacks reuse the same format and status dispatch, and the lock toggle reloads the whole
 * dashboard afterwards.
 */
package com.fenretia.wallet.prepaid.ui.dashboard

import android.content.res.Resources
import android.os.Build
import app.card.types.CardFormat
import app.card.types.CardStatus
import app.model5.CardAction
import app.model5.OnTheWayScreenState
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardDashboardResponse
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardConfigurableViewMapper
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardInfoModelMapper
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidQuabeDorMapper
import app.prepaid.di.PrepaidCardDashboardContract
import app.prepaid.di.PrepaidCardManageView
import app.prepaid.mapper.CardDetailsMapper
import app.prepaid.mapper.CardHeaderMapper
import app.prepaid.mapper.CardInfoMapper
import app.prepaid.mapper.maskCardById
import app.prepaid.mapper.withMaskedNumber
import app.prepaidcard.PomeloEligibility
import app.prepaidcard.PrepaidCardInfo
import session.VersionChecker
import app.auth3.ModelProvider
import res.ResourceIds
import transaction.selection.SelectionState

internal class PrepaidCardDashboardPresenter(
    presenterFacade: ModelProvider,
    private val prepaidCardRepository: PrepaidCardRepository,
    private val prepaidQuabeDorMapper: PrepaidQuabeDorMapper,
    private val prepaidCardInfoModelMapper: PrepaidCardInfoModelMapper,
    private val manageMapper: CardDetailsMapper,
    private val prepaidCardConfigurableViewMapper: PrepaidCardConfigurableViewMapper,
    private val prepaidCardEducationConfigurationMapper: CardInfoMapper,
    private val lostMapper: CardHeaderMapper,
    private val prepaidStorage: SelectionState,
    private val resources: Resources,
    private val osVersionProvider: VersionChecker,
) : BasePresenter<PrepaidCardManageView>(presenterFacade), PrepaidCardDashboardContract {
    private suspend fun loadCards(
        onTheWayScreenState: OnTheWayScreenState,
        cardId: String?,
        challengeFlow: CardAction
    ) {
        // This suspends until the repository returns; any exception it throws propagates to the
        // caller of `loadCards`.
        val dashboardResponse = prepaidCardRepository.getCardsDashboard()
        // The raw status string is parsed with `valueOf`, which matches enum names exactly and
        // case-sensitively. A missing string, or one such as "eligible" in lowercase, falls
        // through to UNKNOWN.
        val pomeloEligibilityStatus =
            dashboardResponse.eligibilityStatus?.let { eligibleValue ->
                try {
                    PomeloEligibility.valueOf(eligibleValue)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
                ?: PomeloEligibility.UNKNOWN
        // UNKNOWN is grouped with not-eligible, so an unparseable status shows the empty state
        // rather than a dashboard.
        when (pomeloEligibilityStatus) {
            PomeloEligibility.NOT_ELIGIBLE_FOR_POMELO_APPLICATION,
            PomeloEligibility.UNKNOWN -> applyOnView {
                hideLoading()
                showEmptyState()
            }
            PomeloEligibility.ELIGIBLE -> showDashboard(dashboardResponse, onTheWayScreenState, cardId, challengeFlow)
        }
    }

    private fun showDashboard(
        dashboardResponse: PrepaidCardDashboardResponse,
        onTheWayScreenState: OnTheWayScreenState,
        cardId: String?,
        challengeFlow: CardAction
    ) {
        // The challenge is applied after mapping, so only the mapped `PrepaidCardInfo` copies
        // carry injected card details; the response itself is left as it was.
        val cards = mapDashboardCards(dashboardResponse).map { applyChallenge(it, challengeFlow) }
        renderCards(cards, onTheWayScreenState, cardId)
        // Showing the masked PAN runs only after the cards have been rendered, and only for
        // `CopyCardPan`; every other action adds nothing here.
        when (challengeFlow) {
            is CardAction.CopyCardPan -> applyOnView { showCardPanMasked(challengeFlow.cardNumber) }
            else -> Unit
        }
    }

    private fun mapDashboardCards(dashboardResponse: PrepaidCardDashboardResponse): List<PrepaidCardInfo> =
        dashboardResponse.cardsInfo.map { prepaidCardInfoModelMapper.toCardInfo(it) }

    private fun applyChallenge(
        cardData: PrepaidCardInfo,
        challengeFlow: CardAction
    ): PrepaidCardInfo {
        return when (challengeFlow) {
            is CardAction.ShowCardDetails -> if (cardData.cardId.equals(
                    challengeFlow.cardId,
                    true
                )
            ) {
                withVirtualCardDetails(cardData, challengeFlow)
            } else {
                cardData
            }
            else -> cardData
        }
    }

    private fun renderCards(
        prepaidCardData: List<PrepaidCardInfo>,
        onTheWayScreenState: OnTheWayScreenState,
        cardId: String?
    ) {
        // This throws if the list is empty, because `findSelectedCard` falls back to index 0.
        val selectedCard = findSelectedCard(prepaidCardData, cardId)
        applyOnView { showTitle(selectedCard.cardPurpose.dashboardScreenTitle) }
        applyOnView {
            showPrepaidCards(prepaidCardData)
            hideLoading()
            // `selectedCard` comes from this same list, so `indexOf` finds it unless an earlier
            // element is equal to it, in which case that earlier index is used.
            selectCardAt(prepaidCardData.indexOf(selectedCard))
        }
        showCardType(selectedCard.cardType)
        showCardState(selectedCard, onTheWayScreenState)
    }

    // Falls back to the first card when no card matches the requested id.
    private fun findSelectedCard(cardList: List<PrepaidCardInfo>, cardId: String?): PrepaidCardInfo =
        cardList.firstOrNull {
            // An id match requires a non-empty card id equal to `cardId`, so a null `cardId` never
            // matches a card by id. For example, with `cardId` "ELIGIBLE_CARD" and cards
            // [ACTIVATED "a1", ELIGIBLE "e2"], "e2" is selected.
            !(it.cardId.isNullOrEmpty() || it.cardId != cardId) || (cardId == "ELIGIBLE_CARD" && it.status == CardStatus.ELIGIBLE)
        } ?: cardList[0]

    private fun showCardType(cardType: CardFormat) {
        // 0 is the sentinel from `cardTypeTitle` for formats other than PHYSICAL and VIRTUAL.
        val cardTypeRes = cardTypeTitle(cardType)
        when (cardTypeRes) {
            0 -> applyOnView {
                showBlockedState()
            }
            else -> applyOnView {
                showTitleRes(cardTypeRes)
                showNoCards()
            }
        }
    }

    private fun showCardState(prepaidCardInfoModel: PrepaidCardInfo, onTheWayScreenState: OnTheWayScreenState) {
        // Statuses not listed here leave the view unchanged beyond what `renderCards` already
        // showed.
        when (prepaidCardInfoModel.status) {
            CardStatus.ELIGIBLE -> showEligibleCard(prepaidCardInfoModel)
            CardStatus.ISSUED -> showOnTheWay(prepaidCardInfoModel, onTheWayScreenState)
            CardStatus.PENDING -> applyOnView {
                showCardBlockedMessage(prepaidCardInfoModel.cardId)
            }
            CardStatus.PENDING_REJECTED -> applyOnView {
                openCardDetails(prepaidCardInfoModel.cardId)
            }
            CardStatus.ACTIVATED, CardStatus.DIGITAL, CardStatus.DAMAGED, CardStatus.LOCKED ->
                showActivatedCard(prepaidCardInfoModel)
            CardStatus.SUSPENDED -> applyOnView {
                val message = resources.getString(ResourceIds.suspendedCardMessage, prepaidCardInfoModel.program)
                showScreenTitle(message, prepaidCardInfoModel.cardId)
            }
            CardStatus.LOST -> showLostCard(prepaidCardInfoModel)
            else -> {
            }
        }
    }

    private fun showEligibleCard(prepaidCardInfoModel: PrepaidCardInfo) {
        // The education screen is shown only when the card has an issue fee; with a null fee
        // nothing is shown.
        prepaidCardInfoModel.issueCardFee?.let { fee ->
            applyOnView {
                val cardInfoModel = prepaidCardEducationConfigurationMapper.createCardInfo(prepaidCardInfoModel, fee)
                showEducation(cardInfoModel)
            }
        }
    }

    private fun showOnTheWay(prepaidCardInfo: PrepaidCardInfo, onTheWayScreenState: OnTheWayScreenState) {
        applyOnView {
            val cardModel = prepaidQuabeDorMapper.toOnTheWayScreenModel(prepaidCardInfo, onTheWayScreenState)
            showOnTheWayConfiguration(cardModel)
        }
    }

    private fun showActivatedCard(prepaidCardInfoModel: PrepaidCardInfo) {
        // A card without an id never opens the manage screen, even though the mapper receives the
        // whole model.
        prepaidCardInfoModel.cardId?.also {
            applyOnView {
                openManageScreen(manageMapper.toDetailsUi(prepaidCardInfoModel))
            }
        }
    }

    override fun toggleLockCard(cardId: String, checked: Boolean) {
        applyOnView {
            showLoading()
            hideActionsMenu()
        }
        // Because of the `finally`, an exception from `setCardLock` still surfaces, but only after
        // the reload has been attempted. The reload always uses ACTIVATE_CARD and `Acknowledge`,
        // whatever state opened the screen.
        launch {
            // Cards are reloaded whether or not the lock change succeeded.
            try {
                setCardLock(cardId, checked)
            } finally {
                loadCards(OnTheWayScreenState.ACTIVATE_CARD, cardId, CardAction.Acknowledge)
            }
        }
    }

    private suspend fun setCardLock(cardId: String, checked: Boolean) {
        // `checked` true calls `clearCardPin` and false calls `removeCard`; both take the same
        // card id.
        if (checked) {
            prepaidCardRepository.clearCardPin(cardId)
        } else {
            prepaidCardRepository.removeCard(cardId)
        }
    }

    override fun showOnTheWayScreen(
        currentItem: PrepaidCardInfo,
        allItems: List<PrepaidCardInfo>,
        virtualCardId: String?,
        onTheWayScreenState: OnTheWayScreenState
    ) {
        // The card list is refreshed, masked by id, only when a virtual card id is given. The
        // format and status dispatch below runs either way.
        virtualCardId?.also { cardId ->
            applyOnView {
                showPrepaidCards(allItems.maskCardById(cardId))
                hideActionsMenu()
                selectCardAt(allItems.indexOf(currentItem))
            }
        }
        showCardType(currentItem.cardType)
        showCardState(currentItem, onTheWayScreenState)
    }

    override fun showCardPan(cardPan: String) {
        applyOnView {
            copyCardPan(cardPan)
        }
        // The refreshing indicator is added only when the version checker reports TIRAMISU as
        // unsupported.
        if (osVersionProvider.isVersionSupported(Build.VERSION_CODES.TIRAMISU).not()) {
            applyOnView { showRefreshing() }
        }
    }

    override fun showCardInfo(cardInfoModel: PrepaidCardInfo, currentItem: Int) {
        // The card is re-shown at `currentItem` with its number replaced via `withMaskedNumber`.
        showCardAt(cardInfoModel.withMaskedNumber(cardInfoModel.obfuscatedCardNumber), currentItem)
    }

    override fun init(onTheWayScreenState: OnTheWayScreenState, cardId: String?, challengeFlow: CardAction) {
        applyOnView { showLoading() }
        // Clearing the stored selection before loading means a selection left from a previous
        // session does not carry into this load.
        prepaidStorage.selected = null
        launch {
            loadCards(onTheWayScreenState, cardId, challengeFlow)
        }
    }

    override fun hideContent() {
        applyOnView { showActionsMenu() }
    }

    override fun onPause() {
        // Stored labels are dropped on every pause, so they must be rebuilt after resuming.
        prepaidStorage.labels.clear()
        applyOnView { hideActionsMenu() }
    }

    override fun showVirtualCardDetails(
        cardInfoModel: PrepaidCardInfo,
        currentItem: Int,
        virtualCardDetails: CardAction.ShowCardDetails
    ) {
        showCardAt(withVirtualCardDetails(cardInfoModel, virtualCardDetails), currentItem)
    }

    /**
     * This returns a copy in which only `configurationUiModel` is replaced, with PAN, CVV and
     * expiry merged in by the configurable view mapper; all other fields are kept.
     */
    private fun withVirtualCardDetails(
        prepaidCardInfoModel: PrepaidCardInfo,
        cardDetails: CardAction.ShowCardDetails
    ) =
        prepaidCardInfoModel.copy(
            configurationUiModel = prepaidCardConfigurableViewMapper.withCardDetails(
                prepaidCardInfoModel.configurationUiModel,
                cardDetails.pan,
                cardDetails.cvv,
                cardDetails.expiry
            )
        )

    private fun showCardAt(prepaidCardInfoModel: PrepaidCardInfo, currentItem: Int) {
        applyOnView {
            showCardItem(prepaidCardInfoModel, currentItem)
        }
    }

    private fun showLostCard(prepaidCardInfoModel: PrepaidCardInfo) {
        val lostCardUi = lostMapper.toCardHeaderUi(prepaidCardInfoModel)
        applyOnView {
            showLostCardState(lostCardUi)
        }
    }

    /**
     * Returns a string resource id; 0 stands for no title and makes `showCardType` show the
     * blocked state.
     */
    private fun cardTypeTitle(cardType: CardFormat) =
        when (cardType) {
            CardFormat.PHYSICAL -> ResourceIds.physicalCardTitle
            CardFormat.VIRTUAL -> ResourceIds.virtualCardTitle
            else -> 0
        }

    companion object
}
