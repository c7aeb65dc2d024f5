/*
 * Runs the money-transfer calculator screen as the passive view of
 * MoneyTransferCalculatorPresenter. User input goes to the presenter: amounts, country and
 * currency picks, delivery and payment method choices, announcement taps and menu actions. The
 * presenter then pushes results back through the MoneyTransferCalculatorView callbacks. Two pieces
 * of state, the transfer data and the configuration, live in lateinit fields; they are filled from
 * the launching intent, the saved instance state or later presenter calls, and are written back on
 * save so they survive recreation. onCreate restores them before presenter.initialize, and
 * showDefaultMethods must run before the sheet and selection callbacks have any effect, because it
 * builds the method list and both bottom sheets.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.PluralsRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferDetailsActivity
import com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator.announcements.MoneyTransferAnnouncementActivity
import com.solvibex.skrillpayments.v2.ui.moneytransfer.limits.MoneyTransferLimitsActivity
import com.solvibex.skrillpayments.v2.ui.moneytransfer.webview.MoneyTransferActivity
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.BottomSheetWithRecyclerViewDialogFragment
import com.fenretia.wallet.gui.utils.KeyboardAndroidHelper
import com.fenretia.wallet.moneytransfer.ui.alerts.ralvilor.MoneyTransferRalviLorActivity
import com.fenretia.wallet.moneytransfer.ui.common.SmtCurrencySearchActivity
import cs.Announcement
import cs.BankTransferDetailsMapper
import cs.CurrencyInfo
import d6.applyVerticalSpace
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import j40.NavigationRequest
import java.math.BigDecimal
import kotlin.collections.mapOf
import com.fenretia.wallet.base.ui.BaseActivity
import s8.DeliveryMethodUiModel
import s8.MoneyTransferCalculatorPresenter
import s8.MoneyTransferCalculatorView
import s8.PaymentMethodUiModel
import t8.AnnouncementsAdapter
import app.auth3.NextStep as AuthType
import wd.IntentOfUseHelper
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferCalculatorBinding
import activityresult.DecimalInputFilter
/**
 * Three adapter listener interfaces let the method list and the two bottom sheets take this
 * activity as their callback. Method picks arrive in onDeliveryMethodSelected and
 * onPaymentMethodSelected and go to the presenter together with the current transfer data.
 */
