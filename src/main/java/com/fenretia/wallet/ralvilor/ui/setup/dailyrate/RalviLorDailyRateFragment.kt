/*
 * Sets up the daily rate alert screen. newInstance puts the RateAlertConfiguration into the
 * fragment arguments under "EXTRA_CONFIGURATION". Once the view exists, the third text and input
 * are hidden and the first text is shown.
 */
package com.fenretia.wallet.ralvilor.ui.setup.dailyrate

import android.os.Bundle
import android.view.View
import app.ralvilor.RalviLorStrings
import app.ralvilor.setup.RateAlertView
import ralvilor.RateAlertConfiguration
import ralvilor.ui.hilt.HiltRalviLorSetUpFragment
import ralvilor.ui.hilt.RalviLorDailyRateViewModel

class RalviLorDailyRateFragment : HiltRalviLorSetUpFragment<RateAlertView, RalviLorDailyRateViewModel>(), RateAlertView {

    companion object {
        fun newInstance(configuration: RateAlertConfiguration): RalviLorDailyRateFragment {
            return RalviLorDailyRateFragment().apply {
                arguments = Bundle().apply {
                    // The framework keeps fragment arguments when it recreates the fragment, so
                    // the configuration is still there after recreation.
                    putParcelable("EXTRA_CONFIGURATION", configuration)
                }
            }
        }
    }

    override val viewModelClass: Class<RalviLorDailyRateViewModel> = RalviLorDailyRateViewModel::class.java
    override val layoutId: Int = RalviLorStrings.dailyRate

    private fun hideOptionalViews() {
        with(viewBinding) {
            thirdText.visibility = View.GONE
            thirdInput.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideOptionalViews()
        // This runs after super.onViewCreated and hideOptionalViews, so it is the last visibility
        // change made while the view is created.
        viewBinding.firstText.visibility = View.VISIBLE
    }
}
