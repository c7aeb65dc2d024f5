/*
 * Shows one card that opens a crypto report URL in an outside viewer and requires the PIN lock
 * step. The URL comes in as an intent extra through start and is written to the saved-state bundle
 * so it survives recreation. A card tap goes to the presenter's openReport, which calls
 * openReportUrl back on this view to fire an ACTION_VIEW intent.
 */
package com.fenretia.wallet.userprofile.ui.statements

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import activityresult.bindContentView
import activityresult.getRequiredStringExtra
import app.auth3.NextStep
import app.ui.binding.HeaderCardLayoutBinding
import app.ui.util.onClick
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.startImplicitIntent

internal class ReportsAndStatementsActivity : StatementsBaseActivity<ReportsView, ReportsPresenter>(), ReportsView {

    private lateinit var binding: HeaderCardLayoutBinding

    override val presenterClass: Class<ReportsPresenter> = ReportsPresenter::class.java

    private lateinit var cryptoReportUrl: String

    override fun getLockType(): NextStep = NextStep.PIN

    override fun openReportUrl(reportUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(reportUrl))

        startImplicitIntent(intent, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(HeaderCardLayoutBinding::inflate)
        setupToolbar(R.id.toolbar, true)
        // Saved state is read before the intent, so a recreated activity reuses the stored URL. On
        // a fresh start the extra must be present, because getRequiredStringExtra demands it.
        cryptoReportUrl = savedInstanceState?.getString(EXTRA_CRYPTO_REPORT_URL)
            ?: getRequiredStringExtra(EXTRA_CRYPTO_REPORT_URL)

        binding.cardView.onClick { onCryptoReportClicked() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_CRYPTO_REPORT_URL, cryptoReportUrl)
    }

    private fun onCryptoReportClicked() {
        presenter.openReport(cryptoReportUrl)
    }

    companion object {

        private const val EXTRA_CRYPTO_REPORT_URL = "extra_report_url"

        /**
         * CLEAR_TOP together with SINGLE_TOP reuses an instance already in the task and drops the
         * activities above it, so a second copy is not stacked.
         */
        fun start(from: Activity, reportUrl: String) = from.startActivity(
            Intent(from, ReportsAndStatementsActivity::class.java)
                .putExtra(EXTRA_CRYPTO_REPORT_URL, reportUrl)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }
}
