/*
 * Drives the review screen. loadReviewAndDetails pushes the mapped review list, plus each fee that
 * is present, to the view. applyForCard shows progress, then submits a physical card application
 * inside a coroutine. On success the view hides progress and opens the new card's details; a
 * session-expired error hides progress and shows a message dialog, while a default error goes to
 * the base onError. Dialog ids returned through onDialogResult open the help center (1) or the
 * personal info screen built from the stored selection (2).
 */
package com.fenretia.wallet.prepaid.ui.reviewanddetails

import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardApplyV2Response
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardReviewAndDetailsMapper
import error.ui.ErrorUiMapper
import error.ui.ErrorUiState
import app.prepaidcard.PrepaidCardPersonalInfoConfiguration
import app.prepaidcard.ReviewAndDetailsConfiguration
import app.auth3.ModelProvider
import transaction.selection.SelectionState
import analytics.Logger2 as CrashTracker
internal class PrepaidCardReviewAndDetailsPresenter(
    presenterFacade: ModelProvider,
    private val prepaidCardRepository: PrepaidCardRepository,
    private val reviewAndDetailsMapper: PrepaidCardReviewAndDetailsMapper,
    private val errorTranslator: ErrorUiMapper,
    private val prepaidStorage: SelectionState,
    private val crashTracker: CrashTracker
) : BasePresenter<ReviewAndDetailsView>(presenterFacade), ReviewAndDetailsPresenter {

    override fun loadReviewAndDetails(reviewAndDetails: ReviewAndDetailsConfiguration) {
        applyOnView {
            showReviewDetails(reviewAndDetails, this)
        }
        // Each fee row is shown only when its formatted string is non-null; a null fee leaves that
        // row untouched.
        reviewAndDetails.formattedCardFee?.let { value ->
            applyOnView {
                showApplicationFee(value, this)
            }
        }
        reviewAndDetails.formattedDeliveryFee?.let { value ->
            applyOnView {
                showDeliveryFeeView(value, this)
            }
        }

        reviewAndDetails.formattedTotalFee?.let { value ->
            applyOnView {
                showTotalFeeView(value, this)
            }
        }
    }

    private fun showReviewDetails(reviewAndDetails: ReviewAndDetailsConfiguration, view: ReviewAndDetailsView) {
        val list = reviewAndDetailsMapper.buildReviewItems(reviewAndDetails)
        view.showRoundedListView(list)
    }

    private fun showApplicationFee(cardApplicationFeeAndAmount: String, view: ReviewAndDetailsView) {
        view.showCardApplicationFee(cardApplicationFeeAndAmount)
    }

    private fun showDeliveryFeeView(deliveryFeeAmount: String, view: ReviewAndDetailsView) {
        view.showDeliveryFee(deliveryFeeAmount)
    }

    private fun showTotalFeeView(totalFeeAmount: String, view: ReviewAndDetailsView) {
        view.showTotalFee(totalFeeAmount)
    }

    override fun applyForCard(userCardInformation: ReviewAndDetailsConfiguration) {
        // A null currency falls back to "USD" before the request is built, so the request always
        // carries a currency.
        val cardCurrency = userCardInformation.cardCurrency ?: "USD"
        applyOnView {
            showLoading(this)
        }
        // Resolves to the private overload, which takes the currency string first.
        applyForCard(cardCurrency, userCardInformation)
    }

    private fun showLoading(view: ReviewAndDetailsView) {
        view.showProgress()
    }

    private fun applyForCard(cardCurrency: String, userCardInformation: ReviewAndDetailsConfiguration) {
        launch {
            // Failures from both the mapper and the repository call end up in onFailure.
            runCatching {
                prepaidCardRepository.applyForPhysicalCard(
                    reviewAndDetailsMapper.toApplyPhysicalRequest(cardCurrency, userCardInformation)
                )
            }.onSuccess { response ->
                applyOnView { showApplySuccess(response, this) }
                // The success event is tracked after the view update has been requested.
                AnalyticsTracker.trackEvent(analyticsTracker, "ppmc_application_success")
            }.onFailure { error ->
                when (val errorState = errorTranslator.mapError(error)) {
                    is ErrorUiState.SessionExpiredError -> {
                        // Progress is hidden and the error's dialog is shown; the user's choice
                        // comes back through onDialogResult.
                        applyOnView { showApplyFailure(errorState, this) }
                    }
                    is ErrorUiState.DefaultError -> {
                        // Default errors are handed to the BasePresenter error handling.
                        onApplyError(error)
                    }
                }
            }
        }
    }

    private fun showApplySuccess(
        response: PrepaidCardApplyV2Response,
        view: ReviewAndDetailsView
    ) {
        view.hideProgress()
        // The cardId from the apply response is the card that the prepaid tab opens on.
        view.openCardDetails(response.cardId)
    }

    private fun showApplyFailure(errorState: ErrorUiState.SessionExpiredError, view: ReviewAndDetailsView) {
        view.hideProgress()
        view.showMessageDialog(errorState.dialogUiModel)
    }

    private fun onApplyError(error: Throwable) {
        onError(error)
    }

    /**
     * Ids other than 1 and 2 do nothing.
     */
    override fun onDialogResult(dialogId: Int) {
        when (dialogId) {
            1 -> {
                applyOnView { openHelpCenterView(this) }
            }
            2 -> {
                // The personal info configuration comes from the shared selection state, not from
                // this screen's configuration.
                val configuration = prepaidStorage.selected
                if (configuration != null) {
                    applyOnView {
                        openPersonalInfoView(configuration, this)
                    }
                } else {
                    // With no stored selection, nothing opens; the problem is only logged to the
                    // crash tracker.
                    crashTracker.logError(IllegalArgumentException("Personal info configuration is null"))
                }
            }
        }
    }

    private fun openPersonalInfoView(personalInfo: PrepaidCardPersonalInfoConfiguration, view: ReviewAndDetailsView) {
        view.openPersonalInfo(personalInfo)
    }

    private fun openHelpCenterView(view: ReviewAndDetailsView) {
        view.openHelpCenter()
    }
}
