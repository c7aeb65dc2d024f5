/*
 * Drives the prepaid card education screen. showEducationSetup pushes the static education content
 * to the view. A tap on the get-card button loads apply information, maps it to a form model,
 * resolves a CardOrderState and routes that state to one view action. View updates go through
 * applyOnView from BasePresenter. When routing finds missing data, such as personal info fields or
 * the application fee, it logs the problem to crashTracker and shows a generic error.
 * showPinSetupResult continues the physical card flow after PIN setup returns.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.education

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider as PresenterFacade
import app.cardorder.state.ApplicationStatusMapper
import app.cardorder.state.CardOrderState
import app.cards3.DisclaimerType
import app.cards3.FeeType
import app.inject.prepaid.PrepaidCardEducationContract
import app.payment2.findFeeByType
import app.prepaid.mapper.ApplyInfoMapper
import app.prepaid.mapper.BillingModelMapper
import app.prepaid.mapper.PrepaidCardFormMapper
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardEducationConfiguration
import app.cydefen.PrepaidCardPinSetupResult
import app.resources.PrepaidResourceIds
import analytics.Logger2
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import paymentoptions.GooglePayEligibilityGate
import session.CountryRepository

/**
 * The injected mappers each build one view model from the same PrepaidCardApplyInfoModel. The
 * eligibility gate is consulted only to decide whether the card info hint is shown.
 */
