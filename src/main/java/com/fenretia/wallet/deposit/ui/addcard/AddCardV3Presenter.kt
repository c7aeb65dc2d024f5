/*
 * Drives the add-card screen. init loads the add-card deposit options and, once they arrive, may
 * show or hide a US warning disclaimer, while onAddCardRequested submits the entered card.
 * Submission either goes straight to the add-card repository or first asks the instrument
 * repository whether the card may be used for the chosen purpose, and stops with a mapped
 * disclaimer if it may not. After a card is added, the presenter logs an analytics event,
 * refreshes deposit options and only then reports success, while handleError turns known
 * AddCardError values into messages.
 */
package com.fenretia.wallet.deposit.ui.addcard

import android.content.res.Resources
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import com.fenretia.wallet.cardmanagement.addcard.data.network.model.AddCardParametersRequest
import com.fenretia.wallet.cardmanagement.addcard.data.network.model.AddCardResponse
import com.fenretia.wallet.deposit.ui.base.BaseDepositPresenter
import com.fenretia.wallet.shared.utils.CountryUtils
import addcarddata.AddCardRepository
import addcarderror.AddCardError
import validation.AddCreditCardValidator
import kyc.KycStatusHelper
import cardinput.AddCardParams
import depositdata.DepositInstrumentRepository
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import depositdata.RemoteConfig
import depositmodel.CardBrand
import depositmodel.DepositOptionType
import depositmodel.DepositOptions
import disclaimer.DisclaimerMapper
import disclaimermodel.DisclaimerInfo
import addcardview.AddCardContract
import addcardview.AddCardView
import cardmapper.AcceptedCardMapper
import app.auth3.ModelProvider as PresenterFacade
import depositresources.DepositStrings
import commonresources.CommonStrings
import session.SessionStorage

/**
 * Presenter for AddCardView. The first three constructor arguments go only to
 * BaseDepositPresenter, and the rest serve the add-card flow and the nested view actions, which
 * reach acceptedCardMapper and resources through a presenter reference.
 */
