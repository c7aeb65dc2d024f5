/*
 * Shows a toolbar screen listing crypto options and is the view side of an MVP pair with
 * CryptoMoreOptionsPresenter. In onCreate it reads the launch extras (currency, balance flag and
 * entry source) from the intent and passes them to the presenter, which loads the options. Taps on
 * a row go back to the presenter for tracking. The presenter then drives navigation through the
 * view methods, which start other screens or launch the tax id, consent, regulatory and KYC flows.
 * Each flow's result, and the primary button of either message dialog, is forwarded to the
 * presenter, most of them with the current currency.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import activityresult.getOptionalParcelableExtra
import activityresult.getRequiredParcelableExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.core.content.IntentCompat
import app.auth3.NextStep
import app.crypto.favourite.ActionItem
import app.crypto.model.TradeSide
import app.crypto.option.CryptoOptionAction
import app.crypto3.TaxIdAction
import app.fxrate.StringIds
import app.navigation.Navigator
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.crypto.ui.alerts.CryptoAlertsActivity
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentActivity
import com.fenretia.wallet.crypto.ui.exchange.ExchangeCalculatorActivity
import com.fenretia.wallet.crypto.ui.limitorders.CryptoLimitOrdersActivity
import com.fenretia.wallet.crypto.ui.recurringorders.CryptoRecurringOrdersActivity
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRegulatoryActivity
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import com.fenretia.wallet.crypto.ui.search.CryptoSearchActivity
import com.fenretia.wallet.crypto.ui.taxid.TaxIdActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import dialog.listener.DialogCancelListener as MessageDialogListener
import crypto.assets.ui.GenericListAdapter
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import sendmoney.SendMoneyNavigator
import ui.bindings.RecyclerToolbarBinding

class CryptoMoreOptionsActivity : HiltCryptoMoreOptionsActivityBase<CryptoMoreOptionsView, CryptoMoreOptionsPresenter>(),
    CryptoMoreOptionsView,
    MessageDialogListener {

    @Inject
    lateinit var sendMoneyFlow: SendMoneyNavigator

    @Inject
    lateinit var taldaVik: TaldaVikNavigator

    @Inject
    lateinit var dashboardFlow: Navigator

    private lateinit var binding: RecyclerToolbarBinding

    /**
     * Registered in onCreate rather than at declaration, because its contract comes from the
     * injected taldaVik, which is not set during construction.
     */
    private lateinit var kycLauncher: ActivityResultLauncher<Pair<KycConfiguration, KycRequirement>>

    /**
     * Row taps are only passed on to the presenter along with the entry source; the adapter itself
     * holds no navigation logic.
     */
    private val optionsAdapter = GenericListAdapter {
        handleOptionClick(it)
    }

    /**
     * Lazy so the intent is read on first use, not during construction before the activity has its
     * intent; unlike the currency, the source is read as a required extra.
     */
    private val startedFrom by lazy {
        readStartedFrom()
    }

    /**
     * Nullable, because start accepts a null currency and an absent extra also reads as null.
     */
    private val currency by lazy {
        readCurrency()
    }

    private fun handleOptionClick(option: ActionItem) {
        presenter.trackOptionSelected(option, startedFrom)
    }

    /**
     * Registering at declaration works here because the contract needs nothing injected, unlike
     * kycLauncher's.
     */
    private val taxIdLauncher: ActivityResultLauncher<TaxIdAction.SubmitTaxId> =
        registerForActivityResult(TaxIdActivity.TaxIdContract(), ::handleTaxIdResult)

    private val consentLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(CryptoConsentActivity.ConsentContract(), ::handleConsentResult)

    /**
     * Consent and tax id results both end in the presenter's onConsentUpdated, so the presenter
     * gets one success or failure signal for the currency either way.
     */
    private fun handleConsentResult(result: Boolean) {
        presenter.onConsentUpdated(result, currency)
    }

    private fun readCurrency(): Currency? {
        return IntentCompat.getParcelableExtra(
            intent,
            EXTRA_CURRENCY,
            Currency::class.java,
        )
    }

    private val regulatoryLauncher: ActivityResultLauncher<RegulatoryActivityInput> = registerForActivityResult(
        CryptoRegulatoryActivity.RegulatoryContract(),
        ::handleRegulatoryResult,
    )

    override val presenterClass = CryptoMoreOptionsPresenter::class.java

    private fun handleKycResult(result: KycActivityResult) {
        presenter.onKycResult(result, currency)
    }

    /**
     * Unlike the other result handlers, this passes the result on without the currency.
     */
    private fun handleRegulatoryResult(regulatoryResult: RegulatoryResult) {
        presenter.onRegulatoryResult(regulatoryResult)
    }

    /**
     * start always puts this extra, so any other way of launching this activity must set
     * EXTRA_STARTED_FROM as well.
     */
    private fun readStartedFrom(): MoreOptionsSource {
        return getRequiredParcelableExtra(EXTRA_STARTED_FROM)
    }

    private fun handleTaxIdResult(isSuccessful: Boolean) {
        presenter.onConsentUpdated(isSuccessful, currency)
    }

    override fun showTaxIdAction(taxIdAction: TaxIdAction.SubmitTaxId) {
        taxIdLauncher.launch(taxIdAction)
    }

    override fun openDashboard() {
        dashboardFlow.openSupportTab(this)
    }

    override fun openRecurringOrders() {
        CryptoRecurringOrdersActivity.start(this)
    }

    override fun openSearch() {
        CryptoSearchActivity.start(this, CryptoOptionAction.BUY)
    }

    override fun getAuthType() = NextStep.PIN

    override fun openLimitOrders() {
        CryptoLimitOrdersActivity.start(this, null, null)
    }

    override fun launchKyc(kycConfiguration: KycConfiguration) {
        // The presenter supplies only the configuration; the requirement is always sent as
        // UNKNOWN.
        kycLauncher.launch(kycConfiguration to KycRequirement.UNKNOWN)
    }

    override fun showOptions(options: List<ActionItem>) {
        optionsAdapter.submitList(options)
    }

    override fun openAlerts(selectedCurrencyId: String?) {
        CryptoAlertsActivity.start(this, selectedCurrencyId)
    }

    override fun openSendMoney(currency: Currency) {
        sendMoneyFlow.openSendMoneyForCurrency(this, currency)
    }

    /**
     * Both dialogs built in this class report their primary button to this activity through
     * onCancelled, carrying the dialogId the presenter chose, which lets the presenter tell them
     * apart.
     */
    override fun showPendingDialog(dialogId: Int) {
        val pendingDialog = MessageDialogFragment.Builder(dialogId)
            .withImageId(R.drawable.ic_il_pending)
            .withTitle(getString(StringIds.pendingDialogTitle))
            .withDescription(getString(StringIds.pendingDialogDescription))
            .withPrimaryButtonText(getString(StringIds.pendingDialogButton))
            .withToolbarTitle(getString(StringIds.pendingDialogToolbarTitle))
            .withToolbarIcon(R.drawable.ic_ui_close)
            .withPrimaryListenerActivity(this)
            .build()

        // Uses the same tag as the error dialog.
        pendingDialog.show(supportFragmentManager, MESSAGE_DIALOG_TAG)
    }

    override fun launchRegulatory(config: RegulatoryActivityInput) {
        regulatoryLauncher.launch(config)
    }

    override fun openExchangeCalculator(baseCurrency: String) {
        ExchangeCalculatorActivity.start(this, baseCurrency, null, TradeSide.BUY)
    }

    /**
     * Whichever dialog fired, the callback becomes the presenter's positive action with the
     * current currency, and dialogId says which dialog it was.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.onDialogPositive(currency, dialogId)
    }

    override fun launchConsent() {
        consentLauncher.launch()
    }

    /**
     * Unlike the pending dialog, the title and button text come from the presenter while the
     * description stays fixed. The status bar colour is resolved through getThemeColor from the
     * same resource the toolbar background uses.
     */
    override fun showErrorDialog(title: String, actionText: String, dialogId: Int) {
        val addCard = MessageDialogFragment.Builder(dialogId)
            .withImageId(R.drawable.ic_il_crypto_empty)
            .withTitle(title)
            .withDescription(getString(StringIds.errorDialogDescription))
            .withToolbarTitle(getString(StringIds.errorDialogToolbarTitle))
            .withToolbarIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            .withToolbarBackground(ColorResources.toolbarBackground)
            .withStatusBarColor(getThemeColor(ColorResources.toolbarBackground))
            .withPrimaryButtonText(actionText)
            .withPrimaryListenerActivity(this)
            .build()
        addCard.show(supportFragmentManager, MESSAGE_DIALOG_TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come after super.onCreate so that taldaVik is injected, and before the activity
        // starts so the registration is allowed.
        kycLauncher =
            registerForActivityResult(taldaVik.getKycContract()) { result -> handleKycResult(result) }

        binding = RecyclerToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(R.id.toolbar, true)

        // The adapter is attached before loadOptions, so options the presenter shows straight away
        // go into a list that is already on screen.
        binding.recyclerView.adapter = optionsAdapter

        // Reading currency and startedFrom here triggers their lazy loading; a missing balance
        // flag counts as false.
        presenter.loadOptions(currency, intent.getBooleanExtra(EXTRA_HAS_BALANCE, false), startedFrom)
    }

    /**
     * Parcelable so it can travel as an intent extra; it tells the presenter whether the screen
     * was opened from the dashboard or from details.
     */
    @Parcelize
    enum class MoreOptionsSource : Parcelable {
        DASHBOARD,
        DETAILS
    }

    companion object {
        /**
         * start and the readers above share these keys, so changing one without the other loses
         * that extra.
         */
        private const val EXTRA_CURRENCY = "currency"
        private const val EXTRA_HAS_BALANCE = "hasBalance"
        private const val EXTRA_STARTED_FROM = "startedFrom"
        private const val MESSAGE_DIALOG_TAG = "MessageDialogFragment"

        /**
         * The cast to Parcelable selects the Parcelable overload of putExtra. An enum is also
         * Serializable, so without the cast the call would be ambiguous.
         */
        fun start(context: Context, currency: Currency?, hasBalance: Boolean, startedFrom: MoreOptionsSource) {
            context.startActivity(
                Intent(context, CryptoMoreOptionsActivity::class.java)
                    .putExtra(EXTRA_CURRENCY, currency)
                    .putExtra(EXTRA_HAS_BALANCE, hasBalance)
                    .putExtra(EXTRA_STARTED_FROM, startedFrom as Parcelable)
            )
        }
    }
}
