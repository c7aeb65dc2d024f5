/*
 * Shows a searchable list of crypto options and a bottom sheet for picking the quote currency,
 * with the presenter deciding what to display. The presenter pushes data through the view
 * callbacks. Some callbacks only cache lists (exchange options, crypto currencies, all options),
 * and the activity hands those lists back on each query change or quote selection. onCreate must
 * finish every setup step before loadData runs, because the presenter's callbacks use lateinit
 * adapters and the sheet.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoSearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.ActivityCryptoSearchBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.Currency
import com.solvibex.skrillpayments.v2.data.model.exchange.CryptoExchangeOptions
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.CryptoInfoActivity
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.BottomSheetWithRecyclerViewDialogFragment

class CryptoSearchActivity :
    BaseMvpActivity<CryptoSearchView, CryptoSearchPresenter>(),
    CryptoSearchView, QuoteCurrenciesAdapter.Listener {

    private lateinit var binding: ActivityCryptoSearchBinding
    private lateinit var cryptoOptionsAdapter: CryptoOptionsAdapter
    private lateinit var quoteCurrenciesAdapter: QuoteCurrenciesAdapter
    private lateinit var quoteCurrenciesBottomSheet: BottomSheetWithRecyclerViewDialogFragment<QuoteCurrenciesAdapter.Item>

    /**
     * These caches start empty, so a query typed before the presenter fills them is run against
     * empty lists.
     */
    private var cryptoCurrencies: List<Currency> = listOf()
    private var exchangeOptions: List<CryptoExchangeOptions> = listOf()
    /**
     * This is the unfiltered source passed on every query change; showCryptoOptions only displays
     * the filtered result, so each search starts from the full set.
     */
    private var allCryptoOptions: List<CryptoOption> = listOf()

    override val presenterClass: Class<CryptoSearchPresenter> get() {
        return CryptoSearchPresenter::class.java
    }

    companion object {
        @JvmStatic
        fun createIntent(from: Context): Intent {
            // This builds the intent and also starts the activity, then returns the same intent;
            // calling startActivity with it again would launch a second time.
            return Intent(from, CryptoSearchActivity::class.java)
                .also { from.startActivity(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned first because every setup method below reads from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crypto_search)

        setupToolbar(R.id.toolbar, true)
        setupSearch()
        setupQuoteCurrencyClick()
        setupQuoteCurrenciesSheet()
        setupCryptoOptionsList()

        // This runs last so the adapters and sheet exist before the presenter calls the show
        // methods.
        presenter.loadData()
    }

    private fun setupCryptoOptionsList() {
        cryptoOptionsAdapter = CryptoOptionsAdapter(object : CryptoOptionsAdapter.Listener {
            override fun onItemClick(item: CryptoOption) {
                presenter.onCryptoOptionSelected(item)
            }
        })

        binding.rvCryptoOptions.layoutManager = LinearLayoutManager(this)
        binding.rvCryptoOptions.adapter = cryptoOptionsAdapter
    }

    private fun setupQuoteCurrenciesSheet() {
        // The adapter starts empty and gets its rows from showQuoteCurrencies; with the activity
        // as listener, a picked row comes back through onQuoteCurrencySelected.
        quoteCurrenciesAdapter = QuoteCurrenciesAdapter(mutableListOf(), this)
        quoteCurrenciesBottomSheet = BottomSheetWithRecyclerViewDialogFragment.newInstance(R.string.currency)
        quoteCurrenciesBottomSheet.setAdapter(quoteCurrenciesAdapter)
    }

    private fun setupQuoteCurrencyClick() {
        // Click listener registered through the AppDynamics instrumentation hook
        com.appdynamics.eumagent.runtime.c.w(binding.tvQuoteCurrency, View.OnClickListener {
            // Opening the sheet is left to the presenter, which replies through
            // toggleQuoteCurrenciesSheet.
            presenter.onQuoteCurrencyClicked()
        })
    }

    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    override fun onQuoteCurrencySelected(selectedQuoteCurrency: String) {
        // The cached lists go back to the presenter, so it works from what it last sent through
        // showExchangeOptions and setCryptoCurrencies.
        presenter.selectQuoteCurrency(selectedQuoteCurrency, exchangeOptions, cryptoCurrencies)
    }

    private fun setupSearch() {
        binding.searchView.setOnQuerySexyTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                presenter.onQueryChanged(newText, allCryptoOptions)
                // Filtering runs on every keystroke against allCryptoOptions. Returning false
                // leaves the SearchView's default handling in place, which is also why submit adds
                // nothing.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })
    }

    override fun showCryptoOptions(cryptoOptions: List<CryptoOption>) {
        cryptoOptionsAdapter.setItems(cryptoOptions)
    }

    override fun showNoResults(isVisible: Boolean) {
        // Exactly one of the two views is visible: true hides the list and shows the message,
        // false does the reverse.
        binding.rvCryptoOptions.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.tvNoResults.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun toggleQuoteCurrenciesSheet(isVisible: Boolean) {
        if (isVisible) {
            quoteCurrenciesBottomSheet.show(supportFragmentManager, "BottomSheetWithRecyclerViewDialogFragment")
        } else if (quoteCurrenciesBottomSheet.isAdded) {
            quoteCurrenciesBottomSheet.dismiss()
        }
    }

    override fun showQuoteCurrencies(currencies: List<CurrencyItem>) {
        quoteCurrenciesAdapter.setItems(currencies)
    }

    override fun showQuoteCurrency(quoteCurrency: String) {
        binding.tvQuoteCurrency.text = quoteCurrency
    }

    override fun showExchangeOptions(exchangeOptions: List<CryptoExchangeOptions>) {
        // This only stores the list for later quote-currency selection; nothing is drawn here.
        this.exchangeOptions = exchangeOptions
    }

    override fun setCryptoCurrencies(cryptoCurrencies: List<Currency>) {
        this.cryptoCurrencies = cryptoCurrencies
    }

    override fun setAllCryptoOptions(allCryptoOptions: List<CryptoOption>) {
        this.allCryptoOptions = allCryptoOptions
    }

    override fun openCryptoInfo(baseCurrencyId: String, quoteCurrencyId: String) {
        // The ids come from the presenter's handling of the tapped option and the current quote
        // currency.
        CryptoInfoActivity.start(this, baseCurrencyId, quoteCurrencyId)
    }
}
