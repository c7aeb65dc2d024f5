/*
 * Runs a money-transfer calculator screen as a passive view: a presenter of the class given by
 * presenterClass pushes amounts, countries, methods, limits, announcements and terms into it
 * through the CalculatorView overrides, and each tap, list click or activity result is sent
 * straight back to that presenter. The screen holds two pieces of state, configuration and
 * moneyTransferData. They are read from the intent or the saved state, replaced by
 * showConfiguration and showTransferSummary, and written back out in onSaveInstanceState. onCreate
 * must bind the layout before anything touches the views. showDefaultMethods must run before the
 * method list or bottom sheets exist, and onCreateOptionsMenu must run before the menu icon can
 * change.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferPaymentMethodUiModel as PaymentMethodUiModel
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferDeliveryMethodUiModel as DeliveryMethodUiModel
import activityresult.DecimalInputFilter
import activityresult.bindContentView
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.PluralsRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import annotations.MethodMarker
import app.auth3.NextStep
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.BottomSheetWithRecyclerViewDialogFragment
import com.fenretia.wallet.gui.utils.hideKeyboard
import com.fenretia.wallet.gui.utils.OffsetItemDecorationAndroidHelper
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferCalculatorBinding
import com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator.PaymentAmountCountryCurrencyView
import app.moneytransfer.model.Announcement
import app.moneytransfer.model.Configuration2 as Configuration
import app.moneytransfer.model.MoneyTransferCountry
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferDetailsActivity
import com.fenretia.wallet.moneytransfer.ui.alerts.MoneyTransferRalviLorActivity
import com.fenretia.wallet.moneytransfer.ui.calculator.announcements.AnnouncementAdapter
import com.fenretia.wallet.moneytransfer.ui.calculator.announcements.MoneyTransferAnnouncementActivity
import com.fenretia.wallet.moneytransfer.ui.common.SmtCurrencySearchActivity
import com.fenretia.wallet.moneytransfer.ui.limits.MoneyTransferLimitsActivity
import com.fenretia.wallet.moneytransfer.ui.webview.MoneyTransferActivity
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject
import legal.LegalDisclosure
import app.navigation.DeepLinkNavigator
import ralvilor.RateAlertConfiguration
import resources.IdResources
import resources.MenuResources
import resources.StringResources
import welsavik.WebNavigator

/**
 * These keys name the same values in both the launch intent and the saved-state bundle, so
 * getConfigurationFromBundle and getMoneyTransferDataFromBundle can read either one.
 */
private const val EXTRA_CONFIGURATION = "EXTRA_CONFIGURATION"
private const val EXTRA_MONEY_TRANSFER_DATA = "EXTRA_MONEY_TRANSFER_DATA"
/**
 * setupTransitionNames gives these names to the two amount views' country-currency views, and
 * openCountryPicker and showSenderCurrencies use those views as shared elements.
 */
private const val ANIMATION_COUNTRIES_CURRENCIES = "ANIMATION_COUNTRIES_CURRENCIES"
private const val ANIMATION_SEARCH = "ANIMATION_SEARCH"
private const val SMT_ANNOUNCEMENT_ANIMATION_TRANSITION_NAME = "SMT_ANNOUNCEMENT_ANIMATION_TRANSITION_NAME"
/**
 * Direction codes stored on the amount views. getAmountView maps "S" to receiveAmount and every
 * other string, "R" included, to sendAmount.
 */
private const val PREVIEW_DIRECTION_SEND = "S"
private const val PREVIEW_DIRECTION_RECEIVE = "R"

