/*
 * Screen that shows an exchange-rate breakdown. It reads the configuration from saved state or
 * from the launch intent and hands it to the presenter. The presenter then calls the show methods,
 * which fill the title and up to three rows. A row and its divider become visible only when their
 * show method runs. The configuration is saved again so a recreated screen repeats the same
 * request.
 */
package com.fenretia.wallet.crypto.ui.breakdown.exchangerate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import app.auth3.NextStep
import binding.DetailsListBinding
import crypto.breakdown.CryptoBreakdownItemUiModel
import com.fenretia.wallet.gui.components.R
import crypto.exchange.CryptoExchangeRateBreakdownConfiguration

/**
 * One key serves both the intent extra in start and the saved-state bundle, so onCreate reads
 * either source with the same name.
 */
private const val EXTRA_EXCHANGE_RATE_BREAKDOWN = "EXTRA_EXCHANGE_RATE_BREAKDOWN"

class CryptoExchangeRateBreakdownActivity : CryptoExchangeRateBreakdownBaseActivity<AdditionalDetailsContract, EvmeBexPreviewUiMapper>(), AdditionalDetailsContract {

    override val presenterClass: Class<EvmeBexPreviewUiMapper>
        get() = EvmeBexPreviewUiMapper::class.java

    override val nextStep: NextStep
        get() = NextStep.PIN

    private lateinit var binding: DetailsListBinding

    /**
     * Assigned in onCreate before any save, because onSaveInstanceState reads it.
     */
    private lateinit var configuration: CryptoExchangeRateBreakdownConfiguration

    /**
     * Fills itemThird. A null rightSubtitle skips the setter. Unlike the other two rows, this one
     * reveals no divider.
     */
    override fun showRate(rate: CryptoBreakdownItemUiModel) {
        with(binding.itemThird) {
            setLeftLabel(rate.leftTitle)
            setRightLabel(rate.rightTitle)
            rate.rightSubtitle?.let { setRightSubtitle(it) }
            isVisible = true
        }
    }

    override fun showDescription(description: String) {
        binding.titleText.text = description
    }

    override fun showRateInCustomerCurrency(rateInCustomerCurrency: CryptoBreakdownItemUiModel) {
        with(binding.itemSecond) {
            setLeftLabel(rateInCustomerCurrency.leftTitle)
            setRightLabel(rateInCustomerCurrency.rightTitle)
            rateInCustomerCurrency.rightSubtitle?.let { setRightSubtitle(it) }
            isVisible = true
        }

        binding.dividerSecond.isVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is set before presenter.initViews, because the presenter's callbacks write
        // into these views.
        binding = bindContentView(DetailsListBinding::inflate)

        setupToolbar(R.id.toolbar, true)

        // Prefer the saved state, fall back to the launching intent's extra
        configuration = savedInstanceState?.let {
            BundleCompat.getParcelable(
                it,
                EXTRA_EXCHANGE_RATE_BREAKDOWN,
                CryptoExchangeRateBreakdownConfiguration::class.java
            )
        } ?: getRequiredParcelableExtra<CryptoExchangeRateBreakdownConfiguration>(EXTRA_EXCHANGE_RATE_BREAKDOWN)

        // This runs on every creation, including recreation, so the mapping is done again each
        // time.
        presenter.initViews(configuration)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_EXCHANGE_RATE_BREAKDOWN, configuration)
    }

    override fun showExchangeRate(exchangeRate: CryptoBreakdownItemUiModel) {
        with(binding.itemFirst) {
            setLeftLabel(exchangeRate.leftTitle)
            setRightLabel(exchangeRate.rightTitle)
            exchangeRate.rightSubtitle?.let { setRightSubtitle(it) }
            isVisible = true
        }

        binding.dividerFirst.isVisible = true
    }

    companion object {
        /**
         * Entry point from other screens. The configuration travels as the extra that onCreate
         * requires when there is no saved state.
         */
        fun start(from: Activity, exchangeRateBreakdown: CryptoExchangeRateBreakdownConfiguration) {
            from.startActivity(Intent(from, CryptoExchangeRateBreakdownActivity::class.java)
                .putExtra(EXTRA_EXCHANGE_RATE_BREAKDOWN, exchangeRateBreakdown)
            )
        }
    }
}
