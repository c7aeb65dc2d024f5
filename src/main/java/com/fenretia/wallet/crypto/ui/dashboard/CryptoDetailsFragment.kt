/*
 * Shows the detail screen for one crypto base/quote pair as a presenter-driven view. The presenter
 * calls the show/hide methods here to fill in the price summary, the chart, the gain/loss header,
 * the disclaimer and the button visibility. It also uses them to open other activities, dialogs
 * and bottom sheets. Clicks on buttons, period tabs, header labels and the favourite menu item go
 * back to the presenter with the pair ids. The BTC-balance flag, base wallet currency and starter
 * type that the presenter hands over are kept in fields, saved across recreation and passed back
 * on later clicks and activity results. onViewCreated wires the menu, restores those fields and
 * builds the tabs and chart, and then onResume asks the presenter to load the pair.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import annotations.MethodMarker
import app.crypto.repository.ChartPeriod
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.contentswitcher.SlidingSegmentedControlView
import com.fenretia.wallet.components.freeatoms.ValueChangeView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.crypto.databinding.FragmentCryptoDetailsBinding
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentActivity
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentUsActivity
import activityresult.CountryCodes
import session.SessionStorage
import com.fenretia.wallet.crypto.ui.exchange.ExchangeCalculatorActivity
import com.fenretia.wallet.crypto.ui.limitorders.CryptoLimitOrdersActivity
import com.fenretia.wallet.crypto.ui.maintenance.CryptoGeneralMaintenanceFragment
import com.fenretia.wallet.crypto.ui.recurringorders.CryptoRecurringOrdersActivity
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRegulatoryActivity
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import com.fenretia.wallet.crypto.ui.taxid.TaxIdActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.gui.utils.SupportedCurrencies
import dagger.hilt.android.AndroidEntryPoint
import dialog.listener.DialogCancelListener
import dialog.listener.PositiveButtonListener
import app.crypto.favourite.GainLossDataUiModel as GainLossUiModel
import java.math.BigDecimal
import javax.inject.Inject
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import app.crypto.model.CryptoChartEntry
import app.crypto.model.TradeSide
import app.navigation.Navigator as DashboardFlowNavigator
import app.fxrate.IntegerIds
import app.fxrate.StringIds
import app.fxrate.ViewIds
import app.crypto3.TaxIdAction
import app.resources2.ColorResources
import app.ui.util.getThemeColor
/**
 * Implements the dialog listener interfaces so that the pending-KYC message dialog, which names
 * this fragment as its primary listener, can report clicks here.
 */
