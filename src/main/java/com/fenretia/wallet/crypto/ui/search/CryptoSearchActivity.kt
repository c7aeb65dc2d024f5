/*
 * Shows a searchable, sortable list of crypto options for the action passed to start, and acts as
 * the view for CryptoSearchPresenter2. The activity reads that action from its intent, builds the
 * list, then hands the action to the presenter. The presenter calls back through the show and
 * navigation methods, and the activity caches the wallet currency, the currencies and the full
 * option list so it can pass them back with later sort and search events. Consent, tax id and KYC
 * screens open through result launchers whose results go straight to the presenter. The toolbar
 * search appears only after showError turns it on, and showNoResults turns it off again.
 */
package com.fenretia.wallet.crypto.ui.search

import android.os.Parcelable
import activityresult.getRequiredParcelableExtra
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.MethodMarker
import app.auth3.NextStep
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentActivity
import com.fenretia.wallet.crypto.ui.dashboard.CryptoInfoActivity
import com.fenretia.wallet.crypto.ui.exchange.ExchangeCalculatorActivity
import com.fenretia.wallet.crypto.ui.search.adapter.CryptoOptionsRecyclerViewAdapter
import com.fenretia.wallet.crypto.ui.taxid.TaxIdActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.BottomSheetWithRecyclerViewDialogFragment
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import app.crypto.option.CryptoOptionAction
import app.crypto.option.WithdrawOptionItem
import app.binding2.RecyclerSectionBinding
import dialog.listener.NegativeButtonListener
import javax.inject.Inject
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import menus.MenuResources
import menus.ViewIds
import app.navigation.Navigator
import app.model4.SortOption
import renmevia.CryptoSortingAdapter
import app.crypto2.CryptoSortingUiModel
import app.fxrate.StringIds
import app.crypto3.TaxIdAction
import app.crypto.model.TradeSide