class PrepaidCardEducationPresenter(
    presenterFacade: PresenterFacade,
    private val prepaidCardDashboardResolver: GooglePayEligibilityGate,
    private val repository: PrepaidCardRepository,
    private val applyFlowInteractor: ApplicationStatusMapper,
    private val applyInfoMapper: PrepaidCardFormMapper,
    private val personalInfoModelMapper: ApplyInfoMapper,
    private val deliveryAddressConfigurationMapper: BillingModelMapper,
    private val resources: Resources,
    private val crashTracker: Logger2,
    private val countryRepository: CountryRepository
) : BasePresenter<PrepaidCardEducationView>(presenterFacade), PrepaidCardEducationContract {

    /**
     * Shows the personal info step only when the model carries at least one personal info field. A
     * null list, or an empty one such as emptyList(), makes takeUnless yield null, so the elvis
     * branch logs an IllegalArgumentException and shows the error instead.
     */
    private fun loadPersonalInfo(applyInfoModel: PrepaidCardApplyInfoModel) {
        applyInfoModel.personalInfoFields?.takeUnless { it.isEmpty() }?.let {
            val personalInfoConfig = personalInfoModelMapper.toApplyUi(applyInfoModel)
            applyOnView { showPersonalInfo(personalInfoConfig) }
        } ?: applyInfoModel.let {
            crashTracker.logError(IllegalArgumentException("Missing personal info fields"))
            applyOnView { showError() }
        }
    }

    /**
     * Builds the rejection text by lowercasing the terms title and inserting it into the reapply
     * description. The same lowercased string is then passed as the clickable part, so the
     * clickable part is exactly the substring that was inserted.
     */
    private fun showTermsLink() {
        val terms = resources.getString(PrepaidResourceIds.termsTitle).lowercase()
        val description =
            resources.getString(PrepaidResourceIds.prepaidEducationReapplyDescription, terms)
        applyOnView {
            showClickableDescription(
                PrepaidResourceIds.applicationRejectTitle,
                description,
                terms
            )
        }
    }

    /**
     * Both conditions must hold: a benefit without eligibility, or eligibility without a benefit,
     * shows no hint.
     */
    private fun isWalletBenefitEligible(
        isEligibleForGoogleWallet: Boolean,
        hasWalletBenefit: Boolean
    ) = isEligibleForGoogleWallet && hasWalletBenefit

    /**
     * Only two disclaimer types produce output, and POSITIVE_BALANCE maps to showDomesticUseInfo
     * rather than to the disclaimer. Null and any other type show nothing.
     */
    private fun handleDisclaimer(disclaimer: DisclaimerType?) {
        when (disclaimer) {
            DisclaimerType.DOMESTIC_USE -> applyOnView { showDomesticUseDisclaimer() }
            DisclaimerType.POSITIVE_BALANCE -> applyOnView { showDomesticUseInfo() }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * As an expression body, this when must be exhaustive over CardOrderState, so adding a state
     * fails to compile until it gets a branch here. Most states map straight to one view call.
     * CheckList and PersonalInfo go through helpers that can log and show an error, and
     * NoApplyFlowEvent does nothing.
     */
    private fun handleCardEvent(
        applyInfoModel: PrepaidCardApplyInfoModel,
        @StringRes checkListAboutCardButtonName: Int,
        event: CardOrderState
    ) = when (event) {
        CardOrderState.CheckList -> checkCardFee(applyInfoModel, checkListAboutCardButtonName)
        CardOrderState.EditDeliveryAddress -> applyOnView { showCardDetails(applyInfoModel) }
        CardOrderState.PersonalInfo -> loadPersonalInfo(applyInfoModel)
        CardOrderState.InvalidZipCode -> applyOnView { showDialog(INVALID_ZIP_CODE_DIALOG_ID) }
        CardOrderState.PinSetup -> applyOnView { showCardOverview(applyInfoModel) }
        CardOrderState.ApplyForPhysicalCard -> applyOnView {
            navigateToApplyForPhysicalCard(applyInfoModel)
        }
        CardOrderState.ApplyForVirtualCard -> applyOnView { showPhysicalCardInfo(applyInfoModel) }
        CardOrderState.PendingApplication -> applyOnView {
            showInfoDialog(
                PrepaidResourceIds.prepaidEducationAlertTitle,
                PrepaidResourceIds.prepaidEducationAlertBody
            )
        }
        CardOrderState.RejectedApplication -> showTermsLink()
        // Only this state needs the billing model, so it is mapped here rather than for every
        // event.
        CardOrderState.DeliveryAddress -> {
            val billingModel = deliveryAddressConfigurationMapper.toBillingModel(applyInfoModel)
            applyOnView { showDeliveryAddress(billingModel) }
        }
        CardOrderState.MaxCardOrdersReached -> applyOnView {
            showInfoDialog(
                PrepaidResourceIds.notNow,
                PrepaidResourceIds.prepaidEducationAlertMaxCards
            )
        }
        CardOrderState.NoApplyFlowEvent -> Unit
    }

    /**
     * Checks only that a CARD_APPLICATION_FEE entry is present; the fee itself is never read, and
     * the whole model is handed to the view. With no such fee, the exception is logged and the
     * error is shown.
     */
    private fun checkCardFee(
        applyInfoModel: PrepaidCardApplyInfoModel,
        @StringRes checkListAboutCardButtonName: Int
    ) {
        applyInfoModel.fees.findFeeByType(FeeType.CARD_APPLICATION_FEE)
            ?.let {
                applyOnView {
                    showAboutCardButton(applyInfoModel, checkListAboutCardButtonName)
                }
            }
            ?: IllegalArgumentException("Missing APPLICATION_FEE").let {
                crashTracker.logError(it)
                applyOnView { showError() }
            }
    }

    /**
     * Progress is shown before any loading starts; the launched block hides it only after the
     * apply flow state is resolved.
     */
    override fun onGetYourCardButtonTap(educationUiModel: PrepaidCardEducationConfiguration) {
        applyOnView { showProgress() }
        // Loads the apply information and the dial prefix of its primary address country,
        // then resolves the next step of the apply flow.
        launch {
            val applyInfoResponse =
                repository.getApplyInformation(educationUiModel.program)
            // The dial prefix is looked up by the primary address country code. A null result
            // becomes an empty countryCode in the form rather than stopping the flow.
            val dialPrefix = countryRepository.fetchDialPrefixById(
                applyInfoResponse.primaryAddress.countryCode
            )
            val applyInfoModel = applyInfoMapper.toCardApplyForm(
                prepaidCardInfoResponse = applyInfoResponse,
                programName = educationUiModel.program,
                provider = educationUiModel.provider,
                configurationUiModel = educationUiModel.configurationUiModel,
                cardType = educationUiModel.cardType,
                countryCode = dialPrefix?.dialPrefix.orEmpty()
            )
            // The next step is chosen from the eligibility status, the card type and the required
            // actions carried by the mapped model.
            val event = applyFlowInteractor.mapState(
                applicationStatus = applyInfoModel.prepaidCardEligibilityUiModel.eligibilityStatus,
                cardType = educationUiModel.cardType,
                actions = applyInfoModel.prepaidCardEligibilityUiModel.requiredActions
            )
            // Progress is hidden before routing, so any dialog or screen opened by handleCardEvent
            // appears without the progress indicator.
            applyOnView { hideProgress() }
            handleCardEvent(
                applyInfoModel = applyInfoModel,
                checkListAboutCardButtonName = educationUiModel.checkListAboutCardButtonName,
                event = event
            )
        }
    }

    /**
     * View calls run in a fixed order: items first, then the banner for digital configurations,
     * the card info hint when eligible, any disclaimer, and showEducation last.
     */
    override fun showEducationSetup(educationConfiguration: PrepaidCardEducationConfiguration) {
        applyOnView { showItems(educationConfiguration.educationUiModels) }
        if (educationConfiguration.isDigital) {
            applyOnView { showOptionalBanner() }
        }

        if (isWalletBenefitEligible(
                isEligibleForGoogleWallet = prepaidCardDashboardResolver.isGooglePayEligible(),
                hasWalletBenefit = educationConfiguration.hasWalletBenefit
            )
        ) {
            applyOnView { showCardInfoHint() }
        }

        handleDisclaimer(educationConfiguration.disclaimer)

        applyOnView { showEducation(educationConfiguration) }
    }

    override fun finishEducation() {
        // Ends the education by asking the view to open a fixed login address rather than
        // navigating inside the app.
        applyOnView { openUrl("https://account.example/login") }
    }

    /**
     * Cancelled does nothing. Success continues to the physical card flow with the chosen PIN, but
     * only when an apply model was passed in; a null model also does nothing.
     */
    override fun showPinSetupResult(
        pinSetupResult: PrepaidCardPinSetupResult,
        applyInfoModel: PrepaidCardApplyInfoModel?
    ) {
        when (pinSetupResult) {
            PrepaidCardPinSetupResult.Cancelled -> Unit
            is PrepaidCardPinSetupResult.Success -> applyInfoModel?.let { model ->
                applyOnView {
                    navigateToApplyForPhysicalCard(
                        applyInfoModel = model,
                        cardPin = pinSetupResult.cardPin
                    )
                }
            }
        }
    }

    /**
     * Forwards to the view. Inside the block the view is the nearer receiver, so hideProgress
     * resolves to the view's method and not back to this one.
     */
    override fun hideProgress() {
        applyOnView { hideProgress() }
    }

    companion object {
        /**
         * Identifier handed to showDialog for the invalid zip code state; it is exposed so tests
         * can compare against it.
         */
        @VisibleForTesting
        const val INVALID_ZIP_CODE_DIALOG_ID = 73
    }
}
