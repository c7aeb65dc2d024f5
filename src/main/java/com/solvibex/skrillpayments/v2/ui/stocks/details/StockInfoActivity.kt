/*
 * Opens a detail screen for one stock, protected by PIN authentication. The companion start() puts
 * the base and quote currency IDs and the company name into the launching Intent. onCreate reads
 * them back, shows the company name in the toolbar, and places a StockInfoFragment built from the
 * two IDs into fragment_container.
 */
package com.solvibex.skrillpayments.v2.ui.stocks.details

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil

import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.StockInfoBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.mvp.MvpView

class StockInfoActivity : BaseMvpActivity<Any, StockInfoView>(), MvpView {

    private lateinit var binding: StockInfoBinding
    override val presenterClass: Class<StockInfoView> = StockInfoView::class.java

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_info)
        setupToolbar(R.id.toolbar, true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // A missing extra becomes an empty string rather than an error, so the fragment can
        // receive blank IDs when the activity is launched without start().
        val baseCurrencyId = intent.extras?.getString(EXTRA_BASE_CURRENCY_ID) ?: ""
        val quoteCurrencyId = intent.extras?.getString(EXTRA_QUOTE_CURRENCY_ID) ?: ""

        binding.toolbar.tvToolbarBalance.text = intent.extras?.getString(EXTRA_COMPANY_NAME) ?: ""
        TextViewCompat.setTextAppearance(binding.toolbar.tvToolbarBalance, R.style.TextAppearance_Subtitle1_Black900)

        // replace, not add, also runs when the activity is recreated, so the container ends up
        // holding one fragment even if a restored one was already there.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, StockInfoFragment.newInstance(baseCurrencyId, quoteCurrencyId))
            .commit()
    }

    companion object {

        private const val EXTRA_BASE_CURRENCY_ID = "extra_base_currency_id"
        private const val EXTRA_QUOTE_CURRENCY_ID = "extra_quote_currency_id"
        private const val EXTRA_COMPANY_NAME = "extra_company_name"

        @JvmStatic
        fun start(from: Context, baseCurrencyId: String, quoteCurrencyId: String, companyName: String) {
            val intent = Intent(from, StockInfoActivity::class.java)
            intent.putExtra(EXTRA_BASE_CURRENCY_ID, baseCurrencyId)
            intent.putExtra(EXTRA_QUOTE_CURRENCY_ID, quoteCurrencyId)
            intent.putExtra(EXTRA_COMPANY_NAME, companyName)
            from.startActivity(intent)
        }
    }
}
