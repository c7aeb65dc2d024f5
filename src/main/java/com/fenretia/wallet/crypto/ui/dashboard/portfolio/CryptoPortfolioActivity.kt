/*
 * Hosts the crypto portfolio screen. onCreate inflates the chart card layout, attaches the coin
 * list adapter, registers the result launchers for the tax id, consent, regulatory and KYC flows,
 * and then calls presenter.init(). From then on the presenter drives the screen through the
 * CryptoPortfolioView methods, which switch the visibility of the message, scrollView, group,
 * chart, secondaryGroup and emptyState views. Coin taps, chart tab changes, the empty-state
 * button, dialog cancels and every launcher result are passed back to the presenter. binding and
 * kycLauncher are lateinit and set in onCreate, so view methods that use them fail if called
 * earlier.
 */
package com.fenretia.wallet.crypto.ui.dashboard.portfolio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import annotations.MethodMarker
import app.auth3.NextStep as Authenticate
import app.crypto.repository.ChartPeriod
import com.fenretia.wallet.components.contentswitcher.SlidingSegmentedControlView
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentActivity
import com.fenretia.wallet.crypto.ui.dashboard.CryptoInfoActivity
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRegulatoryActivity
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import com.fenretia.wallet.crypto.ui.search.CryptoSearchActivity
import com.fenretia.wallet.crypto.ui.taxid.TaxIdActivity
import com.fenretia.wallet.gui.components.ComponentResources
import app.crypto.option.CryptoOptionAction
import app.fxrate.StringIds
import cryptoresources.ViewIds
import app.binding2.ChartCardBinding
import dialog.listener.DialogCancelListener as MessageDialogListener
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import app.navigation.Navigator
import app.portfolio.PortfolioAdapter
import app.crypto.favourite.PortfolioCoinUiModel
import app.crypto.favourite.PortfolioTotalDataUiModel
import app.crypto3.TaxIdAction
import app.resources2.ColorResources
import app.ui.util.getThemeColor
/**
 * Also acts as the dialog listener, so a cancelled message dialog reports its id back here in
 * onCancelled.
 */
