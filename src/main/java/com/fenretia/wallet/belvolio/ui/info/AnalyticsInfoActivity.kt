package com.fenretia.wallet.belvolio.ui.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.auth3.NextStep
import app.auth3.ProgressErrorView
import app.viewbinding2.DisclaimerSectionBinding
import com.fenretia.wallet.belvolio.ui.info.timezone.AnalyticsTimezonesActivity
import com.solvibex.skrillpayments.R

/**
 * Explains the analytical tool: what it shows, the consent it relies on, and a link to the time
 * zones the reports are grouped by.
 */
class AnalyticsInfoActivity :
    AnalyticsInfoActivityBase<ProgressErrorView, AnalyticsInfoPresenterContract>(),
    ProgressErrorView {

    private lateinit var binding: DisclaimerSectionBinding

    override val nextStep: NextStep
        get() = NextStep.PIN

    override val presenterClass: Class<AnalyticsInfoPresenterContract> = AnalyticsInfoPresenterContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DisclaimerSectionBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setTitle(R.string.analytical_tool)

        with(binding) {
            topHeader.setTitle(R.string.analytics_title)
            title.setText(R.string.analytics_description)
            disclaimer.setText(R.string.analytics_consent_description)
            bottomHeader.setTitle(R.string.analytics_timezones_title)
            bottomHeader.showActionButton()
            bottomHeader.setActionClickListener {
                AnalyticsTimezonesActivity.start(this@AnalyticsInfoActivity)
            }
        }
    }

    companion object {
        fun start(from: Context) {
            from.startActivity(Intent(from, AnalyticsInfoActivity::class.java))
        }
    }
}