@AndroidEntryPoint
internal class MoneyTransferCalculatorActivity :
    CalculatorBaseActivity<CalculatorView, CalculatorNavigator>(),
    CalculatorView,
    MoneyTransferCalculatorAdapter.CalculatorItemListener,
    DeliveryMethodAdapter.OnItemClickListener,
    PaymentMethodAdapter.PaymentMethodClickListener {
    /**
     * Used only by openAgreementPage to show the legal disclosure.
     */
    @Inject
    lateinit var webViewFlow: WebNavigator

    private lateinit var binding: ActivityMoneyTransferCalculatorBinding

    /**
     * Its icon switches between ic_ui_bell_dot in showAmountError and ic_ui_bell in hideLoading.
     */
    private lateinit var ralviLorMenuItem: MenuItem

    /**
     * Set either from saved state or by showConfiguration. openCountryPicker, resetForm, the
     * submit button and the currency click listener read it without a check, so it must be set
     * before any of them runs.
     */
    private lateinit var configuration: Configuration

    /**
     * Set from the intent extra, from saved state or by showTransferSummary. Click lambdas read it
     * when they fire, not when they are created, so they always pass the latest value to the
     * presenter.
     */
    private lateinit var moneyTransferData: MoneyTransferData

    /**
     * Stays null until showDefaultMethods calls setupBottomSheets. Until then setSendButtonVisible
     * does nothing, because setBottomSheetVisible only acts on a non-null sheet.
     */
    private var deliveryMethodSheet: BottomSheetWithRecyclerViewDialogFragment<DeliveryMethodAdapter.DeliveryMethodViewHolder>? = null

    private var paymentMethodSheet: BottomSheetWithRecyclerViewDialogFragment<PaymentMethodAdapter.PaymentMethodViewHolder>? = null

    /**
     * Set at the end of onCreate. Every use goes through ?., so announcement calls made before
     * that point are dropped.
     */
    private var announcementsAdapter: AnnouncementAdapter? = null

    @Inject
    lateinit var deepLinkFlow: DeepLinkNavigator

    /**
     * Tells the base activity which presenter class to create. presenter is then that instance.
     */
    override val presenterClass: Class<CalculatorNavigator> = CalculatorNavigator::class.java

    /**
     * Tells the base activity that this screen needs PIN authentication.
     */
    override fun getAuthenticationType() = NextStep.PIN

    /**
     * Result launchers must be registered before the activity is started, so they are created as
     * property initialisers. The callback passes moneyTransferData, which must already be set when
     * a result arrives.
     */
    private val currencySearchLauncher = registerForActivityResult(
        SmtCurrencySearchActivity.SmtCurrencySearchContract()
    ) {
        // Sends the currency search result, together with the current transfer data, to the
        // presenter.
        presenter.handleSendMoneyResult(it, moneyTransferData)
    }

    private val recipientCountryLauncher = registerForActivityResult(
        MoneyTransferRecipientCountryListActivity.CountryListContract()
    ) {
        // Sends the chosen recipient country, together with the current transfer data, to the
        // presenter.
        presenter.handleCountryResult(it, moneyTransferData)
    }

    private val announcementLauncher = registerForActivityResult(
        MoneyTransferAnnouncementActivity.AnnouncementContract()
    ) {
        // The announcement screen's result needs no transfer data.
        presenter.handleAnnouncementResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be bound first, because the toolbar, transition names and announcements
        // all read views from binding.
        binding = bindContentView(ActivityMoneyTransferCalculatorBinding::inflate)

        setupToolbar()

        // The intent extra is applied first, so saved state read at the next step can overwrite
        // it.
        intent.extras?.let { bundle ->
            getMoneyTransferDataFromBundle(bundle) { receivedMoneyTransferData ->
                moneyTransferData = receivedMoneyTransferData
            }
        }
        savedInstanceState?.let(::restoreState)
        presenter.run {
            trackEvent("smt_01_calculator_load")
            // The presenter receives null for any value not yet known, and decides how to fill the
            // screen from that.
            showDataWithConfiguration(getMoneyTransferDataOrNull(), getConfigurationOrNull())
        }
        setupTransitionNames()
        // This runs after showDataWithConfiguration, so announcementsAdapter is still null while
        // that call runs, and showAnnouncements or markAnnouncementsRead do nothing until here.
        setupAnnouncements()
    }

    /**
     * Each value is assigned only when the bundle holds a non-null entry. onSaveInstanceState
     * stores null for unset values, so a value that was unset before stays unset.
     */
    private fun restoreState(savedInstanceState: Bundle) {
        getMoneyTransferDataFromBundle(savedInstanceState) { receivedMoneyTransferData ->
            moneyTransferData = receivedMoneyTransferData
        }

        getConfigurationFromBundle(savedInstanceState) {
            configuration = it
        }
    }

    private fun getConfigurationFromBundle(bundle: Bundle, doIfNotNull: (Configuration) -> Unit) {
        // A typed lookup. When the key is missing or null, the callback is not run.
        BundleCompat.getParcelable(bundle, EXTRA_CONFIGURATION, Configuration::class.java)?.let(doIfNotNull)
    }

    private fun getMoneyTransferDataFromBundle(bundle: Bundle, doIfNotNull: (MoneyTransferData) -> Unit) {
        BundleCompat.getParcelable(bundle, EXTRA_MONEY_TRANSFER_DATA, MoneyTransferData::class.java)?.let(doIfNotNull)
    }

    // The configuration may not have been set yet
    private fun getConfigurationOrNull(): Configuration? =
        if (::configuration.isInitialized) configuration else null

    // The transfer data may not have been set yet
    private fun getMoneyTransferDataOrNull(): MoneyTransferData? =
        if (::moneyTransferData.isInitialized) moneyTransferData else null

    private fun setupToolbar() {
        setupToolbar(R.id.toolbar, true)
        title = getString(StringResources.sendWithoutNumber)
    }

    /**
     * Builds a new layout manager and calculator adapter each time it is called. The adapter gets
     * the defaults and this activity as its CalculatorItemListener.
     */
    private fun setupMethodsList(defaultDeliveryMethod: DeliveryMethodUiModel, defaultPaymentMethod: PaymentMethodUiModel) = binding.targetList.run {
        layoutManager = LinearLayoutManager(this@MoneyTransferCalculatorActivity)
        adapter = MoneyTransferCalculatorAdapter(defaultDeliveryMethod, defaultPaymentMethod, this@MoneyTransferCalculatorActivity)
    }

    private fun setupBottomSheets() {
        setupDeliveryMethodSheet()
        setupPaymentMethodSheet()
    }

    /**
     * The list starts hidden. showAnnouncements reveals it once items are submitted.
     */
    private fun setupAnnouncements() {
        binding.rvAnnouncements.visibility = View.GONE
        setupHorizontalList(
            binding.rvAnnouncements,
            this,
            resources.getDimension(R.dimen.money_transfer_announcements_offset)
        )
        // The adapter starts empty and is filled later through submitAnnouncements.
        val adapter = AnnouncementAdapter(
            emptyList(),
            object : AnnouncementAdapter.AnnouncementAdapterListener {
                override fun onCloseClicked(announcement: Announcement) =
                    presenter.showAnnouncement(announcement)

                // The layout position is passed on so that showAnnouncementAction can find this
                // item's view holder later.
                override fun onNotificationClicked(
                    itemLayoutPosition: Int,
                    announcement: Announcement
                ) =
                    presenter.onAnnouncementClicked(itemLayoutPosition, announcement)

                // When every announcement has been dismissed, the presenter hides the empty list.
                override fun onAllDismissed() = presenter.openHelp()
            }
        )
        binding.rvAnnouncements.adapter = adapter
        announcementsAdapter = adapter
    }

    /**
     * openCountryPicker reads the send view's name back with checkNotNull, so this step must come
     * before any country picker is opened.
     */
    private fun setupTransitionNames() {
        ViewCompat.setTransitionName(binding.sendAmount.getCountryCurrencyView(), ANIMATION_COUNTRIES_CURRENCIES)
        ViewCompat.setTransitionName(binding.receiveAmount.getCountryCurrencyView(), ANIMATION_SEARCH)
    }

    private fun setupDeliveryMethodSheet() {
        // The adapter starts empty. showDeliveryMethods fills it, and item clicks come back
        // through onMethodClicked.
        deliveryMethodSheet = BottomSheetWithRecyclerViewDialogFragment.newInstance(StringResources.payViaBank)
        deliveryMethodSheet?.adapter =
            DeliveryMethodAdapter(mutableListOf(), this)
    }

    private fun setupPaymentMethodSheet() {
        // The adapter starts empty. showSelectedPaymentMethods or showPaymentMethods fill it, and
        // item clicks come back through onItemClick.
        paymentMethodSheet = BottomSheetWithRecyclerViewDialogFragment.newInstance(StringResources.payWith)
        paymentMethodSheet?.adapter =
            PaymentMethodAdapter(mutableListOf(), this)
    }

    private fun setBottomSheetVisible(bottomSheet: BottomSheetWithRecyclerViewDialogFragment<*>?, isVisible: Boolean) {
        // The keyboard is hidden from whichever view has focus before the sheet changes.
        currentFocus?.let(::hideKeyboard)
        bottomSheet?.run {
            // The isAdded check keeps the same fragment from being shown twice. Hiding dismisses
            // the sheet whether or not it is shown.
            if (isVisible && !isAdded) {
                show(supportFragmentManager, "BottomSheetWithRecyclerViewDialogFragment")
            } else if (!isVisible) {
                dismiss()
            }
        }
    }

    /**
     * Example: showPreview("S", ...) shows its error under receiveAmount, and showCountry("R",
     * ...) updates sendAmount.
     */
    private fun getAmountView(previewDirection: String): PaymentAmountCountryCurrencyView =
        if (previewDirection == PREVIEW_DIRECTION_SEND) {
            binding.receiveAmount
        } else {
            binding.sendAmount
        }

    override fun setSenderAmount(defaultYouSendAmount: BigDecimal) {
        // The value goes to receiveAmount, the view that showDefaultMethods gives the "S"
        // direction and the youSend label.
        binding.receiveAmount.setAmount(defaultYouSendAmount, true)
    }

    /**
     * Shows or hides the delivery method sheet.
     */
    override fun setSendButtonVisible(isVisible: Boolean) {
        setBottomSheetVisible(deliveryMethodSheet, isVisible)
    }

    /**
     * Shows or hides the payment method sheet.
     */
    override fun setFeesVisible(isVisible: Boolean) {
        setBottomSheetVisible(paymentMethodSheet, isVisible)
    }

    override fun applyAmountInputFilter(previewDirection: String, decimalInputFilter: DecimalInputFilter) {
        getAmountView(previewDirection).setAmountInputFilter(decimalInputFilter)
    }

    override fun clearFocus() {
        // Clears the error text on both amount views and leaves focus unchanged.
        binding.receiveAmount.setError(null)
        binding.sendAmount.setError(null)
    }

    /**
     * Removes the announcements whose ids are in the set.
     */
    override fun markAnnouncementsRead(announcementIds: Set<String>) {
        announcementsAdapter?.removeAnnouncements(announcementIds)
    }

    override fun showConfiguration(configuration: Configuration) {
        this.configuration = configuration
    }

    /**
     * Only the sendAmount view's error line count changes.
     */
    override fun setMaxLines(maxLines: Int) {
        binding.sendAmount.setErrorMessageMaxLines(maxLines)
    }

    override fun showTimeLimit(
        @PluralsRes timeUnit: Int,
        amount: Int
    ) {
        binding.thirdText.run {
            // The plural is chosen by amount and also formatted with it. For example, a months
            // plural with amount 3 picks the form for three and inserts 3, after the withinThe
            // text.
            val monthOrYear = "${getString(StringResources.withinThe)} ${resources.getQuantityString(timeUnit, amount, amount)}"
            text = getString(StringResources.limitInterval, monthOrYear)
            visibility = View.VISIBLE
        }
    }

    override fun showLimitsMessage(
        @PluralsRes lowerBoundTimeUnit: Int,
        lowerBoundAmount: Int,
        @PluralsRes upperBoundTimeUnit: Int,
        upperBoundAmount: Int
    ) {
        // Each bound is pluralised by its own amount. Amounts 1 and 3 give the estimatedTime text,
        // the one-form, " - ", then the three-form, all placed in the limitInterval template.
        val lowerBound = resources.getQuantityString(lowerBoundTimeUnit, lowerBoundAmount, lowerBoundAmount)
        val upperBound = resources.getQuantityString(upperBoundTimeUnit, upperBoundAmount, upperBoundAmount)
        val timeRange = "${getString(StringResources.estimatedTime)} $lowerBound - $upperBound"
        binding.thirdText.run {
            text = getString(StringResources.limitInterval, timeRange)
            visibility = View.VISIBLE
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        // This always writes to sendAmount. showPreview instead picks the view by direction.
        binding.sendAmount.setError(errorMessage)
    }

    override fun showReceiptData(moneyTransferData: MoneyTransferData) =
        MoneyTransferLimitsActivity.start(this, moneyTransferData)

    /**
     * Runs when a payment method row in the sheet is clicked. moneyTransferData must be set.
     */
    override fun onItemClick(paymentMethodUiModel: PaymentMethodUiModel) =
        presenter.onPaymentMethodChanged(moneyTransferData, paymentMethodUiModel)

    override fun hideAmountError() {
        binding.thirdText.run {
            // Puts the limitsLabel text into the limitInterval template in the third text line and
            // shows it.
            text = getString(StringResources.limitInterval, getString(StringResources.limitsLabel))

            visibility = View.VISIBLE
        }
    }

    override fun getSenderAmount(): BigDecimal =
        binding.receiveAmount.getAmount()

    override fun clearAmountInput() {
        // Only hides the third text line. The amount inputs are not changed.
        binding.thirdText.visibility = View.GONE
    }

    override fun showPreview(
        previewDirection: String,
        isMaxAmount: Boolean,
        amount: BigDecimal,
        currency: String
    ) {
        getAmountView(previewDirection).run {
            // isMaxAmount chooses between the youcantSend and youMustSend templates. Both get the
            // currency and then the amount. Example: direction "R" with isMaxAmount false shows
            // the youMustSend text under sendAmount.
            val message = if (isMaxAmount) {
                getString(StringResources.youcantSend, currency, amount)
            } else {
                getString(StringResources.youMustSend, currency, amount)
            }

            setError(message)
        }
    }

    override fun showAmounts(senderAmount: BigDecimal, recipientAmount: BigDecimal) {
        // senderAmount goes to receiveAmount and recipientAmount goes to sendAmount, which matches
        // the direction mapping in getAmountView.
        binding.receiveAmount.setAmount(senderAmount, true)
        binding.sendAmount.setAmount(recipientAmount, true)
    }

    override fun showAmountError() {
        // ralviLorMenuItem is assigned in onCreateOptionsMenu. This and hideLoading throw if
        // they are called before the menu exists.
        ralviLorMenuItem.setIcon(R.drawable.ic_ui_bell_dot)
    }

    override fun hideLoading() {
        // If the drawable lookup returns null, the icon set by showAmountError stays in place.
        ContextCompat.getDrawable(this, R.drawable.ic_ui_bell)?.let { ralviLorMenuItem.icon = it }
    }

    override fun showLoading() {
        // The list stays hidden until showAnnouncements runs again.
        binding.rvAnnouncements.visibility = View.GONE
    }

    override fun showRateAlert(rateAlertConfiguration: RateAlertConfiguration) {
        MoneyTransferRalviLorActivity.start(this, rateAlertConfiguration)
    }

    override fun showFxRate(fxRate: String) {
        binding.secondText.run {
            text = fxRate
        }
    }

    override fun showFeeTotal(feeTotalToPay: String) {
        binding.firstText.text = feeTotalToPay
    }

    override fun hideFeeTotal() {
        // Continue calls showTransferDetails with moneyTransferData as it is when the button is
        // tapped. Cancel has no action.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            StringResources.acceptTerms,
            StringResources.collateTitle,
            R.string.continue_button,
            R.string.cancel,
            { presenter.showTransferDetails(moneyTransferData) },
            null
        ).show(supportFragmentManager, "confirmation_dialog")
    }

    /**
     * Runs when a delivery method row in the sheet is clicked.
     */
    override fun onMethodClicked(deliveryMethodUiModel: DeliveryMethodUiModel) =
        presenter.onDeliveryMethodChanged(moneyTransferData, deliveryMethodUiModel)

    override fun onPayWithClick() =
        presenter.onPayWithClick()

    /**
     * Does nothing until showDefaultMethods has installed the calculator adapter.
     */
    override fun showPaymentMethodSelection(selection: PaymentMethodUiModel) {
        (binding.targetList.adapter as? MoneyTransferCalculatorAdapter)?.updatePayWith(selection)
    }

    override fun showSelectedPaymentMethods(
        paymentMethods: List<PaymentMethodUiModel>,
        selectedPaymentMethod: PaymentMethodUiModel
    ) {
        // An empty list is ignored completely: the row keeps its old value, the presenter is not
        // told, and the sheet keeps its old items.
        if (paymentMethods.isEmpty()) return

        // The order is: update the visible row, tell the presenter about the selection, then
        // refill the sheet.
        showPaymentMethodSelection(selectedPaymentMethod)
        presenter.onPaymentMethodSelected(moneyTransferData, selectedPaymentMethod)

        (paymentMethodSheet?.adapter as? PaymentMethodAdapter)?.replaceItems(paymentMethods)
    }

    /**
     * Only the sheet's items change. The selected row in the calculator list is left as it is.
     */
    override fun showPaymentMethods(selectionMethods: List<PaymentMethodUiModel>) {
        (paymentMethodSheet?.adapter as? PaymentMethodAdapter)?.replaceItems(selectionMethods)
    }

    override fun onDeliverToClick() = presenter.openCountrySelection()

    override fun showDeliveryMethodSelected(selection: DeliveryMethodUiModel) {
        (binding.targetList.adapter as? MoneyTransferCalculatorAdapter)?.updateDeliverTo(selection)
    }

    override fun showDeliveryMethods(
        deliveryMethods: List<DeliveryMethodUiModel>,
        selectedDeliveryMethod: DeliveryMethodUiModel
    ) {
        // An empty list is ignored here too, the same as in showSelectedPaymentMethods.
        if (deliveryMethods.isEmpty()) return

        showDeliveryMethodSelected(selectedDeliveryMethod)
        presenter.onDeliveryMethodSelected(moneyTransferData, selectedDeliveryMethod)

        (deliveryMethodSheet?.adapter as? DeliveryMethodAdapter)?.replaceItems(deliveryMethods)
    }

    override fun showSenderCurrency(senderCurrency: String) {
        // Navigates through a dashboard deep link to the SendMoney history item, with the currency
        // passed as the senderCurrency parameter.
        deepLinkFlow.openDeepLink(
            from = this@MoneyTransferCalculatorActivity,
            deepLinkConfig = UriDeepLinkConfiguration(
                UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD,
                UriDeepLinkConfiguration.NavigationItem.HistoryItem.SendMoney,
                "",
                mapOf("senderCurrency" to senderCurrency)
            )
        )
    }

    override fun showSenderCurrencies(senderCurrencies: List<String>) {
        // Focus moves to the root layout so that no amount field keeps it while the search screen
        // opens.
        binding.layout.requestFocus()
        // The shared element is receiveAmount's currency view, named in setupTransitionNames. The
        // result comes back through currencySearchLauncher.
        currencySearchLauncher.launch(
            SmtCurrencySearchActivity.SmtCurrencySearchContract.SmtCurrencySearchInput(
                senderCurrencies,
                true
            ),
            SearchActivity.getActivityOptions(this, binding.receiveAmount.getCountryCurrencyView())
        )
    }

    override fun openAgreement(agreementUrl: LegalDisclosure) {
        val agreementsPlaceholder = getString(StringResources.agreements)
        // The same placeholder text is inserted into the message and used as the link span, so
        // tapping that span opens the agreement page.
        val message = getString(StringResources.iAcceptTerms, agreementsPlaceholder)

        binding.checkbox.run {
            setTextWithLink(message, agreementsPlaceholder) {
                openAgreementPage(agreementUrl)
            }
            setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
                override fun onCheckedChanged(isChecked: Boolean) =
                    presenter.setCheckboxChecked(isChecked)
            })
            visibility = View.VISIBLE
            // The current checked state is pushed at once, so the presenter knows it without
            // waiting for the user to change it.
            presenter.setCheckboxChecked(isChecked())
        }
    }

    private fun openCountryPicker(sharedElement: View) {
        binding.layout.requestFocus()

        // The recipient countries list is cast to ArrayList for the contract input. The result
        // comes back through recipientCountryLauncher.
        recipientCountryLauncher.launch(
            MoneyTransferRecipientCountryListActivity.CountryListContract.Input(
                configuration.recipientCountries as ArrayList<MoneyTransferCountry>
            ),
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                sharedElement,
                checkNotNull(ViewCompat.getTransitionName(sharedElement))
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuResources.activity_calculator_options_menu, menu)
        // Storing this item is what makes showAmountError and hideLoading usable.
        ralviLorMenuItem = menu.findItem(IdResources.ralviLor)

        // The presenter is told only after the menu item exists, so any icon change it triggers
        // can find ralviLorMenuItem.
        presenter.openSenderCountry()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The base class handles items first. Only items it does not consume are matched here.
            super.onOptionsItemSelected(item) -> true
            item.itemId == IdResources.ralviLor -> {
                // configuration may still be unset, so the presenter gets null in that case.
                presenter.showConfiguration(getConfigurationOrNull())
                true
            }
            item.itemId == IdResources.secondaryAction -> {
                presenter.openNoCountriesMessage()
                true
            }
            else -> false
        }
    }

    override fun showCountry(
        previewDirection: String,
        country: MoneyTransferCountry,
        countryTranslatedName: String
    ) {
        // Updates the country and currency of the amount view that matches the direction.
        getAmountView(previewDirection).setCountryCurrency(country, countryTranslatedName)
    }

    override fun showTransferData(moneyTransferData: MoneyTransferData) {
        // Opens MoneyTransferActivity with the given transfer data.
        MoneyTransferActivity.startMoneyTransferWithData(this, moneyTransferData)
    }

    override fun showRecipientData(moneyTransferData: MoneyTransferData) {
        // Opens MoneyTransferDetailsActivity with the given transfer data.
        MoneyTransferDetailsActivity.start(this, moneyTransferData)
    }

    override fun hideAnnouncements() {
        // Opens MoneyTransferActivity showing the transaction list.
        MoneyTransferActivity.startMoneyTransferActivityWithTransactionList(this)
    }

    override fun showAnnouncements(announcements: List<Announcement>) {
        announcementsAdapter?.let { adapter ->
            adapter.submitAnnouncements(announcements)
            // The list is shown 200 ms after the items are submitted, through the view's message
            // queue. If the adapter is still null, the list stays hidden.
            binding.rvAnnouncements.postDelayed({ binding.rvAnnouncements.visibility = View.VISIBLE }, 200)
        }
    }

    override fun openAnnouncement(announcement: Announcement) {
        // Removes that one announcement from the adapter.
        announcementsAdapter?.removeAnnouncement(announcement)
    }

    override fun showTransferSummary(moneyTransferData: MoneyTransferData) {
        // Replaces the stored data. Later clicks, results and saved state all use this value.
        this.moneyTransferData = moneyTransferData
    }

    override fun showAnnouncementAction(
        itemLayoutPosition: Int,
        announcement: Announcement,
        requestCode: Int
    ) {
        // When the item has no laid-out holder, nothing is launched.
        findAnnouncementHolder(itemLayoutPosition)?.also { holder ->
            ViewCompat.setTransitionName(
                holder.iconView,
                SMT_ANNOUNCEMENT_ANIMATION_TRANSITION_NAME
            )
            announcementLauncher.launch(
                MoneyTransferAnnouncementActivity.AnnouncementContract.Input(
                    announcement,
                    SMT_ANNOUNCEMENT_ANIMATION_TRANSITION_NAME
                ),
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    holder.iconView,
                    checkNotNull(ViewCompat.getTransitionName(holder.iconView))
                )
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Unset values are stored as null. restoreState skips null entries.
        outState.putParcelable(EXTRA_CONFIGURATION, getConfigurationOrNull())
        outState.putParcelable(EXTRA_MONEY_TRANSFER_DATA, getMoneyTransferDataOrNull())
    }

    override fun onStart() {
        super.onStart()

        // Runs every time the screen becomes visible, including on return from screens it
        // launched, and passes null when no data is set yet.
        presenter.showMoneyTransferData(getMoneyTransferDataOrNull())
    }

    private fun findAnnouncementHolder(itemLayoutPosition: Int) =
        binding.rvAnnouncements.findViewHolderForLayoutPosition(itemLayoutPosition) as? AnnouncementAdapter.AnnouncementViewHolder

    override fun setEnabled(isEnabled: Boolean) {
        binding.button.setIsEnabled(isEnabled)
    }

    override fun setTermsSupported(isSupported: Boolean) {
        // When supported, a tap on receiveAmount's currency view sends
        // configuration.senderCountries, read at tap time, to the presenter. Otherwise only the
        // icon is hidden.
        if (isSupported) {
            binding.receiveAmount.setCountryCurrencyOnClickListener {
                presenter.showSenderCountries(configuration.senderCountries)
            }
        } else {
            binding.receiveAmount.hideCountryCurrencyIcon()
        }
    }

    override fun resetForm() {
        binding.checkbox.visibility = View.GONE
        // The button listener reads this flag on each tap, so after this the next submit passes
        // false. configuration must be set.
        configuration.shouldIncCustomerAcceptTerms = false
    }

    override fun showDefaultMethods(defaultDeliveryMethod: DeliveryMethodUiModel, defaultPaymentMethod: PaymentMethodUiModel) {
        binding.apply {
            receiveAmount.apply {
                setLabelText(StringResources.youSend)
                direction = PREVIEW_DIRECTION_SEND
                // The presenter is cast to the amount listener type. If it does not implement that
                // type, the cast throws.
                setOnAmountChangeListener(presenter as PaymentAmountCountryCurrencyView.AmountChangeListener)
                setOnHelpClickListener { presenter.openTransferSummary(moneyTransferData) }
            }

            sendAmount.apply {
                setLabelText(StringResources.whenReceipt)
                setOnAmountChangeListener(presenter as PaymentAmountCountryCurrencyView.AmountChangeListener)
                direction = PREVIEW_DIRECTION_RECEIVE
                // Only the send view gets the country picker here. receiveAmount's click behaviour
                // comes from setTermsSupported.
                setCountryCurrencyOnClickListener { openCountryPicker(binding.sendAmount.getCountryCurrencyView()) }
                setOnHelpClickListener { presenter.openTransferSummary(moneyTransferData) }
            }

            // moneyTransferData and the terms flag are read when the button is tapped.
            button.setOnClickListener { presenter.showTermsAcceptance(moneyTransferData, configuration.shouldIncCustomerAcceptTerms) }
        }

        // The list and the sheets are created last. Methods that use them do nothing until this
        // runs.
        setupMethodsList(defaultDeliveryMethod, defaultPaymentMethod)
        setupBottomSheets()
    }

    private fun openAgreementPage(agreementUrl: LegalDisclosure) {
        webViewFlow.openAgreement(
            from = this,
            agreementURL = agreementUrl,
            title = getString(StringResources.agreements)
        )
    }

    /**
     * A horizontal list with an offset decoration. PagerSnapHelper makes a fling stop on a single
     * item.
     */
    private fun setupHorizontalList(recyclerView: RecyclerView, context: Context, itemOffset: Float) {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(OffsetItemDecorationAndroidHelper(itemOffset))
        PagerSnapHelper().attachToRecyclerView(recyclerView)
    }

    companion object {
        @MethodMarker
        fun start(from: Activity) {
            val intent = Intent(from, MoneyTransferCalculatorActivity::class.java).apply {
                // With CLEAR_TOP, an existing instance in the task is brought forward and the
                // activities above it are finished. With no extra, moneyTransferData stays unset
                // unless it is restored from saved state.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            from.startActivity(intent)
        }

        @MethodMarker
        fun start(from: Activity, moneyTransferData: MoneyTransferData) {
            val intent = Intent(from, MoneyTransferCalculatorActivity::class.java).apply {
                // onCreate reads this extra with the same key and stores it as moneyTransferData.
                putExtra(EXTRA_MONEY_TRANSFER_DATA, moneyTransferData)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            from.startActivity(intent)
        }
    }
}
