/*
 * Lists recipient countries with a search box and returns the chosen one to its caller.
 * RecipientCountriesContract puts the countries in the intent, and setupRecyclerView reads them,
 * sorts them and hands them to the adapter. Clicks and search text go to the presenter, which
 * answers through this activity's BankTransferRepository methods. Every exit goes through finish,
 * which adds a fade-out.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import activityresult.BaseActivityResultContract
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.base.ui.BaseActivity
import contract.BankTransferRepository
import contract.CountriesCurrenciesActions
import databinding.ActivityMoneyTransferRecipientCountryListBinding
import model.CurrencyInfo
import app.auth3.NextStep as AuthType
class MoneyTransferRecipientCountryListActivity :
    BaseActivity<BankTransferRepository, CountriesCurrenciesActions>(),
    BankTransferRepository {

    private lateinit var moneyTransferRecipientCountryListAdapter: MoneyTransferRecipientCountryListAdapter
    /**
     * Registered as a field so it exists before the activity starts, as registerForActivityResult
     * requires; its results go straight to the presenter.
     */
    private val countryListLauncher =
        registerForActivityResult(MoneyTransferCantFindCountryActivity.CantFindCountryContract()) { activityResult ->
            presenter.onActivityResult(activityResult)
        }

    override val presenterClass: Class<CountriesCurrenciesActions> =
        CountriesCurrenciesActions::class.java

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses call finish without setting a result, so the caller receives
        // RESULT_CANCELED.
        registerBackHandler()
        val binding = DataBindingUtil.setContentView<ActivityMoneyTransferRecipientCountryListBinding>(
            this,
            R.layout.activity_money_transfer_recipient_country_list
        )
        // Shared-element transitions match views by name, so a screen animating into this list
        // must use this same string.
        ViewCompat.setTransitionName(binding.recyclerView, "ANIMATION_COUNTRIES_CURRENCIES")
        setupToolbar(R.id.toolbar, true)
        title = getString(R.string.money_transfer_select_country_currency)
        setupRecyclerView(binding)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView =
            searchItem?.actionView as SearchView?
        searchView?.let {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting is treated like a text change, so the same query is filtered again.
                override fun onQueryTextSubmit(query: String): Boolean {
                    return onQueryTextChange(query)
                }

                override fun onQueryTextChange(query: String): Boolean {
                    presenter.onSearchQueryChanged(query)
                    return false
                }
            })
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun filterCountries(query: String) {
        // onCreate builds the adapter before the options menu and its search box exist, so the
        // lateinit is already set when queries arrive.
        moneyTransferRecipientCountryListAdapter.filter.filter(query)
    }

    private fun setupRecyclerView(binding: ActivityMoneyTransferRecipientCountryListBinding) {
        // A missing extra gives an empty list rather than a crash, and the screen then shows no
        // countries.
        val countries =
            IntentCompat.getParcelableArrayListExtra(
                intent,
                "EXTRA_RECIPIENT_COUNTRIES",
                CurrencyInfo::class.java
            ) ?: arrayListOf()
        // Sorts in place by CurrencyInfo's own ordering, before the adapter sees the list.
        countries.sort()
        moneyTransferRecipientCountryListAdapter = MoneyTransferRecipientCountryListAdapter(
            countries,
            this,
            presenter as MoneyTransferRecipientCountryListAdapter.OnCountryCurrencyClickListener
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MoneyTransferRecipientCountryListActivity)
            adapter = moneyTransferRecipientCountryListAdapter
        }
    }

    override fun openCantFindCountry() {
        countryListLauncher.launch(Unit)
    }

    override fun returnSelectedCountry(moneyTransferCountry: CurrencyInfo) {
        val intent = Intent().putExtra(
            "EXTRA_MONEY_TRANSFER_SELECTED_COUNTRY",
            moneyTransferCountry
        )

        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showUnderMaintenance(countryTranslatedName: String) {
        val title = getString(R.string.under_maintenance)
        val message =
            getString(R.string.money_transfer_country_maintenance_message, countryTranslatedName)

        ConfigurableDialogFragment.newOkDialogInstance(this, title, message)
            .show(supportFragmentManager, "ok_dialog")
    }

    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(this) { finish() }
    }

    companion object

    override fun finish() {
        super.finish()
        // Called after super.finish so this transition replaces the default one: no enter
        // animation, and a fade-out for this screen.
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    override fun closeWithCantFindCountry() {
        // putExtra changes and returns this activity's own launch intent, so the result carries
        // the flag set to true alongside the EXTRA_RECIPIENT_COUNTRIES list the activity was
        // started with.
        setResult(RESULT_OK, intent.putExtra("EXTRA_MONEY_TRANSFER_CANT_FIND_COUNTRY", true))
        finish()
    }

    class RecipientCountriesContract :
        BaseActivityResultContract<RecipientCountriesContract.Input, RecipientCountriesResult>(
        RecipientCountriesResultParser()) {
        /**
         * Uses the same EXTRA_RECIPIENT_COUNTRIES key that setupRecyclerView reads, so the two
         * strings must stay equal.
         */
        override fun createIntent(context: Context, input: Input): Intent =
            Intent(context, MoneyTransferRecipientCountryListActivity::class.java)
                .putExtras(bundleOf("EXTRA_RECIPIENT_COUNTRIES" to input.recipientCountries))

        data class Input(val recipientCountries: ArrayList<CurrencyInfo>)
    }
}