class CryptoPortfolioActivity : InjectedPortfolioActivity<CryptoPortfolioView, CryptoPortfolioPresenter>(),
    CryptoPortfolioView, MessageDialogListener {

    /**
     * Not assigned in this class. It must be set before attachToDashboard runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dashboardFlow: Navigator

    /**
     * Read in onCreate to get the KYC contract, so it must be set before super.onCreate returns.
     */
    lateinit var taldaVik: TaldaVikNavigator

    /**
     * Created when the activity is constructed. The click lambda reads presenter only when a coin
     * is tapped, so it is not needed at construction time.
     */
    private val portfolioAdapter = PortfolioAdapter { baseCurrencyId, quoteCurrencyId ->
        presenter.onPairSelected(baseCurrencyId, quoteCurrencyId)
    }

    override val presenterClass = CryptoPortfolioPresenter::class.java

    private lateinit var binding: ChartCardBinding

    /**
     * A tax id result goes to onConsentResult, the same handler as consent: true re-runs the
     * empty-state step chain and false does nothing.
     */
    private val taxIdLauncher = registerForActivityResult(TaxIdActivity.TaxIdContract()) {
        presenter.onConsentResult(it)
    }

    private val consentLauncher = registerForActivityResult(CryptoConsentActivity.ConsentContract()) {
        presenter.onConsentResult(it)
    }

    /**
     * Registered as a property initializer, which runs before the activity starts, as
     * registerForActivityResult requires.
     */
    private val regulatoryLauncher = registerForActivityResult(CryptoRegulatoryActivity.RegulatoryContract()) {
        presenter.onRegulatoryResult(it)
    }

    private lateinit var kycLauncher: ActivityResultLauncher<Pair<KycConfiguration, KycRequirement>>

    companion object {

        @MethodMarker
        fun start(context: Context) {
            val intent = Intent(context, CryptoPortfolioActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getAuthMode(): Authenticate {
        return Authenticate.PIN
    }

    override fun launchKyc(kycConfiguration: KycConfiguration) {
        // The configuration from the presenter is always paired with KycRequirement.UNKNOWN.
        kycLauncher.launch(kycConfiguration to KycRequirement.UNKNOWN)
    }

    override fun startTaxIdFlow(taxIdAction: TaxIdAction.SubmitTaxId) =
        taxIdLauncher.launch(taxIdAction)

    override fun attachToDashboard() {
        dashboardFlow.openSupportTab(this)
    }

    /**
     * Sets the text and makes the disclaimer visible together, so a shown disclaimer never carries
     * stale text.
     */
    override fun showDisclaimer(disclaimerMessage: String) = with(binding.disclaimer) {
        setText(disclaimerMessage)
        visibility = View.VISIBLE
    }

    override fun hideDisclaimer() {
        binding.disclaimer.visibility = View.GONE
    }

    /**
     * Uses the androidx launch() extension, which supplies the contract's empty input.
     */
    override fun startConsentFlow() = consentLauncher.launch()

    override fun openCryptoInfo(baseCurrencyId: String, quoteCurrencyId: String) = CryptoInfoActivity.start(this,
        baseCurrencyId,
        quoteCurrencyId
    )

    /**
     * Each call submits the list, rewrites the totals, renders the chart and rebuilds the period
     * tabs, replacing the earlier tab listener.
     */
    override fun showPortfolioData(
        portfolioData: List<PortfolioCoinUiModel>,
        portfolioTotalData: PortfolioTotalDataUiModel,
        quoteCurrencyId: String
    ) {
        portfolioAdapter.submitList(portfolioData)
        binding.run {
            captionText.text = portfolioTotalData.totalValue
            valueChange.apply {
                showArrow()
                setText(portfolioTotalData.totalValueGainLoss)
                setState(portfolioTotalData.valueChangeState)
            }
            // The chart starts as a DAY chart in the theme's chartLine colour, with decimal places
            // taken from the totals model.
            chart.renderChart(
                portfolioTotalData.decimalPlaces,
                ChartPeriod.DAY,
                getThemeColor(this@CryptoPortfolioActivity, ColorResources.chartLine),
                false
            )
            segmentedControl.apply {
                // The six items pair ViewIds with labels. The listener below gets these ViewIds,
                // and the presenter maps them to a ChartPeriod.
                setUp(
                    SlidingSegmentedControlView.Item(
                        ViewIds.chart_period_button_first,
                        StringIds.chart_period_label_first
                    ),
                    SlidingSegmentedControlView.Item(
                        ViewIds.chart_period_button_second,
                        StringIds.chart_period_label_second
                    ),
                    SlidingSegmentedControlView.Item(
                        ViewIds.chart_period_button_third,
                        StringIds.chart_period_label_third
                    ),
                    SlidingSegmentedControlView.Item(
                        ViewIds.chart_period_button_fourth,
                        StringIds.chart_period_label_fourth
                    ),
                    SlidingSegmentedControlView.Item(
                        ViewIds.chart_period_button_fifth,
                        StringIds.chart_period_label_fifth
                    ),
                    SlidingSegmentedControlView.Item(
                        ViewIds.chart_period_button_sixth,
                        StringIds.chart_period_label_sixth
                    )
                )
                // Tab index 1 is selected before the listener is attached.
                setSelectedTab(1)
                // The lambda keeps the quoteCurrencyId from this call, so later period loads use
                // the currency of the last showPortfolioData call.
                setOnTabSelectedListener { id ->
                    presenter.onChartPeriodSelected(id, quoteCurrencyId)
                }
            }
        }
    }

    override fun startRegulatoryFlow(config: RegulatoryActivityInput) = regulatoryLauncher.launch(config)

    /**
     * Shows the message container and hides scrollView, the reverse of hideEmptyState.
     */
    override fun showEmptyState() {
        binding.run {
            message.visibility = View.VISIBLE
            scrollView.visibility = View.GONE
            message.apply {
                visibility = View.VISIBLE
                imageWithDescriptionView.apply {
                    setTitle(StringIds.crypto_portfolio_empty_title)
                    setImage(ComponentResources.drawable.ic_il_crypto_empty)
                    setDescription(StringIds.crypto_portfolio_empty_description)
                    setDescriptionGravity(ImageWithDescriptionView.TextGravity.START)
                }
                buttonGroup.apply {
                    setButtonGroupType(
                        ButtonConfig.SingleButtonConfig(getString(StringIds.crypto_portfolio_empty_button)) {
                            presenter.onEmptyStateButtonClicked()
                        }
                    )
                }
            }
        }
    }

    /**
     * Only swaps message and scrollView back. The chart and group views keep whatever state they
     * had.
     */
    override fun hideEmptyState() = binding.run {
        message.visibility = View.GONE
        scrollView.visibility = View.VISIBLE
    }

    /**
     * Shows the coin list group with its secondary group while the chart stays hidden until rates
     * arrive.
     */
    override fun showPortfolioContent() = binding.run {
        group.visibility = View.VISIBLE
        chart.visibility = View.GONE
        emptyState.visibility = View.GONE
        secondaryGroup.visibility = View.VISIBLE
    }

    /**
     * Fills and shows the chart and hides secondaryGroup and emptyState, so chart and secondary
     * content are not visible together.
     */
    override fun showPortfolioChart(portfolioRates: List<Array<Number>>, chartPeriod: ChartPeriod) = binding.run {
        chart.apply {
            setChartData(portfolioRates)
            setPeriodFormatter(chartPeriod)
            visibility = View.VISIBLE
        }
        group.visibility = View.VISIBLE
        secondaryGroup.visibility = View.GONE
        emptyState.visibility = View.GONE
    }

    /**
     * Hides group, chart and secondaryGroup and shows only emptyState with the given subtitle. The
     * presenter uses this for the maintenance chart state.
     */
    override fun showSubtitleState(subtitle: String) {
        binding.run {
            group.visibility = View.GONE
            chart.visibility = View.GONE
            secondaryGroup.visibility = View.GONE
            emptyState.visibility = View.VISIBLE
            emptyState.setSubtitle(subtitle)
        }
    }

    override fun openCryptoSearch() = CryptoSearchActivity.start(this, CryptoOptionAction.BUY)

    /**
     * The dialog id is passed to the fragment so onCancelled can report which dialog closed. The
     * fragment tag is fixed.
     */
    override fun showMessageDialog(dialogId: Int) {
        MessageDialogFragment.Builder(dialogId)
            .withImageId(ComponentResources.drawable.ic_il_pending)
            .withTitle(getString(StringIds.pending_dialog_title))
            .withDescription(getString(StringIds.pending_dialog_description))
            .withPrimaryButtonText(getString(StringIds.pending_dialog_button))
            .withToolbarTitle(getString(StringIds.pending_dialog_toolbar_title))
            .withToolbarIcon(ComponentResources.drawable.ic_ui_close)
            .withPrimaryListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * The presenter decides by id; ids it doesn't recognise are ignored.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.onDialogAction(dialogId)
    }

    /**
     * The order matters: binding must exist before setContentView and before any view method. The
     * adapter is attached before presenter.init(), so data submitted by init has a RecyclerView to
     * go to.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChartCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(ComponentResources.id.toolbar, true)
        // Registered here rather than as a property because the contract comes from the injected
        // taldaVik. This is still before the activity is started, as registerForActivityResult
        // requires.
        kycLauncher = registerForActivityResult(taldaVik.getKycContract()) {
            presenter.onKycResult(it)
        }
        binding.recyclerView.adapter = portfolioAdapter
        presenter.init()
    }
}
