/*
 * Drives the card details screen: it fills the view from received CardDetails, builds a formatted
 * title notice and handles card deletion. A confirmed delete calls the repository and then queries
 * card instruments again to choose between the empty state and the card list, or, on failure,
 * shows an error naming the card. Required-action routing is inherited from the base deposit
 * presenter.
 */
package com.fenretia.wallet.deposit.ui.carddetails

import android.content.res.Resources
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import depositinstrument.DepositInstrumentType
import com.fenretia.wallet.deposit.ui.base.BaseDepositPresenter
import session.SessionStorage
import listitem.DetailItem
import mapper.CardLimitsUiModelMapper
import mapper.RoundedListViewUiModelMapper
import carddetailscontract.CardDetailsPresenterApi
import carddetailscontract.CardDetailsView
import cardstatus.CardStatusMapper
import strings.DepositStrings
import kyc.KycStatusHelper
import app.auth3.ModelProvider as PresenterFacade
import card.CardDetails
class CardDetailsPresenter(
    sessionStorage: SessionStorage,
    kycStatusHelper: KycStatusHelper,
    presenterFacade: PresenterFacade,
    private val resources: Resources,
    private val depositOptionsRepo: DepositOptionsRepository,
    private val cardLimitsUiModelMapper: CardLimitsUiModelMapper,
    private val roundedListViewUiModelMapper: RoundedListViewUiModelMapper
) : BaseDepositPresenter<CardDetailsView>(sessionStorage, kycStatusHelper, presenterFacade), CardDetailsPresenterApi {

    private fun createRoundedListItem(value: String, titleId: Int): DetailItem {
        return roundedListViewUiModelMapper.map(value, titleId)
    }

    /**
     * Queries card instruments again after a delete: an empty result shows the no-cards state, and
     * any other size shows the list.
     */
    private suspend fun navigateAfterCardDeletion() {
        val items = depositOptionsRepo.getDepositInstruments(DepositInstrumentType.CARD)
        if (items.isEmpty()) {
            applyOnView {
                showNoCards()
            }
        } else {
            applyOnView {
                showCardList()
            }
        }
    }

    override fun onDeleteCardConfirmationClicked(instrumentId: Long, title: String) {
        launchWithDefaultErrorHandling {
            // runCatching keeps a deleteCard failure away from the default error handler; only
            // the success path navigates onward, and a failure shows the delete error.
            runCatching { depositOptionsRepo.deleteCard(instrumentId) }
                .onSuccess {
                    // Exceptions from reloading the instruments are thrown outside runCatching, so
                    // they reach the default error handler rather than the delete error.
                    navigateAfterCardDeletion()
                }
                .onFailure {
                    applyOnView {
                        showDeleteCardError(title)
                    }
                }
        }
    }

    override fun onCardDetailsReceived(cardDetails: CardDetails) {
        // Limits are mapped before the view block. The same label resource id serves as both the
        // screen title and the title of the card number row.
        val modelForUI = cardLimitsUiModelMapper.map(cardDetails)
        applyOnView {
            val title = DepositStrings.cardLabel
            showTitle(title)
            showCardDetails(modelForUI)
            // Rows appear in list order: the card number first, then the status mapped to display
            // text.
            showDetails(
                listOf(
                    createRoundedListItem(cardDetails.cardNumber, title),
                    createRoundedListItem(CardStatusMapper.map(cardDetails.status), DepositStrings.cardStatusLabel)
                )
            )
        }
    }

    override fun onCardTitleNoticeRequested(cardTitle: String) {
        // cardTitle fills the format argument of the notice string resource.
        val noticeText = resources.getString(DepositStrings.cardOptionNotice, cardTitle)
        applyOnView {
            showCardTitleNotice(noticeText)
        }
    }
}
