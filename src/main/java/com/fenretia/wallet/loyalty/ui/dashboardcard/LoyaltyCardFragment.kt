/*
 * Shows a dashboard card for the user's loyalty points: the presenter hides it, shows a retry
 * label, or shows a formatted points balance by calling the LoyaltyCardActions methods. The
 * overridden bindingInflater and viewModelClass give the base class the binding and presenter
 * types. Each onResume asks the presenter to load loyalty info. Clicks on the card root go back to
 * the presenter, and showLoyaltyConfig hands the config to the injected navigator to open the
 * rewards tab.
 */
package com.fenretia.wallet.loyalty.ui.dashboardcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import annotations.MethodMarker
import com.fenretia.wallet.loyalty.databinding.FragmentLoyaltyCardBinding
import app.format.formatLong
import javax.inject.Inject
import app.loyalty.ui.HiltLoyaltyCardBase
import app.loyalty.ui.LoyaltyCardActions
import app.loyalty.ui.LoyaltyCardContract
import app.model5.LoyaltyConfig
import app.navigation.Navigator
import app.resources7.ResourceIds

class LoyaltyCardFragment :
    HiltLoyaltyCardBase<LoyaltyCardActions, LoyaltyCardContract, FragmentLoyaltyCardBinding>(),
    LoyaltyCardActions {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoyaltyCardBinding =
        FragmentLoyaltyCardBinding::inflate
    override val viewModelClass: Class<LoyaltyCardContract> =
        LoyaltyCardContract::class.java

    @Inject
    lateinit var dashboardFlow: Navigator

    companion object {
        @MethodMarker
        fun newInstance() = LoyaltyCardFragment()
    }

    override fun showLoyaltyUnavailable() {
        viewBinding.root.visibility = View.GONE
    }

    override fun showLoyaltyRetry() {
        viewBinding.root.visibility = View.VISIBLE
        // Click listener registered through the AppDynamics agent
        com.appdynamics.eumagent.runtime.c.C(viewBinding.root) {
            presenter.onLearnMoreClicked()
        }
        viewBinding.loyaltyPoints.setLabelText(
            ResourceIds.loyaltyCardLabel
        )
    }

    override fun showPoints(points: Long) {
        val formattedPoints = points.formatLong()
        // The same formatted string is put into the template and passed as the bold part, so the
        // bolded span always matches the number shown.
        viewBinding.loyaltyPoints.setLabelTextWithBoldParts(
            getString(
                ResourceIds.loyaltyPointsFormat,
                formattedPoints
            ),
            formattedPoints
        )
        viewBinding.root.visibility = View.VISIBLE
        // Click listener registered through the AppDynamics agent
        com.appdynamics.eumagent.runtime.c.C(viewBinding.root) {
            presenter.onPointsEarned(points)
        }
    }

    override fun showLoyaltyConfig(loyaltyConfig: LoyaltyConfig) {
        dashboardFlow.openRewardsTab(requireActivity(), loyaltyConfig)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the card is reloaded each time the fragment
        // returns to the foreground.
        presenter.loadLoyaltyInfo()
    }
}
