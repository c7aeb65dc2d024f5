/*
 * Shows the recipient countries passed in by the launching screen as a searchable list, and
 * returns either the chosen country or a flag saying the user could not find one. The list arrives
 * as an intent extra through CountryListContract and is handed to the presenter in onCreate; it
 * then reaches showCountries, which builds the adapter. Search text goes from the toolbar
 * SearchView to the presenter, and back to showSearchQuery, which filters the adapter. Taps on a
 * country or on the footer go to the presenter, which ends the screen through showSelectedCountry,
 * finishWithResult, or showNotAvailable, which starts a further activity.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import activityresult.ParsingResultContract
import activityresult.bindContentView
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep
import databinding.ActivityMoneyTransferRecipientCountryListBinding
import menu.MenuItemIds
import menu.MenuLayouts
import app.moneytransfer.model.MoneyTransferCountry
import app.resources4.ResourceIds
import app.moneytransfer.country.MoneyTransferCountryUiModel
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment

internal class MoneyTransferRecipientCountryListActivity :
    RecipientCountryListBaseActivity<CountrySelectionView, CountrySelectionPresenter>(),
    CountrySelectionView {

    private lateinit var binding: ActivityMoneyTransferRecipientCountryListBinding
    private lateinit var moneyTransferRecipientCountryListAdapter: MoneyTransferRecipientCountryListAdapter
    override val viewModelClass: Class<CountrySelectionPresenter> =
        CountrySelectionPresenter::class.java
    /**
     * The list is read from the intent on first use, which happens in onCreate. checkNotNull
     * throws IllegalStateException if the extra is absent, so the screen must be started with the
     * recipient countries extra, as CountryListContract does.
     */
    private val recipientCountries by lazy {
        checkNotNull(
            IntentCompat.getParcelableArrayListExtra(
                intent,
                EXTRA_RECIPIENT_COUNTRIES,
                MoneyTransferCountry::class.java
            )
        )
    }

    override fun getVerificationType(): NextStep = NextStep.PIN
    private val cantFindCountryLauncher = registerForActivityResult(
        MoneyTransferCantFindCountryActivity.CantFindCountryIntentContract()
    ) {
        // The parsed result is forced non-null, so a null from the contract's parser throws
        // NullPointerException here.
        presenter.handleActivityResult(it!!)
    }

    override fun showSearchQuery(query: String) {
        moneyTransferRecipientCountryListAdapter.getFilter().filter(query)
    }

    override fun showNotAvailable() {
        cantFindCountryLauncher.launch(Unit)
    }

    override fun finish() {
        super.finish()
        // An enter animation of 0 means none, and this screen fades out. Because this runs in
        // finish, it applies to the back handler and to both result paths.
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    override fun finishWithResult() {
        // This reuses the launching intent, so the result carries the recipient countries extra
        // along with the flag set to true.
        setResult(RESULT_OK, intent.putExtra(EXTRA_MONEY_TRANSFER_CANT_FIND_COUNTRY, true))
        finish()
    }

    override fun showMessageDialog(title: String, message: String) {
        ConfigurableDialogFragment
            .newOkDialogInstance(this, title, message)
            .show(supportFragmentManager, "ok_dialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityMoneyTransferRecipientCountryListBinding::inflate)
        setUpToolbar(R.id.toolbar, true)
        title = getString(ResourceIds.recipientCountryListTitle)
        setUpBackPressHandler()
        // This names the list for a shared-element transition with a view that carries the same
        // name.
        ViewCompat.setTransitionName(binding.recyclerView, ANIMATION_COUNTRIES_CURRENCIES)
        // This comes last so that binding exists before showCountries, which writes to
        // binding.recyclerView, can run.
        presenter.loadCountries(recipientCountries)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(MenuLayouts.search, menu)
        val searchItem: MenuItem? = menu.findItem(MenuItemIds.search)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = searchItem?.actionView as SearchView?

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Submitting runs the same search as typing, and its false return leaves the
                    // SearchView's default submit handling in place.
                    return onQueryTextChange(query)
                }

                override fun onQueryTextChange(query: String): Boolean {
                    presenter.searchCountries(query)
                    return false
                }
            })
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A new adapter is built on each call. showSearchQuery uses the lateinit adapter, so filtering
     * before this has run throws UninitializedPropertyAccessException.
     */
    override fun showCountries(countryUiModels: List<MoneyTransferCountryUiModel>) {
        moneyTransferRecipientCountryListAdapter = MoneyTransferRecipientCountryListAdapter(
            countryUiModels, this, object :
                MoneyTransferRecipientCountryListAdapter.OnCountryClickListener {
                override fun onMoreClicked() {
                    presenter.onNotAvailableClicked()
                }

                override fun onCountryClicked(moneyTransferCountry: MoneyTransferCountryUiModel) {
                    // The full incoming list is passed along with the tapped row model, because
                    // showSelectedCountry later returns a MoneyTransferCountry rather than the row
                    // model.
                    presenter.selectCountry(moneyTransferCountry, recipientCountries)
                }
            }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = moneyTransferRecipientCountryListAdapter
    }

    override fun showSelectedCountry(
        moneyTransferCountry: MoneyTransferCountry
    ) {
        // A fresh intent, unlike finishWithResult, so only the selected country is returned.
        val intent = Intent()
        intent.putExtra(EXTRA_MONEY_TRANSFER_SELECTED_COUNTRY, moneyTransferCountry)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setUpBackPressHandler() {
        // A back press only finishes, so no result is set and the caller gets RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * This is the launch contract for this screen, and ActivityResultParser turns its results into
     * ActivityResult2.
     */
    class CountryListContract :
        ParsingResultContract<CountryListContract.Input, ActivityResult2>(
            ActivityResultParser()
        ) {
        /**
         * Packs the input list under EXTRA_RECIPIENT_COUNTRIES, the key that recipientCountries
         * reads back.
         */
        override fun createIntent(context: Context, input: Input): Intent {
            return Intent(context, MoneyTransferRecipientCountryListActivity::class.java)
                .putExtras(
                    bundleOf(EXTRA_RECIPIENT_COUNTRIES to input.recipientCountries)
                )
        }

        data class Input(
            val recipientCountries: ArrayList<MoneyTransferCountry>
        )
    }

    companion object {
        private const val EXTRA_MONEY_TRANSFER_CANT_FIND_COUNTRY = "EXTRA_MONEY_TRANSFER_CANT_FIND_COUNTRY"
        private const val EXTRA_MONEY_TRANSFER_SELECTED_COUNTRY = "EXTRA_MONEY_TRANSFER_SELECTED_COUNTRY"
        private const val ANIMATION_COUNTRIES_CURRENCIES = "ANIMATION_COUNTRIES_CURRENCIES"
        private const val EXTRA_RECIPIENT_COUNTRIES = "EXTRA_RECIPIENT_COUNTRIES"
    }
}
