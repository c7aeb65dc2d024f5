/*
 * Drives the add-card deposit screen. init sets the title, shows either the plain form or the
 * auto-top-up form with its disclaimer, and loads the accepted card types. showLimits then submits
 * the card through addCard, which sends the request, tracks a success event and reloads deposit
 * option groups before telling the view the card was added. onError turns the known add-card
 * exceptions into view messages and passes any other throwable to the base presenter. Every view
 * update is built as a lambda over AddCardView and handed to applyOnView.
 */
package com.fenretia.wallet.deposit.ui.addcard

import app.addcard.AddCardUseCase
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import card.model.AddCardParameters
import com.fenretia.wallet.cardmanagement.addcard.errors.CardErrorMessage
import app.cardtype.CardTypeMapper
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.cardmanagement.addcard.data.network.error.AddCardDataException
import com.fenretia.wallet.cardmanagement.addcard.data.network.model.AddCardParametersRequest
import com.fenretia.wallet.cardmanagement.addcard.data.network.model.AddCardResponse
import com.fenretia.wallet.components.disclaimer.DisclaimerView
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.ui.DepositSession
import deposit.addcard.DepositAddCardView
import app.auth3.ModelProvider
import kyc.KycRules
import deposit6.CardDepositOption
import deposit6.PaymentMethodType
import session.SessionStorage
import strings.AppResources
import deposit.verification.BaseDepositPresenter

/**
 * The first three constructor parameters are passed straight to BaseDepositPresenter; the rest are
 * kept for the add-card flow.
 */