@AndroidEntryPoint
internal class CryptoDetailsFragment : HiltCryptoDetailsFragmentBase<CryptoDashboardDisplayView, CryptoDetailsContract, FragmentCryptoDetailsBinding>(), CryptoDashboardDisplayView,
    PositiveButtonListener, DialogCancelListener {

    /**
     * Read lazily from the arguments written by newInstance. The first access throws
     * IllegalStateException if the key is missing, so the fragment must be created through
     * newInstance.
     */
    private val baseCurrencyId: String by lazy {
        arguments?.getString(ARG_BASE_CURRENCY_ID)
            ?: error("Argument not found. Use newInstance() method.")
    }
    /**
     * If the base currency is in the only-BTC-tradable list, the quote argument is replaced. For
     * example, newInstance(X, "EUR") with X on that list gives "BTC". A missing argument still
     * throws, as it does for the base currency.
     */
    private val quoteCurrencyId: String by lazy {
        (arguments?.getString(ARG_QUOTE_CURRENCY_ID)?.let {
            if (SupportedCurrencies.getOnlyBtcTradableCurrencies().contains(baseCurrencyId)) {
                "BTC"
            } else {
                it
            }
        } ?: error("Argument not found. Use newInstance() method."))
    }
    /**
     * Set by showBtcBalance and restored from saved state. It is read when the buy button is
     * clicked or a regulatory or consent result arrives.
     */
    private var hasBtcBalance: Boolean = false
    private var isFavouriteCurrency: Boolean = false
    /**
     * Stays null until the presenter calls showWalletCurrency or saved state restores it, and is
     * passed back to the presenter as it stands.
     */
    private var baseWalletCurrencyId: String? = null
    /**
     * Set by openStarter. It is used when a consent or tax-id result comes back, so its value at
     * result time is what counts.
     */
    private var starterType: StarterType? = null
    private var currentPrice: BigDecimal? = null
    /**
     * The default star icon and default icon colour attribute are used until showFavouriteIcon
     * replaces them. onPrepareMenu reads both.
     */
    @DrawableRes
    private var favouriteIconRes : Int = R.drawable.ic_ui_star
    @AttrRes
    private var favouriteColorRes : Int = ColorResources.colorIconDefault

    @Inject
    lateinit var dashboardFlow: DashboardFlowNavigator

    @Inject
    lateinit var taldaVik: TaldaVikNavigator

    @Inject
    lateinit var sessionStorage: SessionStorage

    /**
     * The lambda reads the cached fields when the result arrives, not when the launch happens.
     */
    private val regulatoryLauncher = registerForActivityResult(CryptoRegulatoryActivity.RegulatoryContract()) {
        presenter.showRegulatoryResult(it, baseWalletCurrencyId, baseCurrencyId, quoteCurrencyId, hasBtcBalance)
    }

    /**
     * This launcher and consentUsLauncher feed the same presenter call, so the presenter does not
     * need to know which consent screen ran.
     */
    private val consentLauncher = registerForActivityResult(CryptoConsentActivity.ConsentContract()) {
        presenter.navigateToBuySell(it, starterType, baseWalletCurrencyId, baseCurrencyId, quoteCurrencyId, hasBtcBalance)
    }

    private val consentUsLauncher = registerForActivityResult(CryptoConsentUsActivity.ConsentContract()) {
        presenter.navigateToBuySell(it, starterType, baseWalletCurrencyId, baseCurrencyId, quoteCurrencyId, hasBtcBalance)
    }

    /**
     * The tax-id result is paired with whatever starterType was cached when it returns.
     */
    private val taxIdLauncher = registerForActivityResult(TaxIdActivity.TaxIdContract()) {
        presenter.showStarterFlow(starterType, it)
    }

    override val presenterClass: Class<CryptoDetailsContract>
        get() = CryptoDetailsContract::class.java

    /**
     * Builds the view binding from the generated inflate function. The base class uses this to
     * create viewBinding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCryptoDetailsBinding = FragmentCryptoDetailsBinding::inflate

    /**
     * Whichever consent screen is launched, its result reaches presenter.navigateToBuySell with
     * the cached starter type and wallet fields.
     */
    override fun showError() {
        // A customer of the US territories gets the US consent (the session's country, as the consent screens read it).
        if (CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber())) consentUsLauncher.launch(Unit) else consentLauncher.launch(Unit)
    }

    override fun showContent() {
        viewBinding.footerText.isVisible = true
        // INVISIBLE keeps the chart's layout space. showRetry makes the chart visible again.
        viewBinding.chartView.visibility = View.INVISIBLE
    }

    override fun showRetry() {
        viewBinding.footerText.isVisible = false
        viewBinding.chartView.isVisible = true
    }

    override fun showOffline() {
        // This undoes the visibility that showDisclaimer sets on the same view.
        viewBinding.titleText.isVisible = false
    }

    /**
     * Hides the whole content container and shows only the image description, with the currency id
     * formatted into the message.
     */
    override fun showCurrencyDetail(currencyId: String) {
        with(viewBinding) {
            container.isVisible = false
            imageDescription.isVisible = true
            imageDescription.setDescription(getString(StringIds.currencyUnavailableDescription, currencyId))
        }
    }

    override fun showCurrencyInfo(currencyName: String?, description: String) {
        with(viewBinding) {
            sectionHeader.title = getString(StringIds.aboutCurrencyTitle, currencyName)
            subtitleText.text = description
        }
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        // Only the third square button is affected. The other square buttons keep their state.
        viewBinding.squareButtonThree.isEnabled = enabled
    }

    override fun showFavouriteIcon(isFavouriteCurrency: Boolean, @DrawableRes iconResId: Int, @AttrRes colorResId: Int) {
        this.isFavouriteCurrency = isFavouriteCurrency
        this.favouriteIconRes = iconResId
        this.favouriteColorRes = colorResId
        // Invalidating the options menu makes onPrepareMenu run again, and it reads the three
        // fields set just above. Without this call, the star would keep its old look.
        requireActivity().invalidateOptionsMenu()
    }

    override fun showCryptoSummary(
        @DrawableRes cryptoIcon: Int,
        cryptoName: String,
        currentPriceLabel: String,
        currentPrice: BigDecimal,
        percentageChange: String,
        valueChangeState: ValueChangeView.ValueChangeState
    ) {
        this.currentPrice = currentPrice
        // The label and change strings arrive already formatted from the presenter. The only
        // formatting done here is through the view's setters.
        viewBinding.assetPriceView.run {
            setIcon(cryptoIcon)
            setAssetName(cryptoName)
            setPrice(currentPriceLabel)
            setChange(percentageChange)
            setArrowVisible(true)
            setChangeState(valueChangeState)
        }
    }

    override fun showDisclaimer(cryptoDisclaimerContent: String) {
        viewBinding.run {
            titleText.text = cryptoDisclaimerContent
            titleText.isVisible = true
        }
    }

    /**
     * Sets the same visibility as hideChart: the container is shown, both trade buttons are
     * hidden, valueText is shown and the image description is hidden.
     */
    override fun hideDisclaimer() {
        viewBinding.run {
            container.isVisible = true
            firstButton.isVisible = false
            btnSellCrypto.isVisible = false
            valueText.isVisible = true
            imageDescription.isVisible = false
        }
    }

    /**
     * The opposite of hideDisclaimer for the buttons and valueText: both trade buttons are shown
     * and valueText is hidden.
     */
    override fun showNoPairs() {
        viewBinding.run {
            container.isVisible = true
            firstButton.isVisible = true
            btnSellCrypto.isVisible = true
            valueText.isVisible = false
            imageDescription.isVisible = false
        }
    }

    override fun setChartVisible(isVisible: Boolean) {
        viewBinding.run {
            // The buy button is always shown. Only the sell button follows the flag.
            firstButton.isVisible = true
            btnSellCrypto.isVisible = isVisible
        }
    }

    override fun hideChart() {
        viewBinding.run {
            container.isVisible = true
            firstButton.isVisible = false
            btnSellCrypto.isVisible = false
            valueText.isVisible = true
            imageDescription.isVisible = false
        }
    }

    override fun startFlow(requestedFlow: RegulatoryActivityInput) {
        regulatoryLauncher.launch(requestedFlow)
    }

    override fun setVisible(isVisible: Boolean) {
        // Shows or hides the gain/loss header as a whole. Its labels are filled by showGainLoss.
        viewBinding.headerSection.root.isVisible = isVisible
    }

    override fun showGainLoss(gainLossDataUiModel: GainLossUiModel) {
        // Maps the model to labels by position: average buy price goes into dateLabel, market
        // value into statusLabel, and the profit label and value into amountLabel and noteLabel.
        with(viewBinding.headerSection) {
            dateLabel.text = gainLossDataUiModel.avgBuyPrice
            statusLabel.text = gainLossDataUiModel.marketValue
            amountLabel.text = gainLossDataUiModel.profitLabelString
            noteLabel.text = gainLossDataUiModel.profit
            // The profit colour is a theme attribute, resolved against the current context's
            // theme.
            noteLabel.setTextColor(requireContext().getThemeColor(gainLossDataUiModel.profitColorRes))
        }
    }

    override fun updateSelectedPair(selectedCurrencyId: String, quoteCurrencyId: String) {
        CryptoLimitOrdersActivity.start(requireContext(), selectedCurrencyId, quoteCurrencyId)
    }

    override fun showSelectedCurrency(selectedCurrencyId: String) {
        CryptoRecurringOrdersActivity.start(requireContext(), selectedCurrencyId)
    }

    override fun showTaxIdAction(submitTaxIdAction: TaxIdAction.SubmitTaxId) {
        taxIdLauncher.launch(submitTaxIdAction)
    }

    /**
     * Differs from showCurrencyPairChart only in the trade side: this one opens the calculator
     * with SELL, the other with BUY.
     */
    override fun showSelectedCurrency(baseCurrencyId: String, quoteCurrencyId: String) {
        ExchangeCalculatorActivity.start(requireContext(), baseCurrencyId, quoteCurrencyId, TradeSide.SELL)
    }

    override fun showCurrencyPairChart(baseCurrencyId: String, quoteCurrencyId: String) {
        ExchangeCalculatorActivity.start(requireContext(), baseCurrencyId, quoteCurrencyId, TradeSide.BUY)
    }

    override fun clearBalance() {
        // Uses dialog id 1. The primary button dismisses the dialog and reaches onPositiveClick,
        // which sends the user to the dashboard.
        MessageDialogFragment.Builder(1)
            .withImageId(R.drawable.ic_il_pending)
            .withTitle(getString(StringIds.kycPendingTitle))
            .withDescription(getString(StringIds.kycPendingDescription))
            .withPrimaryButtonText(getString(StringIds.kycPendingButton))
            .withToolbarTitle(getString(StringIds.kycPendingToolbarTitle))
            .withToolbarIcon(R.drawable.ic_ui_close)
            .withPrimaryButtonDismissal(true)
            .withPrimaryListenerFragment(this)
            .build()
            .show(childFragmentManager, "kycPendingDialog")
    }

    override fun showNoAccess() {
        // The third argument is null in both info bottom sheets. Each sheet gets its own tag on
        // the child fragment manager.
        BottomSheetLabel.newInstance(
            getString(StringIds.profitLossInfoTitle),
            getString(StringIds.profitLossInfoDescription),
            null
        ).show(childFragmentManager, "profitLossDialog")
    }

    override fun showEmptyState() {
        BottomSheetLabel.newInstance(
            getString(StringIds.avgBuyPriceInfoTitle),
            getString(StringIds.avgBuyPriceInfoDescription),
            null
        ).show(childFragmentManager, "avgBuyPriceDialog")
    }

    override fun startKyc(kycConfiguration: KycConfiguration, kycStartingPoint: KycRequirement) {
        taldaVik.startKyc(requireActivity(), kycConfiguration, kycStartingPoint)
    }

    override fun hideLoading() {
        with(parentFragmentManager) {
            // The maintenance fragment is added to the parent's container only if one is not
            // already there. Repeated calls therefore do not stack copies or replace a visible
            // one.
            if (findFragmentById(ViewIds.maintenanceContainer) as? CryptoGeneralMaintenanceFragment == null) {
                with(beginTransaction()) {
                    replace(
                        ViewIds.maintenanceContainer,
                        CryptoGeneralMaintenanceFragment.newInstance(getString(StringIds.maintenanceMessage))
                    )
                    // commit() is asynchronous, so a second call made before the transaction runs
                    // could still find the container empty.
                    commit()
                }
            }
        }
    }

    override fun onPositiveClick(dialog: DialogInterface, dialogId: Int) {
        // dialogId is ignored, so any positive click routed to this fragment goes to the
        // dashboard. In this code, only the pending-KYC dialog routes clicks here.
        presenter.navigateToDashboard()
    }

    override fun onCancelled(dialogId: Int) { /* Not used. */
    }

    override fun showBaseWallet(baseCurrencyId: String, baseWalletCurrencyId: String) {
        // The message is formatted with the fragment's own baseCurrencyId field.
        val text = getString(StringIds.buyBtcDialogMessage, this.baseCurrencyId)
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            requireContext(),
            StringIds.buyBtcDialogTitle,
            text,
            StringIds.buyBtcDialogConfirm,
            R.string.cancel,
            { presenter.setBaseWalletCurrency(baseWalletCurrencyId) },
            null
        ).apply {
            // showNow adds the dialog synchronously. Confirming stores the wallet currency through
            // the presenter, and the cancel action is null.
            showNow(childFragmentManager, "buyBtcDialog")
        }
    }

    override fun showBaseWalletPair(baseCurrencyId: String, baseWalletCurrencyId: String) {
        // The format arguments are the base currency twice and then the wallet currency, in the
        // order the string resource expects.
        val text = getString(StringIds.buyBtcDialogBalanceMessage, baseCurrencyId, baseCurrencyId, baseWalletCurrencyId)
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            requireContext(),
            StringIds.buyBtcDialogTitle,
            text,
            StringIds.buyBtcDialogConfirm,
            R.string.cancel,
            { presenter.setBaseWalletCurrency(baseWalletCurrencyId) },
            null
        ).apply {
            showNow(childFragmentManager, "buyBtcDialog")
        }
    }

    private fun bindTradeButtons() {
        // The lambda reads hasBtcBalance and baseWalletCurrencyId at click time, so values
        // restored or updated later are the ones used.
        viewBinding.firstButton.setOnClickListener {
            presenter.showTradingPair(
                baseWalletCurrencyId,
                baseCurrencyId,
                quoteCurrencyId,
                hasBtcBalance
            )
        }
        viewBinding.btnSellCrypto.setOnClickListener {
            presenter.showBaseQuotePair(baseCurrencyId, quoteCurrencyId)
        }
    }

    private fun bindBalanceButtons() {
        with(viewBinding) {
            // The first square button opens pair details, and the third opens the currency for the
            // base id only.
            squareButtonOne.setOnClickListener { presenter.showCurrencyPairDetails(baseCurrencyId, quoteCurrencyId) }
            squareButtonThree.setOnClickListener {
                presenter.showCurrency(baseCurrencyId)
            }
        }
    }

    override fun showBalance(hasBalance: Boolean, currency: Currency) {
        // Each call replaces the previous listener, so a click uses the most recent hasBalance and
        // currency.
        viewBinding.squareButtonTwo.setOnClickListener {
            presenter.showBalanceState(hasBalance, currency)
        }
    }

    override fun hideBalance() {
        dashboardFlow.openSupportTab(requireActivity())
    }

    /**
     * The source DETAILS tells the more-options screen where it was opened from.
     */
    override fun showBalanceFlag(hasBalance: Boolean, currency: Currency?) {
        CryptoMoreOptionsActivity.start(requireContext(), currency, hasBalance, CryptoMoreOptionsActivity.MoreOptionsSource.DETAILS)
    }

    override fun showBtcBalance(hasBtcBalance: Boolean) {
        this.hasBtcBalance = hasBtcBalance
    }

    override fun showWalletCurrency(baseWalletCurrencyId: String) {
        this.baseWalletCurrencyId = baseWalletCurrencyId
    }

    override fun openStarter(starterType: StarterType) {
        this.starterType = starterType
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the exchange, order or consent screens, so
        // the pair data is reloaded each time.
        presenter.showCurrencyPair(baseCurrencyId, quoteCurrencyId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null baseWalletCurrencyId is stored as null. starterType must be Parcelable, because
        // onViewCreated reads it back with getParcelable.
        outState.putAll(
            bundleOf(
                HAS_BTC_BALANCE_KEY to hasBtcBalance,
                BASE_WALLET_CURRENCY_ID_KEY to baseWalletCurrencyId,
                STARTER_TYPE_KEY to starterType,
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu is registered before saved state is restored, but it only shows once the view
        // reaches RESUMED.
        setupMenu()
        savedInstanceState?.let {
            // getBoolean returns false if the key is absent, which matches the field's default.
            hasBtcBalance = it.getBoolean(HAS_BTC_BALANCE_KEY)
            // Null values are skipped, so a field that was already set is not cleared by an empty
            // saved value.
            it.getString(BASE_WALLET_CURRENCY_ID_KEY)?.let { baseWalletCurrencyId ->
                this.baseWalletCurrencyId = baseWalletCurrencyId
            }
            BundleCompat.getParcelable(it, STARTER_TYPE_KEY, StarterType::class.java)?.let { starterType ->
                this.starterType = starterType
            }
        }
        // Setting up the tabs also binds the header and button clicks, so the click handlers exist
        // before onResume starts loading data.
        setupTimeTabs()
        setupChart()
    }

    override fun showChart(decimalPlaces: Int, chartData: List<CryptoChartEntry>, chartPeriod: ChartPeriod, isCryptoBuy: Boolean, quoteCurrency: Currency) {
        viewBinding.chartView.run {
            // Applies the decimal places before the data and the period formatter, so the new
            // entries are drawn with the new precision.
            setDifferentDecimalPlaces(decimalPlaces)
            setCryptoChartData(chartData, isCryptoBuy, quoteCurrency)
            setPeriodFormatter(chartPeriod)
        }
    }

    private fun setupChart() {
        // Starts with 2 decimal places and ChartPeriod.DAY. This matches tab index 1 (Day)
        // selected in setupTimeTabs until the presenter sends real data through showChart.
        viewBinding.chartView.renderChart(
            2,
            ChartPeriod.DAY,
            CurrencyMapper.getCryptoColorForCurrency(requireContext(), baseCurrencyId),
            true
        )
    }

    private fun setupMenu() {
        // Tying the provider to viewLifecycleOwner at RESUMED adds it while the view is resumed
        // and removes it when the view drops below that state. Providers from destroyed views
        // therefore do not pile up.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(IntegerIds.cryptoDetailsMenu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    ViewIds.actionFavourite -> {
                        // Passes the current favourite state. The presenter decides the new state
                        // and answers with showFavouriteIcon.
                        presenter.setFavouriteCurrency(baseCurrencyId, isFavouriteCurrency)
                        true
                    }
                    else -> false
                }
            }

            override fun onPrepareMenu(menu: Menu) {
                // Assumes the inflated menu contains the favourite item. The icon is set first so
                // that the tint is applied to the new drawable.
                menu.findItem(ViewIds.actionFavourite).run {
                    setIcon(favouriteIconRes)
                    icon?.let { drawable ->
                        DrawableCompat.setTint(drawable, requireContext().getThemeColor(favouriteColorRes))
                    }
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setupTimeTabs() {
        with(viewBinding) {
            segmentedControl.run {
                // The tab order fixes the indexes: Hour 0, Day 1, Week 2, Month 3, Year 4, All 5.
                setUp(
                    SlidingSegmentedControlView.Item(ViewIds.tabHour, StringIds.periodHour),
                    SlidingSegmentedControlView.Item(ViewIds.tabDay, StringIds.periodDay),
                    SlidingSegmentedControlView.Item(ViewIds.tabWeek, StringIds.periodWeek),
                    SlidingSegmentedControlView.Item(ViewIds.tabMonth, StringIds.periodMonth),
                    SlidingSegmentedControlView.Item(ViewIds.tabYear, StringIds.periodYear),
                    SlidingSegmentedControlView.Item(ViewIds.tabAll, StringIds.periodAll)
                )
                setSelectedTab(1)
                // The listener receives the selected tab's view id, and the presenter maps that id
                // to a chart period.
                setOnTabSelectedListener { selectedTabId ->
                    presenter.selectChartPeriod(selectedTabId)
                }
            }

            with(headerSection) {
                // dateLabel and titleLabel both open the regulatory notice.
                setOf(dateLabel, titleLabel).forEach {
                    it.setOnClickListener {
                        presenter.showRegulatoryNotice()
                    }
                }
                // noteLabel and amountLabel, which show profit, both open the tax-id form.
                setOf(noteLabel, amountLabel).forEach {
                    it.setOnClickListener {
                        presenter.showTaxIdForm()
                    }
                }
            }

            bindTradeButtons()
            bindBalanceButtons()
        }
    }

    companion object {
        private const val ARG_BASE_CURRENCY_ID = "baseCurrencyId"
        private const val ARG_QUOTE_CURRENCY_ID = "quoteCurrencyId"

        private const val HAS_BTC_BALANCE_KEY = "hasBtcBalance"
        private const val BASE_WALLET_CURRENCY_ID_KEY = "baseWalletCurrencyId"
        private const val STARTER_TYPE_KEY = "starterType"

        /**
         * The only place where the two argument keys are written. Any other way of creating the
         * fragment makes the lazy id fields throw.
         */
        @MethodMarker
        fun newInstance(
            baseCurrencyId: String,
            quoteCurrencyId: String
        ) = CryptoDetailsFragment().apply {
            arguments = bundleOf(
                ARG_BASE_CURRENCY_ID to baseCurrencyId,
                ARG_QUOTE_CURRENCY_ID to quoteCurrencyId,
            )
        }
    }
}
