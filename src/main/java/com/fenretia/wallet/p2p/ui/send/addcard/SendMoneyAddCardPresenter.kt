/*
 * Drives the add-card screen of the send-money flow. loadInitialData fetches the accepted card
 * types for the view, and submitAddCardParams sends the entered card to the add-card use case.
 * Each shows a loading state before launching a coroutine and hides it whether the call succeeds
 * or fails. A successful add stores the card number and CVV in the session's recent cards and
 * closes the screen. Failures become specific error dialogs, or fall back to the base presenter's
 * handleError.
 */
package com.fenretia.wallet.p2p.ui.send.addcard

import com.fenretia.wallet.cardmanagement.addcard.errors.CardErrorMessage
import card.model.AddCardParameters as AddCardParameters2
import app.addcard.AddCardUseCase
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.cardmanagement.addcard.data.network.error.AddCardDataException
import com.fenretia.wallet.cardmanagement.addcard.data.network.model.AddCardParametersRequest
import app.deposit3.DepositDataSource
import app.p2p.repository.RecentCardsHolder
import p2pstrings.P2pStrings
import app.auth3.ModelProvider
import card.CardDetails

internal class SendMoneyAddCardPresenter(
    presenterFacade: ModelProvider,
    private val p2pSessionStorage: RecentCardsHolder,
    private val addCardRepository: AddCardUseCase,
    private val depositSharedApi: DepositDataSource
) : BasePresenter<SendMoneyAddCardView>(presenterFacade), SendMoneyAddCardContract {

    override fun submitAddCardParams(params: AddCardParameters2) {
        // Maps the screen's parameters field by field onto the network request; cardNickname
        // becomes nickname, and the CVV is not part of the request.
        val addCardRequest =
            AddCardParametersRequest(
                type = params.type,
                number = params.number,
                expiryMonth = params.expiryMonth,
                expiryYear = params.expiryYear,
                storeCardConsent = params.storeCardConsent,
                nickname = params.cardNickname
            )

        applyOnView {
            showLoading()
        }
        // The catch returns early, so a failed add never reaches the recent-cards update or
        // closeScreen.
        launchCoroutine {
            try {
                addCardRepository.addCard(addCardRequest)
            } catch (error: Throwable) {
                handleAddCardError(error)
                return@launchCoroutine
            }

            // Keep the newly added card for the current send-money session
            p2pSessionStorage.recentCards.addCard(
                CardDetails(
                    cardNumber = params.number,
                    cvv = params.cvv
                )
            )

            applyOnView {
                hideLoading()
                closeScreen()
            }
        }
    }

    /**
     * Loading is hidden here first, because the success path that would hide it is skipped after
     * an error.
     */
    private fun handleAddCardError(throwable: Throwable) {
        applyOnView {
            hideLoading()
        }
        // The safe cast gives null for any throwable that is not an AddCardDataException, so the
        // null branch sends network or unexpected failures to the generic handleError, while each
        // known case gets its own message.
        when (throwable as? AddCardDataException) {
            AddCardDataException.InvalidParameter -> {
                applyOnView {
                    showErrorDialog(errorMessage = CardErrorMessage.card_declined)
                }
            }

            AddCardDataException.ExpiredCard -> {
                applyOnView {
                    showErrorDialog(errorMessage = P2pStrings.expired_card)
                }
            }

            AddCardDataException.PaymentInstrumentAlreadyExists -> {
                applyOnView {
                    showErrorDialog(errorMessage = P2pStrings.card_already_exist)
                }
            }

            AddCardDataException.CardsMaxNumberExceeded -> {
                applyOnView {
                    showErrorDialog(errorMessage = P2pStrings.max_bank_cards_text)
                }
            }

            AddCardDataException.CannotAddSkrillCard -> {
                applyOnView {
                    showErrorDialog(errorMessage = P2pStrings.cannot_add_wallet_card)
                }
            }

            AddCardDataException.CustomerCountryNotSupported -> {
                applyOnView {
                    showErrorDialog(errorMessage = P2pStrings.cannot_add_card_based_on_country)
                }
            }

            // Unlike the other known cases, this one shows the generic error screen rather than a
            // specific dialog.
            AddCardDataException.CardBrandIssuerCountryNotSupported ->
                applyOnView {
                    showGeneralError()
                }

            null -> {
                handleError(throwable)
            }
        }
    }

    /**
     * Fills the screen with the card types the view needs before a card can be entered.
     */
    override fun loadInitialData() {
        applyOnView {
            showLoading()
        }
        launchCoroutine {
            val cardTypes = try {
                depositSharedApi.getCardTypes()
            } catch (error: Throwable) {
                applyOnView {
                    hideLoading()
                }
                // Without the accepted brands every card would be refused as not accepted: the error is shown.
                handleError(error)
                return@launchCoroutine
            }
            // Loading is hidden and the types shown in the same view call, so the list appears as
            // the spinner goes away.
            applyOnView {
                hideLoading()
                showCardTypes(cardTypes)
            }
        }
    }
}