class AddCardV3Presenter(
    kycStatusHelper: KycStatusHelper,
    presenterFacade: PresenterFacade,
    sessionStorage: SessionStorage,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val addCardRepository: AddCardRepository,
    private val acceptedCardMapper: AcceptedCardMapper,
    private val addCreditCardValidator: AddCreditCardValidator,
    private val depositInstrumentRepository: DepositInstrumentRepository,
    private val disclaimerMapper: DisclaimerMapper,
    private val remoteConfig: RemoteConfig,
    private val resources: Resources
) : BaseDepositPresenter<AddCardView>(sessionStorage, kycStatusHelper, presenterFacade), AddCardContract {

    /**
     * The title and currency are applied at once, and the deposit options load in a coroutine.
     * runCatching drops a failed fetch, so nothing more is shown and the disclaimer check does not
     * run.
     */
    override fun init() {
        applyOnView {
            setTitle(DepositStrings.addCardTitle)
            setCurrency(remoteConfig.defaultCurrency())
        }
        launchCoroutine {
            runCatching {
                depositOptionsRepository.fetchDepositOptions(DepositOptionType.ADDCARD)
            }.onSuccess { depositInstrument ->
                applyOnView(ShowDepositInstrument(this@AddCardV3Presenter, depositInstrument))
                // Runs only after the instrument view update has been queued, so the disclaimer
                // decision always follows a successful fetch.
                updateUsWarningDisclaimer()
            }
        }
    }

    /**
     * Loading is hidden before the work starts. The add itself runs inside
     * launchWithErrorHandling, so a thrown repository error ends the flow before any success view.
     */
    override fun onAddCardRequested(params: AddCardParams, isGamblingPurpose: Boolean, limitsCurrency: String, defaultsMask: Int) {
        applyOnView(HideLoading)
        launchWithErrorHandling {
            // With the remote flag on, the card is added without the purpose check
            if (remoteConfig.isPurposeVerificationSkipped()) {
                // The purpose is passed as false here whatever isGamblingPurpose the caller sent,
                // so the success view also receives false.
                addCard(params, limitsCurrency, false)
            } else {
                addCardWithPurposeVerification(params, isGamblingPurpose, limitsCurrency)
            }
        }
    }

    /**
     * Errors are cleared first so a new message never sits beside an old one. Each branch compares
     * throwable with an AddCardError value by equality, and anything unmatched goes to the base
     * presenter.
     */
    override fun handleError(throwable: Throwable) {
        applyOnView(ClearViewErrors)
        when (throwable) {
            AddCardError.CardDeclined -> applyOnView(ShowCardDeclinedError)
            AddCardError.LimitExceeded -> applyOnView(ShowLimitExceededError)
            AddCardError.DuplicateCard -> applyOnView(ShowDuplicateCardError)
            AddCardError.InvalidCard -> applyOnView(ShowInvalidCardError)
            AddCardError.NetworkFailure -> applyOnView(ShowNetworkError)
            AddCardError.ServerFailure -> applyOnView(ShowServerError)
            else -> super.handleError(throwable)
        }
    }

    /**
     * Copies the six card fields, in this order, into the request. The analytics event carries the
     * brand from the response, and success is shown only after the deposit options are refreshed,
     * so a failed refresh stops the flow before the success view.
     */
    private suspend fun addCard(params: AddCardParams, limitsCurrency: String, isGamblingPurpose: Boolean) {
        val request = AddCardParametersRequest(
            params.holderName,
            params.cardNumber,
            params.expiryMonth,
            params.expiryYear,
            params.securityCode,
            params.billingCountry
        )
        val addCardResponse = addCardRepository.addCard(request)
        analyticsTracker().track(AnalyticsEvent.AnalyticsEventBuilder().eventName("successful_add_card").cardBrand(addCardResponse.brand).build())
        reloadDepositOptions(limitsCurrency, addCardResponse, isGamblingPurpose)
    }

    /**
     * The validator normalizes the card number before verification. When the result is not
     * allowed, errors are cleared, a message appears only if the result carries an error, and the
     * card is not added in either case.
     */
    private suspend fun addCardWithPurposeVerification(params: AddCardParams, isGamblingPurpose: Boolean, limitsCurrency: String) {
        val cardIdentifier = addCreditCardValidator.normalizeCardNumber(params.cardNumber)
        val verificationResult = depositInstrumentRepository.verifyCardPurpose(cardIdentifier, isGamblingPurpose)
        if (!verificationResult.isAllowed) {
            applyOnView(ShowAddCardViewDefault)
            verificationResult.error?.let { error ->
                val disclaimerInfo = disclaimerMapper.map(error)
                applyOnView(ShowCardErrorMessage(this, disclaimerInfo.message, disclaimerInfo))
            }
            return
        }
        addCard(params, limitsCurrency, isGamblingPurpose)
    }

    private fun showAddCardResult(addCardResponse: AddCardResponse, isGamblingPurpose: Boolean) {
        applyOnView(ShowAddCardSuccess(addCardResponse, isGamblingPurpose))
    }

    /**
     * The refresh comes first so the options are current before the success view runs.
     */
    private suspend fun reloadDepositOptions(limitsCurrency: String, addCardResponse: AddCardResponse, isGamblingPurpose: Boolean) {
        depositOptionsRepository.refreshDepositOptions(limitsCurrency, "")
        showAddCardResult(addCardResponse, isGamblingPurpose)
    }

    /**
     * With the remote flag off, neither action is sent, so the disclaimer stays in whatever state
     * the view already had.
     */
    private fun updateUsWarningDisclaimer() {
        if (remoteConfig.isUsWarningDisclaimerEnabled()) {
            if (CountryUtils.isUsCountry(userSession().countryCode())) {
                applyOnView(UsWarningDisclaimerAction)
            } else {
                applyOnView(HideUsWarningAction)
            }
        }
    }

    private object UsWarningDisclaimerAction : (AddCardView) -> Unit {
        override operator fun invoke(view: AddCardView) {
            view.showUsWarningDisclaimer()
        }
    }

    private object HideUsWarningAction : (AddCardView) -> Unit {
        override operator fun invoke(view: AddCardView) {
            view.hideUsWarningDisclaimer()
        }
    }

    /**
     * Holds the presenter only to reach its private acceptedCardMapper, which turns the fetched
     * options into what the view shows.
     */
    private class ShowDepositInstrument(
        val presenter: AddCardV3Presenter,
        val depositOptions: DepositOptions
    ) : (AddCardView) -> Unit {
        override operator fun invoke(view: AddCardView) {
            view.showDepositInstrument(presenter.acceptedCardMapper.map(depositOptions))
        }
    }

    private class ShowAddCardSuccess(
        val response: AddCardResponse,
        val isGamblingPurpose: Boolean
    ) : (AddCardView) -> Unit {
        /**
         * The brand is uppercased before CardBrand.valueOf, so "visa" is looked up as "VISA", and
         * a name matching no constant makes valueOf throw IllegalArgumentException. Errors are
         * cleared after the card is shown.
         */
        override operator fun invoke(view: AddCardView) {
            view.showCardAdded(
                CardBrand.valueOf(response.brand.orEmpty().uppercase()),
                response.cardId.toString(),
                isGamblingPurpose
            )
            view.clearErrors()
        }
    }

    private object ShowAddCardViewDefault : (AddCardView) -> Unit {
        override operator fun invoke(view: AddCardView) {
            view.clearErrors()
        }
    }

    /**
     * Uses message both as the body under the resource-based title and as the first argument of
     * the details call, with the details taken from the disclaimer info.
     */
    private class ShowCardErrorMessage(
        val presenter: AddCardV3Presenter,
        val message: String,
        val info: DisclaimerInfo
    ) : (AddCardView) -> Unit {
        override operator fun invoke(view: AddCardView) {
            view.showErrorWithTitle(presenter.resources.getString(DepositStrings.cardErrorTitle), message)
            view.showErrorDetails(message, info.details)
        }
    }

    private object HideLoading : (AddCardView) -> Unit {
        override operator fun invoke(view: AddCardView) {
            view.hideLoading()
        }
    }

    private object ClearViewErrors : (AddCardView) -> Unit {
        override operator fun invoke(view: AddCardView) {
            view.clearErrors()
        }
    }

    /**
     * Unlike the other error actions, this one takes its text from CommonStrings rather than
     * DepositStrings.
     */
    private object ShowCardDeclinedError : (AddCardView) -> Unit {
        override operator fun invoke(view: AddCardView) {
            view.showError(CommonStrings.cardDeclinedError)
        }
    }

    private object ShowLimitExceededError : (AddCardView) -> Unit {
        override operator fun invoke(view: AddCardView) {
            view.showError(DepositStrings.limitExceededError)
        }
    }

    private object ShowDuplicateCardError : (AddCardView) -> Unit {
        override operator fun invoke(view: AddCardView) {
            view.showError(DepositStrings.duplicateCardError)
        }
    }

    private object ShowInvalidCardError : (AddCardView) -> Unit {
        override operator fun invoke(view: AddCardView) {
            view.showError(DepositStrings.invalidCardError)
        }
    }

    private object ShowNetworkError : (AddCardView) -> Unit {
        override operator fun invoke(view: AddCardView) {
            view.showError(DepositStrings.networkError)
        }
    }

    private object ShowServerError : (AddCardView) -> Unit {
        override operator fun invoke(view: AddCardView) {
            view.showError(DepositStrings.serverError)
        }
    }
}