class MoneyTransferCalculatorActivity :
    BaseActivity<MoneyTransferCalculatorView, MoneyTransferCalculatorPresenter>(),
    MoneyTransferCalculatorView,
    SelectionMethodsAdapter.Listener,
    DeliveryMethodsAdapter.Listener,
    PaymentMethodsAdapter.Listener {

    private lateinit var binding: ActivityMoneyTransferCalculatorBinding
    /**
     * Stays null until setupDeliverySheet runs from showDefaultMethods. Until then
     * setDeliverySheetVisible and the sheet update in showDeliveryMethods do nothing.
     */
    private var deliverySheet: BottomSheetWithRecyclerViewDialogFragment<DeliveryMethodsAdapter.Item>? = null
    private var paymentSheet: BottomSheetWithRecyclerViewDialogFragment<PaymentMethodsAdapter.Item>? = null
    /**
     * Assigned only in onCreateOptionsMenu, so both icon methods depend on the menu having been
     * created.
     */
    private lateinit var ralviLorMenuItem: MenuItem
    /**
     * Stays null until setupAnnouncements runs at the end of onCreate. The announcement callbacks
     * use safe calls and are no-ops before then.
     */
    private var announcementsAdapter: AnnouncementsAdapter? = null
    /**
     * Comes only from setConfiguration or from saved state, never from the intent. The
     * sender-currency click listener and openCountryList read it directly, so the presenter must
     * have set it before those taps happen.
     */
    private lateinit var configuration: BankTransferDetailsMapper

    /**
     * Many click and result callbacks read this field directly rather than through the null-safe
     * getter, so they rely on the intent, saved state or updateMoneyTransferData having set it.
     */
    private lateinit var moneyTransferData: MoneyTransferData

    // Null while the value has not been set yet
    private val configurationOrNull: BankTransferDetailsMapper?
        get() = if (::configuration.isInitialized) configuration else null

    // Null while the value has not been set yet
    private val moneyTransferDataOrNull: MoneyTransferData?
        get() = if (::moneyTransferData.isInitialized) moneyTransferData else null

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * result API requires. The chosen currency goes to the presenter with the transfer data as it
     * is when the result arrives.
     */
    private val currencySearchLauncher =
        registerForActivityResult(SmtCurrencySearchActivity.Contract()) {
            presenter.onCurrencySearchResult(it, moneyTransferData)
        }

    /**
     * Same pattern as the currency launcher: the selected country goes to the presenter together
     * with the transfer data current at result time.
     */
    private val countryListLauncher =
        registerForActivityResult(MoneyTransferRecipientCountryListActivity.Contract()) {
            presenter.onCountrySelected(it, moneyTransferData)
        }

    /**
     * The announcement screen's result is handed to the presenter unchanged; no transfer data is
     * attached.
     */
    private val announcementLauncher =
        registerForActivityResult(MoneyTransferAnnouncementActivity.Contract()) {
            presenter.onAnnouncementResult(it)
        }

    override val presenterClass: Class<MoneyTransferCalculatorPresenter> =
        MoneyTransferCalculatorPresenter::class.java

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set first because the toolbar setup and every later step reach views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_money_transfer_calculator)
        setupToolbar()
        // The intent extra is read under the same key that onSaveInstanceState writes, so both
        // sources share one format.
        intent.extras?.restoreMoneyTransferData {
            moneyTransferData = it
        }
        // Saved state is applied after the intent. When both hold transfer data, the saved copy
        // wins, which keeps any update the presenter made before the activity was recreated.
        savedInstanceState?.restoreState()
        presenter.trackEvent("smt_01_calculator_load")
        // The nullable getters let the presenter see null instead of triggering an
        // uninitialised-lateinit exception. On a first launch the configuration is always null
        // here, since only saved state supplies it in onCreate.
        presenter.initialize(moneyTransferDataOrNull, configurationOrNull)
        // openCountryList and showCurrencySearch build their scene transitions from these names;
        // openCountryList's checkNotNull would throw if they were missing.
        setupTransitionNames()
        setupAnnouncements()
    }

    override fun onStart() {
        super.onStart()
        // The presenter is told about each start with whatever transfer data exists, possibly
        // null.
        presenter.onStart(moneyTransferData = moneyTransferDataOrNull)
    }

    override fun onResume() {
        super.onResume()
        // The fee view is handed to the presenter again on every resume, not only once in
        // onCreate.
        updateFeeTotal()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null value is stored as null. On restore BundleCompat.getParcelable returns null, the
        // let block is skipped and the lateinit stays unset.
        outState.putParcelable(EXTRA_CONFIGURATION, configurationOrNull)
        outState.putParcelable(EXTRA_MONEY_TRANSFER_DATA, moneyTransferDataOrNull)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_money_transfer_calculator, menu)
        // The item is assigned before the presenter is told the menu exists. Calls to
        // showRalviLorIcon or showRateAlertDot before this point would hit an uninitialised
        // lateinit.
        ralviLorMenuItem = menu.findItem(R.id.action_rate_alerts)
        presenter.onMenuCreated()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        super.onOptionsItemSelected(item) || when (item.itemId) {
            R.id.action_rate_alerts -> {
                presenter.onRalviLorClicked()
                true
            }
            R.id.action_my_transfers -> {
                presenter.onMyTransfersClicked()
                true
            }
            else -> false
        }

    override fun setConfiguration(configuration: BankTransferDetailsMapper) {
        this.configuration = configuration
    }

    override fun setAmounts(senderAmount: BigDecimal, recipientAmount: BigDecimal) {
        binding.viewYouSend.setAmount(
            amount = senderAmount,
            withAnimation = true
        )
        binding.viewTheyReceive.setAmount(
            amount = recipientAmount,
            withAnimation = true
        )
    }

    /**
     * The safe cast yields null before showDefaultMethods installs the adapter, so early calls are
     * ignored.
     */
    override fun setDeliveryMethodSelection(selection: DeliveryMethodUiModel) {
        (binding.rvDeliveryMethods.adapter as? SelectionMethodsAdapter)?.updateDelivery(selection)
    }

    /**
     * Payment selection also goes through rvDeliveryMethods, because the one
     * SelectionMethodsAdapter there was built with both the delivery and the payment method.
     */
    override fun setPaymentMethodSelection(selection: PaymentMethodUiModel) {
        (binding.rvDeliveryMethods.adapter as? SelectionMethodsAdapter)?.updatePayment(selection)
    }

    override fun updateMoneyTransferData(moneyTransferData: MoneyTransferData) {
        this.moneyTransferData = moneyTransferData
    }

    override fun showPaymentMethods(
        paymentMethods: List<PaymentMethodUiModel>,
        selectedPaymentMethod: PaymentMethodUiModel
    ) {
        // An empty list leaves everything untouched: selection, presenter notice and sheet items.
        // Otherwise the view shows the selection first and then reports it back to the presenter.
        if (paymentMethods.isNotEmpty()) {
            setPaymentMethodSelection(selectedPaymentMethod)
            presenter.onPaymentMethodsSelected(moneyTransferData, selectedPaymentMethod)
            (paymentSheet?.adapter as? PaymentMethodsAdapter)?.updateItems(paymentMethods)
        }
    }

    override fun updatePaymentMethods(selectionMethods: List<PaymentMethodUiModel>) {
        (paymentSheet?.adapter as? PaymentMethodsAdapter)?.updateItems(selectionMethods)
    }

    override fun showDeliveryMethods(
        deliveryMethods: List<DeliveryMethodUiModel>,
        selectedDeliveryMethod: DeliveryMethodUiModel
    ) {
        // Mirrors showPaymentMethods: an empty list is ignored, and a non-empty one updates the
        // selection row, notifies the presenter and refreshes the sheet items.
        if (deliveryMethods.isNotEmpty()) {
            setDeliveryMethodSelection(selectedDeliveryMethod)
            presenter.onDeliveryMethodsSelected(moneyTransferData, selectedDeliveryMethod)
            (deliverySheet?.adapter as? DeliveryMethodsAdapter)?.updateItems(deliveryMethods)
        }
    }

    override fun showAmountLimitError(
        previewDirection: String,
        max: Boolean,
        amount: BigDecimal,
        currency: String
    ) {
        // The direction picks the send or receive view, and max picks the max or min message. Both
        // messages are formatted with the currency first and the amount second.
        getCountryCurrencyView(previewDirection).setError(
            if (max) {
                getString(R.string.money_transfer_calculator_max_amount_limit, currency, amount)
            } else {
                getString(R.string.money_transfer_calculator_min_amount_limit, currency, amount)
            }
        )
    }

    override fun clearErrors() {
        binding.viewYouSend.setError(null)
        binding.viewTheyReceive.setError(null)
    }

    override fun showFeeTotal(feeTotalToPay: String) {
        binding.tvFeeTotalPay.text = feeTotalToPay
    }

    override fun showArrivalTimeRange(
        @PluralsRes itemsFrom: Int,
        quantityFrom: Int,
        @PluralsRes itemsTo: Int,
        quantityTo: Int
    ) {
        // Each quantity is passed twice: once to choose the plural form and once as the format
        // argument. With quantities 1 and 3, the first part uses the singular form and the second
        // the plural form, each with its number inserted.
        val timeRangeFrom = resources.getQuantityString(itemsFrom, quantityFrom, quantityFrom)
        val timeRangeTo = resources.getQuantityString(itemsTo, quantityTo, quantityTo)
        binding.tvArrivalTime.text = getString(
            R.string.should_arrive,
            "${getString(R.string.between)} $timeRangeFrom - $timeRangeTo"
        )
        binding.tvArrivalTime.visibility = View.VISIBLE
    }

    override fun showUpToArrivalTime(@PluralsRes items: Int, quantity: Int) {
        binding.tvArrivalTime.text = getString(
            R.string.should_arrive,
            "${getString(R.string.up_to)} ${binding.tvArrivalTime.resources.getQuantityString(
                items,
                quantity,
                quantity
            )}"
        )
        binding.tvArrivalTime.visibility = View.VISIBLE
    }

    override fun showInstantDelivery() {
        binding.tvArrivalTime.text = getString(R.string.should_arrive, getString(R.string.delivery_time_instant))
        binding.tvArrivalTime.visibility = View.VISIBLE
    }

    override fun hideArrivalTime() {
        // GONE rather than INVISIBLE, so the arrival line takes no space when hidden.
        binding.tvArrivalTime.visibility = View.GONE
    }

    override fun showFxRate(fxRate: String) {
        binding.tvFxRate.text = fxRate
    }

    override fun setContinueEnabled(enabled: Boolean) {
        binding.btnContinue.setIsEnabled(enabled)
    }

    override fun setDeliverySheetVisible(show: Boolean) {
        toggleBottomSheet(deliverySheet, show)
    }

    override fun setPaymentSheetVisible(show: Boolean) {
        toggleBottomSheet(paymentSheet, show)
    }

    override fun hideAnnouncements() {
        binding.rvAnnouncements.visibility = View.GONE
    }

    /**
     * Nothing happens if the adapter is missing. The list starts GONE in setupAnnouncements and
     * becomes visible 200 ms after the items are set, via a post on the list view itself.
     */
    override fun showAnnouncements(announcements: List<Announcement>) {
        announcementsAdapter?.let {
            it.setAnnouncements(announcements)
            binding.rvAnnouncements.postDelayed({
                binding.rvAnnouncements.visibility = View.VISIBLE
            }, DELAY_TO_OMITE_ANIM_ERRORS)
        }
    }

    override fun showAnnouncement(announcement: Announcement) {
        announcementsAdapter?.showAnnouncement(announcement)
    }

    override fun dismissAnnouncements(announcementIds: Set<String>) {
        announcementsAdapter?.dismiss(announcementIds)
    }

    override fun setDefaultYouSendAmount(defaultYouSendAmount: BigDecimal) {
        // The positional true is the withAnimation flag, matching the named call in setAmounts.
        binding.viewYouSend.setAmount(defaultYouSendAmount, true)
    }

    override fun setAmountInputFilter(previewDirection: String, decimalInputFilter: DecimalInputFilter) {
        getCountryCurrencyView(previewDirection).setAmountInputFilter(decimalInputFilter)
    }

    override fun showCountryMaintenanceError(countryName: String) {
        binding.viewTheyReceive.setError(
            getString(R.string.money_transfer_country_maintenance_message, countryName)
        )
    }

    /**
     * Only the receive view's error line count is changed; the send view keeps its own setting.
     */
    override fun setErrorMaxLines(lines: Int) {
        binding.viewTheyReceive.setErrorMessageMaxLines(lines)
    }

    override fun showRalviLorIcon() {
        // getDrawable may return null, and in that case the current icon is kept.
        ContextCompat.getDrawable(this, R.drawable.ic_alert)?.let {
            ralviLorMenuItem.icon = it
        }
    }

    override fun showRateAlertDot() {
        ralviLorMenuItem.setIcon(R.drawable.ic_alert_ring_dot)
    }

    /**
     * Lets the presenter pull the current sender amount straight from the input view instead of
     * tracking it.
     */
    override fun getSenderAmount(): BigDecimal = binding.viewYouSend.getAmount()

    /**
     * Wires both amount views, the continue button, the method list and both bottom sheets. The
     * presenter is set as the amount-change listener on both views. Each view also gets a
     * direction constant that matches the mapping in getCountryCurrencyView. Calling this again
     * replaces the list adapter and both sheets with new ones that have empty item lists.
     */
    override fun showDefaultMethods(
        defaultDeliveryMethod: DeliveryMethodUiModel,
        defaultPaymentMethod: PaymentMethodUiModel
    ) {
        binding.viewYouSend.apply {
            setLabelText(R.string.money_transfer_calculator_you_send)
            setDirection(AA_DIRECTION_SEND)
            setOnAmountChangeListener(presenter)
            setOnHelpClickListener { presenter.onHelpClick(moneyTransferData) }
        }
        binding.viewTheyReceive.apply {
            setLabelText(R.string.money_transfer_calculator_they_receive)
            setOnAmountChangeListener(presenter)
            setDirection(AA_DIRECTION_RECEIVE)
            // Only the receive view opens the country list; the send view's click behaviour is set
            // separately in setYouSendCountryClickable.
            setCountryCurrencyOnClickListener { openCountryList(binding.viewTheyReceive.getCountryCurrencyView()) }
            setOnHelpClickListener { presenter.onHelpClick(moneyTransferData) }
        }
        binding.btnContinue.setOnClickListener {
            presenter.onContinueClick(moneyTransferData)
        }
        setupDeliveryMethods(defaultDeliveryMethod, defaultPaymentMethod)
        setupBottomSheets()
    }

    override fun showRalviLor() {
        // Passes the configuration only if it has been set, otherwise null.
        MoneyTransferRalviLorActivity.start(this, configurationOrNull)
    }

    override fun showDashboard(senderCurrency: String) {
        // The sender currency travels in the request's map under the key senderCurrency, and the
        // router resolves the target screen from the origin and entry values.
        val request = NavigationRequest(
            NavigationRequest.Origin.DASHBOARD,
            NavigationRequest.Screen.Entry.DEFAULT,
            "",
            mapOf("senderCurrency" to senderCurrency)
        )
        appComponent.router().navigate(this, request)
    }

    override fun showWeb() {
        MoneyTransferActivity.start(this)
    }

    override fun showMoneyTransferWeb(moneyTransferData: MoneyTransferData) {
        MoneyTransferActivity.start(this, moneyTransferData)
    }

    override fun showMyTransfers(moneyTransferData: MoneyTransferData) {
        MoneyTransferDetailsActivity.start(this, moneyTransferData)
    }

    override fun showLimits(moneyTransferData: MoneyTransferData) {
        MoneyTransferLimitsActivity.start(this, moneyTransferData)
    }

    override fun showWebRedirectConfirmation() {
        // Only the confirm button reports back. The listener reads moneyTransferData when it is
        // clicked, so the presenter gets the data current at confirmation rather than when the
        // dialog opened.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            R.string.money_transfer_web_redirect_title,
            R.string.money_transfer_web_redirect_message,
            R.string.continue_button,
            R.string.cancel,
            object : ConfigurableDialogFragment.OnClickListener {
                override fun onClick() {
                    presenter.onConfirmRedirect(moneyTransferData)
                }
            },
            null
        ).show(supportFragmentManager, CONFIRMATION_DIALOG)
    }

    override fun onReload() {
        presenter.onReload()
    }

    override fun onRetry() {
        presenter.onRetry()
    }

    override fun showCurrencySearch(senderCurrencies: List<String>) {
        // Moving focus to the holder takes it off the amount fields before leaving the screen. The
        // transition starts from the send currency view, which setupTransitionNames named earlier.
        binding.focusHolder.requestFocus()
        currencySearchLauncher.launch(
            SmtCurrencySearchActivity.Contract.Input(senderCurrencies, true),
            IntentOfUseHelper.createSceneTransitionOptions(this, binding.viewYouSend.getCountryCurrencyView())
        )
    }

    override fun setYouSendCountryClickable(clickable: Boolean) {
        // True installs a listener that reads configuration.senderCurrency at tap time; false only
        // hides the currency icon.
        if (clickable) {
            binding.viewYouSend.setCountryCurrencyOnClickListener {
                presenter.onPaymentAmountClick(configuration.senderCurrency)
            }
        } else {
            binding.viewYouSend.hideCountryCurrencyIcon()
        }
    }

    override fun setCountrySelection(previewDirection: String, country: CurrencyInfo, countryTranslatedName: String) {
        getCountryCurrencyView(previewDirection).setCountry(country, countryTranslatedName)
    }

    override fun launchAnnouncementDetails(position: Int, announcement: Announcement, iconRes: Int) {
        // The holder is null when that position is not laid out, and then nothing launches. The
        // transition name is set on the icon just before it is read back, so checkNotNull passes.
        findAnnouncementHolder(position)?.let { holder ->
            ViewCompat.setTransitionName(holder.icon, ANIMATION_TRANSITION_NAME)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                holder.icon,
                checkNotNull(ViewCompat.getTransitionName(holder.icon))
            )
            announcementLauncher.launch(
                MoneyTransferAnnouncementActivity.Contract.Input(announcement, ANIMATION_TRANSITION_NAME),
                options
            )
        }
    }

    override fun onDeliveryMethodSelected(deliveryMethodUiModel: DeliveryMethodUiModel) {
        presenter.onDeliveryMethodChanged(moneyTransferData, deliveryMethodUiModel)
    }

    override fun onPaymentMethodSelected(paymentMethodUiModel: PaymentMethodUiModel) {
        presenter.onPaymentMethodChanged(moneyTransferData, paymentMethodUiModel)
    }

    /**
     * Returns null for positions with no laid-out holder or with a holder of another type.
     */
    private fun findAnnouncementHolder(position: Int) =
        binding.rvAnnouncements.findViewHolderForLayoutPosition(position) as? AnnouncementsAdapter.ViewHolder

    /**
     * Each value is assigned only when the bundle holds it, so a missing entry leaves any earlier
     * value in place.
     */
    private fun Bundle.restoreState() {
        restoreMoneyTransferData {
            moneyTransferData = it
        }
        restoreConfiguration {
            configuration = it
        }
    }

    private fun Bundle.restoreConfiguration(
        onRestored: (BankTransferDetailsMapper) -> Unit
    ) {
        BundleCompat.getParcelable(this, EXTRA_CONFIGURATION, BankTransferDetailsMapper::class.java)
            ?.let(onRestored)
    }

    private fun Bundle.restoreMoneyTransferData(
        onRestored: (MoneyTransferData) -> Unit
    ) {
        BundleCompat.getParcelable(this, EXTRA_MONEY_TRANSFER_DATA, MoneyTransferData::class.java)
            ?.let(onRestored)
    }

    /**
     * Any direction other than the send constant maps to the receive view, including the receive
     * constant and any unknown string.
     */
    private fun getCountryCurrencyView(previewDirection: String): PaymentAmountCountryCurrencyView =
        if (AA_DIRECTION_SEND == previewDirection) binding.viewYouSend else binding.viewTheyReceive

    private fun setupBottomSheets() {
        setupDeliverySheet()
        setupPaymentSheet()
    }

    private fun setupToolbar() {
        initToolbar(R.id.toolbar, true)
        title = getString(R.string.money_transfer_calculator_send_money_title)
    }

    /**
     * The sheet starts with an empty item list, which showDeliveryMethods and updateItems fill
     * later.
     */
    private fun setupDeliverySheet() {
        deliverySheet =
            BottomSheetWithRecyclerViewDialogFragment.newInstance<DeliveryMethodsAdapter.Item>(R.string.money_transfer_calculator_deliver_to).apply {
                adapter = DeliveryMethodsAdapter(
                    mutableListOf(),
                    this@MoneyTransferCalculatorActivity
                )
            }
    }

    private fun setupDeliveryMethods(
        deliveryMethod: DeliveryMethodUiModel,
        paymentMethod: PaymentMethodUiModel
    ) {
        binding.rvDeliveryMethods.apply {
            layoutManager = LinearLayoutManager(this@MoneyTransferCalculatorActivity)
            // One adapter shows both default selections; the two selection setters later update it
            // in place.
            adapter = SelectionMethodsAdapter(
                deliveryMethod,
                paymentMethod,
                this@MoneyTransferCalculatorActivity
            )
        }
    }

    private fun setupPaymentSheet() {
        paymentSheet =
            BottomSheetWithRecyclerViewDialogFragment.newInstance<PaymentMethodsAdapter.Item>(R.string.money_transfer_calculator_pay_with).apply {
                adapter = PaymentMethodsAdapter(
                    mutableListOf(),
                    this@MoneyTransferCalculatorActivity
                )
            }
    }

    private fun openCountryList(view: View) {
        binding.focusHolder.requestFocus()
        // Relies on setupTransitionNames having named the view in onCreate; checkNotNull throws if
        // it was not named.
        val transitionName = checkNotNull(ViewCompat.getTransitionName(view))
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, transitionName)
        // The country list comes from the configuration at tap time, so it reflects the latest
        // setConfiguration call.
        countryListLauncher.launch(
            MoneyTransferRecipientCountryListActivity.Contract.Input(configuration.countries as ArrayList<CurrencyInfo>),
            options
        )
    }

    private fun setupAnnouncements() {
        // Hidden until showAnnouncements makes it visible after its delay.
        binding.rvAnnouncements.visibility = View.GONE
        binding.rvAnnouncements.applyVerticalSpace(this, resources.getDimension(R.dimen.money_transfer_announcements_offset))
        // The adapter starts empty. Click, single dismiss and dismiss-all events all go to the
        // presenter, which then drives the announcement methods of this view.
        announcementsAdapter = AnnouncementsAdapter(
            listOf(),
            object : AnnouncementsAdapter.Listener {
                override fun onAnnouncementClicked(announcement: Announcement) {
                    presenter.onAnnouncementClicked(announcement)
                }

                override fun onAnnouncementDismissed(position: Int, announcement: Announcement) {
                    presenter.onAnnouncementDismissed(position, announcement)
                }

                override fun onAllAnnouncementsDismissed() {
                    presenter.onAllAnnouncementsDismissed()
                }
            }
        )
        binding.rvAnnouncements.adapter = announcementsAdapter
    }

    private fun updateFeeTotal() {
        // The presenter receives the fee TextView itself rather than a string, alongside the
        // showFeeTotal callback.
        presenter.attachFeeTotalView(binding.tvFeeTotalPay)
    }

    private fun setupTransitionNames() {
        ViewCompat.setTransitionName(
            binding.viewTheyReceive.getCountryCurrencyView(),
            ANIMATION_COUNTRIES_CURRENCIES
        )
        ViewCompat.setTransitionName(binding.viewYouSend.getCountryCurrencyView(), ANIMATION_SEARCH)
    }

    /**
     * The keyboard is hidden in both cases. show is skipped when the fragment is already added,
     * because showing an added fragment again makes the fragment manager throw. dismiss is called
     * whether or not the sheet is showing, and a null sheet only hides the keyboard.
     */
    private fun toggleBottomSheet(dialog: BottomSheetWithRecyclerViewDialogFragment<out RecyclerView.ViewHolder>?, show: Boolean) {
        currentFocus?.let {
            KeyboardAndroidHelper.hideKeyboard(it)
        }
        dialog?.let {
            if (show) {
                if (!it.isAdded) {
                    it.show(supportFragmentManager, "BottomSheetWithRecyclerViewDialogFragment")
                }
            } else {
                it.dismiss()
            }
        }
    }

    companion object {
        /**
         * The intent extra and the saved instance state use the same key for the configuration.
         */
        private const val EXTRA_CONFIGURATION = "EXTRA_CONFIGURATION"
        /**
         * The intent extra and the saved instance state use the same key for the transfer data.
         */
        private const val EXTRA_MONEY_TRANSFER_DATA = "EXTRA_MONEY_TRANSFER_DATA"
        private const val CONFIRMATION_DIALOG = "confirmation_dialog"
        /**
         * The delay in milliseconds before the announcement list is made visible.
         */
        private const val DELAY_TO_OMITE_ANIM_ERRORS = 200L
        private const val ANIMATION_TRANSITION_NAME = "SMT_ANNOUNCEMENT_ANIMATION_TRANSITION_NAME"
        private const val ANIMATION_SEARCH = "ANIMATION_SEARCH"
        private const val ANIMATION_COUNTRIES_CURRENCIES = "ANIMATION_COUNTRIES_CURRENCIES"
        /**
         * Passed to the send view through setDirection and compared in getCountryCurrencyView to
         * choose which view a direction-based call targets.
         */
        private const val AA_DIRECTION_SEND = "S"
        private const val AA_DIRECTION_RECEIVE = "R"
    }
}