class DepositAddCardPresenter(
    kycStatusHelper: KycRules,
    presenterFacade: ModelProvider,
    sessionStorage: SessionStorage,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val addCardRepository: AddCardUseCase,
    private val acceptedCardMapper: CardTypeMapper,
    private val depositSession: DepositSession,
    private val resources: Resources
) : BaseDepositPresenter<AddCardView>(
    sessionStorage,
    kycStatusHelper,
    presenterFacade
), DepositAddCardView {

    override fun showLimits(
        params: AddCardParameters,
        isGamblingPurpose: Boolean,
        limitsCurrency: String
    ) {
        // The progress indicator shown here is hidden either by onAddCardSucceeded or by onError.
        applyOnView(showLoading())

        // isGamblingPurpose is forwarded here, so addCard reports the caller's value
        launchWithErrorHandling { addCard(params, limitsCurrency, isGamblingPurpose) }
    }

    /**
     * The steps run in a fixed order: request, analytics, reload, then success. If the reload
     * throws, the event is already tracked but the view is never told of success.
     */
    private suspend fun addCard(
        addCardParameters: AddCardParameters,
        limitsCurrency: String,
        isGamblingPurpose: Boolean = false
    ) {
        // Maps the domain parameters to the network request field by field; cardNickname becomes
        // nickname.
        addCardParameters.run {
            AddCardParametersRequest(
                type = type, number = number, expiryMonth = expiryMonth,
                expiryYear = expiryYear, storeCardConsent = storeCardConsent, nickname = cardNickname
            )
        }
            .let { addCardRepository.addCard(it) }
            .also {
                // The event label is the brand returned by the server response, not the brand the
                // user typed.
                analyticsTracker.track(
                    AnalyticsTrackerEvent.Builder()
                        .eventName(EVENT_SUCCESSFUL_ADD_CARD)
                        .label(it.brand)
                        .build()
                )
            }
            .let { reloadDepositOptions(limitsCurrency, it, isGamblingPurpose) }
    }

    override fun init(shouldShowUnavailableMethodDialog: Boolean) {
        applyOnView(showTitle())

        // A null depositContext or a null origin fails this comparison, so the plain form is
        // shown.
        if (depositSession.depositContext
                ?.origin == "AUTO_TOP_UP"
        ) {
            // The auto-top-up path forces save-card consent to true and attaches an info-type
            // disclaimer.
            showAutoTopUpDisclaimer()
        } else {
            applyOnView(showAddCardOptions())
        }

        // The dialog is shown in addition to the form, not instead of it.
        if (shouldShowUnavailableMethodDialog) {
            applyOnView(showUnavailableMethodDialog())
        }

        launchCoroutine {
            // runCatching swallows any failure from the lookup, so the screen stays usable with no
            // accepted-card list and no error shown.
            runCatching {
                depositOptionsRepository.getPaymentGroup(PaymentMethodType.ADDCARD)
            }.onSuccess { paymentGroup ->
                // No cached card group shows no accepted cards either.
                paymentGroup?.let { applyOnView { view -> view.showAcceptedCards(acceptedCardMapper.toCardTypes(it)) } }
            }
        }
    }

    override fun onError(throwable: Throwable) {
        // Loading is hidden before the branch, so every error path, including the delegated one,
        // clears progress first.
        applyOnView(hideLoading())

        // Each branch matches a single exception object by equality, so any other
        // AddCardDataException value falls to the base presenter.
        when (throwable) {
            AddCardDataException.InvalidParameter -> applyOnView(showInvalidCardError())
            AddCardDataException.ExpiredCard -> applyOnView(showCardExpiredError())
            AddCardDataException.PaymentInstrumentAlreadyExists -> applyOnView(showDuplicateCardError())
            AddCardDataException.CardsMaxNumberExceeded -> applyOnView(showCardLimitError())
            AddCardDataException.CannotAddSkrillCard -> applyOnView(showCardDeclinedError())
            AddCardDataException.CustomerCountryNotSupported -> applyOnView(showCardNotSupportedError())
            // Unlike the other known errors, this one shows the generic error state rather than a
            // specific message.
            AddCardDataException.CardBrandIssuerCountryNotSupported -> applyOnView(showGenericError())
            else -> super.onError(throwable)
        }
    }

    /**
     * Each of these factories returns a lambda that applyOnView later runs against the attached
     * view.
     */
    private fun showTitle() = { view: AddCardView ->
        view.setTitle(AppResources.addCardTitle)
    }

    private fun showCardNotSupportedError() = { view: AddCardView ->
        view.showErrorMessage(AppResources.cardNotSupportedError)
    }

    private fun showCardDeclinedError() = { view: AddCardView ->
        view.showErrorMessage(AppResources.cardDeclinedError)
    }

    private fun showCardLimitError() = { view: AddCardView ->
        view.showErrorMessage(AppResources.cardLimitError)
    }

    private fun showCardExpiredError() = { view: AddCardView ->
        view.showErrorMessage(AppResources.cardExpiredError)
    }

    private fun showDuplicateCardError() = { view: AddCardView ->
        view.showErrorMessage(AppResources.duplicateCardError)
    }

    private fun showInvalidCardError() = { view: AddCardView ->
        view.showErrorMessage(CardErrorMessage.invalidCardError)
    }

    private fun showLoading() = { view: AddCardView ->
        view.showProgress()
    }

    private fun showUnavailableMethodDialog() = { view: AddCardView ->
        view.showUnavailableMethod()
    }

    private fun showGenericError() = { view: AddCardView ->
        view.showGenericErrorState()
    }

    private fun hideLoading() = { view: AddCardView ->
        view.hideProgress()
    }

    private fun showAddCardOptions() = { view: AddCardView ->
        view.showAddCardFragment()
    }

    private fun showAutoTopUpDisclaimer() {
        applyOnView { view ->
            view.showAddCardFragment(
                true,
                resources.getString(AppResources.autoTopUpDisclaimer),
                DisclaimerView.DisclaimerType.TYPE_INFO
            )
        }
    }

    /**
     * Hides progress and reports the new card, converting its brand to a CardDepositOption
     * constant.
     */
    private fun onAddCardSucceeded(addCardResponse: AddCardResponse, isGamblingPurpose: Boolean) =
        applyOnView { view ->
            view.run {
                hideProgress()
                // The brand is uppercased before valueOf, so "visa" becomes "VISA". A null brand
                // becomes an empty name, and valueOf throws IllegalArgumentException for any name
                // without a matching constant.
                showCardAdded(
                    CardDepositOption.valueOf(addCardResponse.brand.orEmpty().uppercase()),
                    addCardResponse.id.toString(),
                    isGamblingPurpose
                )
            }
        }

    private suspend fun reloadDepositOptions(
        limitsCurrency: String,
        addCardResponse: AddCardResponse,
        isGamblingPurpose: Boolean
    ) {
        // This call suspends until the reload finishes, so the view shows the card only after the
        // deposit option groups are refreshed.
        depositOptionsRepository.loadDepositOptionGroups(limitsCurrency, "")
        onAddCardSucceeded(addCardResponse, isGamblingPurpose)
    }

    companion object {
        /**
         * Exposed for tests so they can check the tracked event name.
         */
        @VisibleForTesting
        const val EVENT_SUCCESSFUL_ADD_CARD = "successful_add_card"
    }
}
