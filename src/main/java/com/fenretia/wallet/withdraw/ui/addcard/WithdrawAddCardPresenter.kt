/*
 * Drives the withdrawal add-card screen through its AddCardContract view. Supported card types are
 * passed straight to the view. An add request runs inside launchWithDefaultErrorHandling: progress
 * on, repository call, progress off, then the result is mapped to a success callback or an error
 * dialog.
 */
package com.fenretia.wallet.withdraw.ui.addcard

import app.auth3.ModelProvider
import card.model.AddCardParameters as AddCardParameters2
import com.fenretia.wallet.cardmanagement.addcard.errors.CardErrorMessage
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import withdraw.addcard.WithdrawAddCardRepository as AddCardInteractor
import withdraw.addcard.model.AddCardResult
import withdraw.addcard.model.AddCardResult.ErrorReason
import withdrawres.WithdrawStrings

class WithdrawAddCardPresenter(
    private val addCardInteractor: AddCardInteractor,
    presenterFacade: ModelProvider,
) : BasePresenter<AddCardContract>(presenterFacade), WithdrawAddCardContract {

    /**
     * Progress is hidden before dispatch, so the success callback or error dialog arrives with no
     * spinner left on screen.
     */
    override fun onAddCardRequested(params: AddCardParameters2) {
        launchWithDefaultErrorHandling {
            runOnView { it.showProgress() }

            val result = addCardInteractor.addCard(params)

            runOnView { it.hideProgress() }

            dispatchAddCardResult(result)
        }
    }

    override fun loadSupportedCards(supportedCards: List<CardType>) {
        runOnView { it.showSupportedCards(supportedCards = supportedCards) }
    }

    /**
     * Success is matched as a single value, while Error is a subtype carrying the reason and cause
     * used below.
     */
    private fun dispatchAddCardResult(result: AddCardResult) = when (result) {
        AddCardResult.Success -> {
            runOnView { it.onAddCardSucceeded() }
        }
        is AddCardResult.Error -> handleAddCardError(result)
    }

    /**
     * Known reasons map to fixed messages under the default title, except the unsupported-country
     * case, which also sets a title; OTHER is passed with its cause to onError.
     */
    private fun handleAddCardError(result: AddCardResult.Error) = when (result.reason) {
        ErrorReason.INVALID_CARD -> runOnView {
            it.showErrorDialog(errorMessage = CardErrorMessage.invalidCardError)
        }
        ErrorReason.CARD_BRAND_ISSUER_COUNTRY_NOT_SUPPORTED -> runOnView {
            it.showErrorDialog(
                title = CardErrorMessage.countryNotSupportedTitle,
                errorMessage = CardErrorMessage.countryNotSupportedError,
            )
        }
        ErrorReason.EXPIRED_CARD -> runOnView {
            it.showErrorDialog(errorMessage = WithdrawStrings.expiredCardError)
        }
        ErrorReason.PAYMENT_INSTRUMENT_ALREADY_EXISTS -> runOnView {
            it.showErrorDialog(errorMessage = WithdrawStrings.cardAlreadyExistsError)
        }
        ErrorReason.CARDS_MAX_NUMBER_EXCEEDED -> runOnView {
            it.showErrorDialog(errorMessage = WithdrawStrings.cardsMaxNumberExceededError)
        }
        ErrorReason.CANNOT_ADD_SKRILL_CARD -> runOnView {
            it.showErrorDialog(errorMessage = WithdrawStrings.cannotAddSkrillCardError)
        }
        ErrorReason.OTHER -> onError(result.cause)
    }
}
