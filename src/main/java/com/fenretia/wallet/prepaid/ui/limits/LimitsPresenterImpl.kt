/*
 * Decides which of the two limit sections the view shows from a PrepaidCardLimitsUiModel: purchase
 * limits drive the primary section and withdraw limits the secondary one. Each section is settled
 * on its own, so the view gets exactly two calls: one show-or-hide for each section.
 */
package com.fenretia.wallet.prepaid.ui.limits

import app.auth3.ModelProvider
import app.prepaidcard.PrepaidCardLimitsUiModel
import com.fenretia.wallet.base.ui.BasePresenter

class LimitsPresenterImpl(
    presenterFacade: ModelProvider
) : BasePresenter<LimitsView>(presenterFacade),
    LimitsPresenter {

    override fun loadLimits(limits: PrepaidCardLimitsUiModel) = applyLimits(limits)

    private fun applyLimits(limits: PrepaidCardLimitsUiModel) {
        // Example: purchaseLimits set and withdrawLimits null gives showPrimaryLimits followed by
        // hideSecondarySection.
        when {
            limits.purchaseLimits != null -> applyOnView { showPrimaryView(limits, this) }
            else -> applyOnView { hidePrimaryView(this) }
        }
        when {
            limits.withdrawLimits == null -> applyOnView { hideSecondaryView(this) }
            else -> applyOnView { showSecondaryView(limits, this) }
        }
    }

    private fun showPrimaryView(limits: PrepaidCardLimitsUiModel, view: LimitsView) = with(view) {
        // Reads the nullable property again, so this does nothing if purchaseLimits is null by the
        // time it runs.
        limits.purchaseLimits?.run {
            showPrimaryLimits(
                remainingLimits = remainingLimits,
                totalLimit = totalLimit,
                remainingVelocity = remainingVelocity
            )
        }
    }

    private fun hidePrimaryView(view: LimitsView) = with(view) {
        hidePrimarySection()
    }

    private fun showSecondaryView(limits: PrepaidCardLimitsUiModel, view: LimitsView) = with(view) {
        limits.withdrawLimits?.run {
            showSecondaryLimits(
                remainingLimits = remainingLimits,
                totalLimit = totalLimit,
                remainingVelocity = remainingVelocity
            )
        }
    }

    private fun hideSecondaryView(view: LimitsView) = with(view) {
        hideSecondarySection()
    }

}
