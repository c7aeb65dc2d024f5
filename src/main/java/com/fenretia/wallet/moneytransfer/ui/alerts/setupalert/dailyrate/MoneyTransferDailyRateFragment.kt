/*
 * Sets up the daily-rate version of the money transfer alert setup screen, which shares the
 * setup-alert binding with the target-rate version. When the view is created it hides the reset
 * button and the target-rate input, then shows the body, so only the daily-rate content stays
 * visible.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts.setupalert.dailyrate

import android.os.Bundle
import android.view.View
import es.AppResourceIds
import ms.MoneyTransferSetupAlertBinding
import us.FragmentConfiguration
import zs.BaseViewModelFragment
import zs.DailyRateViewModel

class MoneyTransferDailyRateFragment: BaseViewModelFragment<Any?, DailyRateViewModel>() {

    override fun getViewModelClass() = DailyRateViewModel::class.java

    override fun getLayoutId() = AppResourceIds.fragment_money_transfer_daily_rate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the base fragment finishes its own setup before the
        // binding is changed here.
        hideUnusedViews()
        requireBinding<MoneyTransferSetupAlertBinding>().body.visibility = View.VISIBLE
    }

    private fun hideUnusedViews() {
        with(requireBinding<MoneyTransferSetupAlertBinding>()) {
            btnReset.visibility = View.GONE
            setTargetRate.visibility = View.GONE
        }
    }

    companion object {

        /**
         * The configuration may be null and is stored in the arguments under
         * "EXTRA_CONFIGURATION", the same key the target-rate fragment uses.
         */
        fun newInstance(configuration: FragmentConfiguration?): MoneyTransferDailyRateFragment {
            return MoneyTransferDailyRateFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_CONFIGURATION", configuration)
                }
            }
        }
    }
}
