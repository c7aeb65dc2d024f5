/*
 * Drives the extra-item details screen. It looks up an extra item in the repository and maps it
 * with the title and enrollment state into a UI model. It then pushes the model, item count, usage
 * button and enrollment banner to the view through applyOnView. Each usage click is tracked first
 * and then routed by usage type to the Play Store, closing, loyalty redeem or enrollment. A
 * successful redeem result reloads the same item as enrolled.
 */
package com.fenretia.wallet.rentanex.ui.extradetails

import android.app.Activity.RESULT_OK
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import rentanex.repository.RentaNexRepository
import com.fenretia.wallet.rentanex.ui.extradetails.mapper.RentaNexExtraDetailsMapper
import com.fenretia.wallet.shared.utils.DisabledFlow
import com.fenretia.wallet.shared.utils.DisabledFlowsProvider
import interactor.PromoCalendarUsageEventInteractor
import loyalty.LoyaltyEnrollmentResult
import model.RentaNexExtraDetailsUiModel
import model.RentaNexUsageType
import javax.inject.Inject

internal class RentaNexExtraDetailsPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val rentaNexRepository: RentaNexRepository,
    private val extraDetailsMapper: RentaNexExtraDetailsMapper,
    private val usageEventInteractor: PromoCalendarUsageEventInteractor,
    private val disabledFlowsProvider: DisabledFlowsProvider,
) : BasePresenter<RentaNexExtraDetailsContract.View>(presenterFacade),
    RentaNexExtraDetailsContract.Presenter {

    private fun loadExtraDetails(
        extraItemId: String,
        rentaNexTitle: String,
        enrollmentSuccess: LoyaltyEnrollmentResult.EnrollmentSuccess?,
    ) {
        // If the repository returns null for this id, nothing is mapped and the screen is closed
        // instead.
        rentaNexRepository.getExtraItem(extraItemId)?.let { rentaNexExtraItem ->
            val extraDetailsUiModel =
                extraDetailsMapper.map(rentaNexTitle, rentaNexExtraItem, enrollmentSuccess)

            // A count of zero skips setItemCount, so the view is never told to show zero items.
            showItemCount(extraDetailsUiModel.itemCount)

            applyOnView { showExtraDetails(extraDetailsUiModel) }
            if (extraDetailsUiModel.isUsageAvailable) {
                applyOnView { showUsageButton(extraDetailsUiModel.usageButtonText) }
            } else {
                applyOnView { hideUsageButton() }
            }
            // The enrollment banner is decided by the passed result, not by the mapped model.
            updateRedeemVisibility(enrollmentSuccess)
        } ?: applyOnView { closeScreen() }
    }

    private fun updateRedeemVisibility(enrollmentSuccess: LoyaltyEnrollmentResult.EnrollmentSuccess?) {
        // Only a non-null result with isEnrolled true shows the banner, and null or false hides
        // it.
        if (enrollmentSuccess?.isEnrolled == true) {
            applyOnView { showEnrollmentSuccess() }
        } else {
            applyOnView { hideEnrollmentSuccess() }
        }
    }

    override fun onPromoUsageClicked(
        rentaNexAnalyticsTitle: String,
        uiModel: RentaNexExtraDetailsUiModel,
    ) {
        // Tracking runs before routing, so every click is recorded, including types that fall into
        // the no-op branch.
        usageEventInteractor.trackUsageClicked(
            rentaNexAnalyticsTitle,
            uiModel.usageType,
        )

        when (uiModel.usageType) {
            RentaNexUsageType.PLAYSTORE -> applyOnView { openPlayStore() }
            RentaNexUsageType.KNECT -> applyOnView { closeScreen() }
            RentaNexUsageType.KNECT_REDEEM -> {
                showLoyaltyRedeemIfEnabled()
            }
            RentaNexUsageType.LOYALTY_ENROLLMENT -> applyOnView { navigateToLoyaltyEnrollment() }
            else -> {
                /*no-op*/
            }
        }
    }

    private fun showLoyaltyRedeemIfEnabled() {
        // When the LOYALTY_REDEEM flow is disabled, a KNECT_REDEEM click does nothing beyond
        // tracking.
        if (!disabledFlowsProvider.isFlowDisabled(DisabledFlow.LOYALTY_REDEEM)) {
            applyOnView { navigateToLoyaltyRedeem() }
        }
    }

    override fun onRedeemResult(resultCode: Int, rentaNexTitle: String, promoItemId: String) {
        // Reload the details as enrolled once the redeem flow finished successfully
        if (resultCode == RESULT_OK) {
            // Any other result code leaves the screen unchanged, and unlike onExtraItemSelected no
            // loading state is shown before this reload.
            applyOnView {
                loadExtraDetails(
                    promoItemId,
                    rentaNexTitle,
                    LoyaltyEnrollmentResult.EnrollmentSuccess(true),
                )
            }
        }
    }

    override fun onExtraItemSelected(
        extraItemId: String,
        rentaNexTitle: String,
        enrollmentSuccess: LoyaltyEnrollmentResult.EnrollmentSuccess?,
    ) {
        // Loading is shown before the lookup, so a missing item shows loading and then closes.
        applyOnView { showLoading() }
        loadExtraDetails(extraItemId, rentaNexTitle, enrollmentSuccess)
    }

    private fun showItemCount(count: Int) {
        if (count != 0) {
            applyOnView { setItemCount(count) }
        }
    }
}