class CryptoSearchActivity :
    HiltSearchActivityBase<CryptoSearchView, CryptoSearchPresenter2>(),
    CryptoSearchView,
    CryptoSortingAdapter.OnSortingClickListener,
    NegativeButtonListener {

    override val presenterClass = CryptoSearchPresenter2::class.java
    override fun getAuthMode(): NextStep = NextStep.PIN

    private lateinit var binding: RecyclerSectionBinding
    /**
     * Set from the intent extra in onCreate and replaced whenever the presenter calls
     * setSearchPurpose; it is passed back with sort choices and option clicks.
     */
    private lateinit var searchPurpose: CryptoOptionAction

    @Inject
    lateinit var taldaVik: TaldaVikNavigator

    @Inject
    lateinit var dashboardFlow: Navigator

    /**
     * This launcher and the tax id launcher both end in presenter.onActivityResultReceived with
     * only a Boolean, so that call alone does not say which screen returned.
     */
    private val consentLauncher = registerForActivityResult(CryptoConsentActivity.ConsentContract()) {
        onConsentResult(it)
    }
    /**
     * Decides whether onPrepareOptionsMenu shows the search item; showError sets it and
     * showNoResults clears it, and each then calls invalidateOptionsMenu so the menu is prepared
     * again.
     */
    private var searchActive: Boolean = false

    /**
     * Must be set by showWalletCurrency before the sort button is tapped or a sort is chosen,
     * because both read it and an unset lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var baseWalletCurrency: Currency

    /**
     * Created in showBaseCurrency; showSortOptions and showEmptyState both read it, so neither may
     * run before that call.
     */
    private lateinit var sortingOptionsBottomSheet: BottomSheetWithRecyclerViewDialogFragment<CryptoSortingAdapter.SortingViewHolder>

    private lateinit var cryptoOptionsAdapter: CryptoOptionsRecyclerViewAdapter

    private lateinit var kycLauncher: ActivityResultLauncher<Pair<KycConfiguration, KycRequirement>>

    private val taxIdLauncher = registerForActivityResult(TaxIdActivity.TaxIdContract()) {
        onTaxIdResult(it)
    }

    private var cryptoCurrencies: List<Currency> = listOf()

    /**
     * The unfiltered list given to every search call, so each query filters from the full set
     * rather than from the previous result.
     */
    private var allCryptoOptions: List<WithdrawOptionItem.CryptoOption> = listOf()

    /**
     * Stays CHANGE_FIAT until showSortType reports the presenter's choice; it is sent with
     * onSortOptionsRequested so the sheet can be built around the current sort.
     */
    private var selectedSortType: SortOption = SortOption.CHANGE_FIAT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerSectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)
        // taldaVik is an injected field, so this launcher is registered here after super.onCreate
        // rather than in an initializer. This still happens before the activity is started.
        kycLauncher = registerForActivityResult(taldaVik.getKycContract()) {
            onKycResult(it)
        }
        // Read before the list is set up and before initSearchPurpose, so the field holds a value
        // by the time the presenter can call back into the view.
        searchPurpose = getRequiredParcelableExtra(EXTRA_SEARCH_PURPOSE)
        setupCryptoOptionsList()
        binding.actionButton.setOnClickListener {
            onRetryClicked(it)
        }
        binding.sectionHeader.setButtonWithImageClickListener {
            onSortButtonClicked(it)
        }
        // Runs last, so the adapter and click listeners are ready when the presenter starts
        // pushing data.
        presenter.initSearchPurpose(searchPurpose)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuResources.cryptoSearchMenu, menu)
        return true
    }

    /**
     * Runs on first display and after each invalidateOptionsMenu; while searchActive is false the
     * item is hidden and no query listener is attached.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val searchItem = menu?.findItem(ViewIds.searchItem)
        searchItem?.isVisible = searchActive

        if (searchActive) {
            // If the action view is not a SearchView, listener setup is skipped but the base
            // result is still returned.
            val searchView = searchItem?.actionView as? SearchView ?: return super.onPrepareOptionsMenu(menu)

            val searchManager = getSystemService(Context.SEARCH_SERVICE) as? SearchManager
            searchManager?.apply {
                searchView.setSearchableInfo(getSearchableInfo(componentName))
            }

            // Every text change, including clearing the text to empty, asks the presenter to
            // filter allCryptoOptions again; submit returns false, so SearchView keeps its default
            // submit handling.
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    presenter.searchCryptoOptions(newText, allCryptoOptions)
                    return true
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }
            })
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun setSearchPurpose(searchPurpose: CryptoOptionAction) {
        this.searchPurpose = searchPurpose
    }

    override fun showWalletCurrency(baseWalletCurrency: Currency) {
        this.baseWalletCurrency = baseWalletCurrency
    }

    override fun showCryptoCurrencies(cryptoCurrencies: List<Currency>) {
        this.cryptoCurrencies = cryptoCurrencies
    }

    override fun showAllCryptoOptions(allCryptoOptions: List<WithdrawOptionItem.CryptoOption>) {
        this.allCryptoOptions = allCryptoOptions
    }

    /**
     * The id argument is not used; this only creates the sort bottom sheet, which showSortOptions
     * later fills and shows.
     */
    override fun showBaseCurrency(baseCurrencyId: String) {
        sortingOptionsBottomSheet = BottomSheetWithRecyclerViewDialogFragment.newInstance(
            StringIds.sortOptionsTitle
        )
    }

    override fun showSortType(sortType: SortOption, viewByText: String) {
        selectedSortType = sortType
        binding.sectionHeader.setButtonText(viewByText)
    }

    override fun showCryptoOptions(cryptoOptions: List<WithdrawOptionItem>) {
        cryptoOptionsAdapter.submitList(cryptoOptions)
    }

    override fun refreshOptions() {
        dashboardFlow.openSupportTab(this)
    }

    /**
     * With true the list is hidden and the description view shown, with false the reverse; the
     * empty-state title and text are written in both cases.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        binding.list.isVisible = !isVisible
        binding.descriptionView.isVisible = isVisible
        binding.descriptionView.setTitle(StringIds.emptyStateTitle)
        binding.descriptionView.setDescription(StringIds.emptyStateDescription)
    }

    /**
     * Builds and shows a message dialog with the pending image, texts and a close icon; its
     * primary button dismisses it.
     */
    override fun showContent() {
        val dialog = MessageDialogFragment.Builder(1).apply {
            withImageId(R.drawable.ic_il_pending)
            withTitle(getString(StringIds.pendingDialogTitle))
            withDescription(getString(StringIds.pendingDialogDescription))
            withPrimaryButtonText(getString(StringIds.pendingDialogButton))
            withToolbarTitle(getString(StringIds.pendingDialogToolbarTitle))
            withToolbarIcon(R.drawable.ic_ui_close)
            withPrimaryButtonDismissal(true)
            withDismissListenerActivity(this@CryptoSearchActivity)
        }.build()
        dialog.show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * The isAdded check makes this a no-op when the sort sheet is not open.
     */
    override fun showEmptyState() {
        if (sortingOptionsBottomSheet.isAdded) sortingOptionsBottomSheet.dismiss()
    }

    /**
     * Switches to the error layout: description and retry button shown, header and list hidden,
     * search turned off, and the menu rebuilt so the search item disappears.
     */
    override fun showNoResults() {
        binding.descriptionView.isVisible = true
        binding.descriptionView.setTitle(StringIds.errorStateTitle)
        binding.descriptionView.setDescription(StringIds.errorStateDescription)
        binding.actionButton.isVisible = true
        binding.sectionHeader.isVisible = false
        binding.list.isVisible = false
        searchActive = false
        invalidateOptionsMenu()
    }

    /**
     * The isAdded check keeps a second request from showing the same fragment while it is open;
     * each time it opens, it gets a fresh adapter built from the given options.
     */
    override fun showSortOptions(sortOptions: List<CryptoSortingUiModel>) {
        if (!sortingOptionsBottomSheet.isAdded) {
            sortingOptionsBottomSheet.adapter = CryptoSortingAdapter(sortOptions, this)
            sortingOptionsBottomSheet.show(supportFragmentManager, "BottomSheetWithRecyclerViewDialogFragment")
        }
    }

    /**
     * Reverses showNoResults for the retry button, header and search item; list and description
     * visibility are left to setProgressVisible.
     */
    override fun showError() {
        binding.actionButton.isVisible = false
        binding.sectionHeader.isVisible = true
        searchActive = true
        invalidateOptionsMenu()
    }

    /**
     * Opens the exchange calculator on the buy side; openCryptoTrade below opens the same screen
     * on the sell side.
     */
    override fun navigateToTradePair(baseCurrencyId: String, quoteCurrencyId: String) {
        ExchangeCalculatorActivity.start(this, baseCurrencyId, quoteCurrencyId, TradeSide.BUY)
    }

    override fun showTradePair(baseCurrencyId: String, quoteCurrencyId: String) {
        CryptoInfoActivity.start(this, baseCurrencyId, quoteCurrencyId)
    }

    override fun openTaxIdSubmission(submitTaxIdAction: TaxIdAction.SubmitTaxId) {
        taxIdLauncher.launch(submitTaxIdAction)
    }

    override fun startTaldaVik(
        kycConfiguration: KycConfiguration,
        kycStartingPoint: KycRequirement
    ) {
        // The pair matches the launcher's input type, and the result comes back through
        // onKycResult.
        kycLauncher.launch(kycConfiguration to kycStartingPoint)
    }

    /**
     * Starts the consent screen; its Boolean result reaches the presenter through onConsentResult.
     */
    override fun hideLoading() {
        consentLauncher.launch(Unit)
    }

    override fun openCryptoTrade(baseCurrencyId: String, quoteCurrencyId: String) {
        ExchangeCalculatorActivity.start(this, baseCurrencyId, quoteCurrencyId, TradeSide.SELL)
    }

    // BottomSheet Callbacks:
    override fun onSortingSelected(sortType: SortOption, sortName: String) {
        // Sends the chosen sort together with the cached wallet currency, the currency list and
        // the current purpose.
        presenter.onSortSelected(
            sortType, sortName, baseWalletCurrency,
            cryptoCurrencies, searchPurpose,
        )
    }

    /**
     * Negative clicks from any dialog reach the presenter as onDialogConfirmed, and dialogId is
     * not checked.
     */
    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.onDialogConfirmed()
    }

    // CryptoOptionsRecyclerViewAdapter Callbacks:
    private fun onCryptoOptionClicked(item: WithdrawOptionItem.CryptoOption) {
        presenter.onCryptoOptionSelected(item, searchPurpose)
    }

    private fun onKycResult(result: KycActivityResult) {
        presenter.onKycActivityResult(result)
    }

    private fun onTaxIdResult(isSuccessful: Boolean) {
        presenter.onActivityResultReceived(isSuccessful)
    }

    private fun onRetryClicked(v: View?) {
        presenter.onEmptyStateAction()
    }

    private fun onSortButtonClicked(v: View?) {
        presenter.onSortOptionsRequested(selectedSortType, baseWalletCurrency.id)
    }

    private fun onConsentResult(isSuccessful: Boolean) {
        presenter.onActivityResultReceived(isSuccessful)
    }

    /**
     * Must run before the presenter calls showCryptoOptions, since submitList uses the adapter set
     * here; option clicks are forwarded along with the current searchPurpose.
     */
    private fun setupCryptoOptionsList() {
        cryptoOptionsAdapter = CryptoOptionsRecyclerViewAdapter(object : CryptoOptionsRecyclerViewAdapter.OnOptionClickListener {
            override fun onOptionClicked(item: WithdrawOptionItem.CryptoOption) {
                onCryptoOptionClicked(item)
            }
        })
        binding.list.layoutManager = LinearLayoutManager(this@CryptoSearchActivity)
        binding.list.adapter = cryptoOptionsAdapter
    }

    companion object {
        const val EXTRA_SEARCH_PURPOSE = "search_purpose"

        @MethodMarker
        fun start(from: Context, searchPurpose: CryptoOptionAction) {
            val intent = Intent(from, CryptoSearchActivity::class.java)
                .putExtra(EXTRA_SEARCH_PURPOSE, searchPurpose as Parcelable)
            from.startActivity(intent)
        }
    }
}
