/*
 * Shows one prepaid card's details, daily limits and the actions available for it. This activity
 * is the passive view of an MVP pair. onCreate reads the card and the flow flags from the intent
 * or the saved state and passes them to presenter.initialize. The presenter then calls back the
 * view methods to show or hide optional rows, fill in the limits and open other screens. Every
 * click is sent back to the presenter together with the current cardInfo. The companion start
 * methods are the only supported entry points, because onCreate throws when the card extra is
 * missing.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.information

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.PrepaidCardInformationBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import app.cards3.PrepaidCardManageLimit
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardRequirement
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardStatusResponse
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.accountpin.PrepaidCardAccountPinActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.action.PrepaidCardAction
import com.solvibex.skrillpayments.v2.ui.prepaidcard.action.PrepaidCardActionActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.damaged.PrepaidCardReplaceDamagedActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.dccfaq.PrepaidCardDccFaqActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.dccwarning.PrepaidCardDccWarningActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.ontheway.PrepaidQuabeDorActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.reminder.PrepaidCardPinReminderActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.set.PrepaidCardSetPinActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.setup.PrepaidCardPinSetupActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.show.PrepaidCardShowPinActivity
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinConfiguration
import app.prepaidcard.PrepaidCardConfigurationUiModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.common.PrepaidCardExtra
import com.fenretia.wallet.gui.components.dialog.DialogFactory
import com.fenretia.wallet.gui.components.dialog.DialogFactory.ConfirmationListener
import com.fenretia.wallet.gui.components.dialog.DialogFactory.DialogConfiguration.DialogBuilder
import com.fenretia.wallet.utils.DecimalFormatter
import java.math.BigDecimal
import java.util.Calendar

class PrepaidCardInformationActivity : BaseMvpActivity<PrepaidCardInformationView, PrepaidCardInformationContract>(),
    PrepaidCardInformationView {

    /**
     * These keys name intent extras. Four of them (card info, setup PIN, activation flow and
     * deposit from replacement) are also reused as keys in the saved instance state bundle.
     */
    companion object {
        private const val EXTRA_PPC_INFORMATION = "EXTRA_PPC_INFORMATION"
        private const val EXTRA_DEPOSIT_FROM_REPLACEMENT_SUCCESS = "EXTRA_DEPOSIT_FROM_REPLACEMENT_SUCCESS"
        private const val EXTRA_PPC_FROM_ACTIVATION_FLOW = "EXTRA_PPC_FROM_ACTIVATION_FLOW"
        private const val EXTRA_PPC_SHOULD_SETUP_PIN = "EXTRA_PPC_SHOULD_SETUP_PIN"

        private const val EXTRA_MIGRATED_PPC_INFORMATION = "EXTRA_MIGRATED_PPC_INFORMATION"
        private const val EXTRA_PPC_REFRESH_CARD_INFO = "EXTRA_PPC_REFRESH_CARD_INFO"

        /**
         * Starts the screen with only the card. Every boolean extra is then absent, so onCreate
         * and initialize see false for refresh, activation, setup PIN and deposit from
         * replacement.
         */
        @JvmStatic
        fun start(from: Context, flags: Int, availabilityResponse: PrepaidCardAvailabilityResponse) {
            val intent = Intent(from, PrepaidCardInformationActivity::class.java)
            intent.putExtra(EXTRA_PPC_INFORMATION, availabilityResponse)
            intent.addFlags(flags)
            from.startActivity(intent)
        }

        /**
         * statusResponse may be null. It reaches presenter.initialize only through the intent,
         * because onSaveInstanceState does not store it.
         */
        @JvmStatic
        fun startMigrated(
            from: Context,
            flags: Int,
            availabilityResponse: PrepaidCardAvailabilityResponse,
            statusResponse: PrepaidCardStatusResponse?
        ) {
            val intent = Intent(from, PrepaidCardInformationActivity::class.java)
            intent.putExtra(EXTRA_PPC_INFORMATION, availabilityResponse)
            intent.putExtra(EXTRA_MIGRATED_PPC_INFORMATION, statusResponse)
            intent.addFlags(flags)
            from.startActivity(intent)
        }

        @JvmStatic
        fun startWithRefresh(
            from: Context,
            flags: Int,
            cardInfo: PrepaidCardAvailabilityResponse,
            shouldRefresh: Boolean
        ) {
            val intent = Intent(from, PrepaidCardInformationActivity::class.java)
            intent.putExtra(EXTRA_PPC_INFORMATION, cardInfo)
            intent.putExtra(EXTRA_PPC_REFRESH_CARD_INFO, shouldRefresh)
            intent.addFlags(flags)
            from.startActivity(intent)
        }

        /**
         * Always marks the launch as coming from the activation flow. The caller chooses whether
         * to refresh and whether the presenter should start PIN setup.
         */
        @JvmStatic
        fun startFromActivation(
            from: Context,
            flags: Int,
            cardInfo: PrepaidCardAvailabilityResponse,
            shouldRefresh: Boolean,
            shouldSetupPin: Boolean
        ) {
            val intent = Intent(from, PrepaidCardInformationActivity::class.java)
            intent.putExtra(EXTRA_PPC_INFORMATION, cardInfo)
            intent.putExtra(EXTRA_PPC_REFRESH_CARD_INFO, shouldRefresh)
            intent.putExtra(EXTRA_PPC_FROM_ACTIVATION_FLOW, true)
            intent.putExtra(EXTRA_PPC_SHOULD_SETUP_PIN, shouldSetupPin)
            intent.addFlags(flags)
            from.startActivity(intent)
        }

        /**
         * Marks the launch as following a successful replacement and always asks the presenter to
         * refresh the card info.
         */
        @JvmStatic
        public fun startAfterReplacement(
            from: Context,
            flags: Int,
            cardInfo: PrepaidCardAvailabilityResponse
        ) {
            val intent = Intent(from, PrepaidCardInformationActivity::class.java)
            intent.putExtra(EXTRA_PPC_INFORMATION, cardInfo)
            intent.putExtra(EXTRA_DEPOSIT_FROM_REPLACEMENT_SUCCESS, true)
            intent.putExtra(EXTRA_PPC_REFRESH_CARD_INFO, true)
            intent.addFlags(flags)
            from.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before anything else uses it. A view callback that arrives earlier
     * would fail on this lateinit property.
     */
    private lateinit var binding: PrepaidCardInformationBinding

    /**
     * Set in onCreate and replaceable through setCardInfo. The click listeners read this field
     * when the click happens, not when they are attached, so they always act on the latest card.
     */
    private lateinit var cardInfo: PrepaidCardAvailabilityResponse

    /**
     * Read only in onPrepareOptionsMenu. While it is false, the DCC FAQ menu item stays hidden.
     */
    private var dccFaqMenuVisible = false

    /**
     * Puts the purchase block into an error state: the total row shows a red message, and the
     * limit and transactions-left rows are hidden.
     */
    private fun showPurchaseLimitError() {
        with(binding.limits) {
            tvDailyPurchasesLimitsTotal.setTextColor(Color.RED)
            tvDailyPurchasesLimitsTotal.setText(R.string.cannot_display_at_this_time)
            tvDailyPurchasesLimitsLimit.visibility = View.GONE
            tvDailyTransactionsLeft.visibility = View.GONE
        }
    }

    private fun openDashboard() {
        MultiCurrencyDashboardActivity.startDashboard(this)
    }

    /**
     * This flag and the two below are restored in onCreate, with saved state taking priority over
     * the intent, and written back in onSaveInstanceState.
     */
    private var fromActivationFlow = false

    private var shouldSetupPin = false

    private var depositFromReplacementSuccess = false

    /**
     * Same error treatment as the purchase block, applied to the withdrawal rows.
     */
    private fun showWithdrawLimitError() {
        with(binding.limits) {
            tvDailyWithdrawsLimitsTotal.setTextColor(Color.RED)
            tvDailyWithdrawsLimitsTotal.setText(R.string.cannot_display_at_this_time)
            tvDailyWithdrawsLimitsLimit.visibility = View.GONE
            tvWithdrawsTransactionsLeft.visibility = View.GONE
        }
    }

    /**
     * Joins the currency code, one space and the DecimalFormatter output for the amount, called
     * with 2 and false. The currency goes first, as in "EUR " followed by the formatted number.
     */
    private fun formatAmount(currency: String, amount: BigDecimal): String {
        return "$currency ${DecimalFormatter.format(amount, 2, false)}"
    }

    private fun hideActivateNewCard() {
        binding.itemSkrillCardActivateNewCard.root.visibility = View.GONE
    }

    override val presenterClass = PrepaidCardInformationContract::class.java


    private fun hideCancelButton() {
        binding.tvCancelCard.visibility = View.GONE
    }

    /**
     * Hides the switch, its label and the grey separator together. showLockCardSwitch makes the
     * same three views visible again.
     */
    private fun hideLockCard() {
        binding.switchLockCard.visibility = View.GONE
        binding.tvLockCard.visibility = View.GONE
        binding.viewGreySeparator.visibility = View.GONE
    }

    private fun hideReplaceDamagedButton() {
        binding.tvReplaceDamaged.visibility = View.GONE
    }

    private fun hideShowPinButton() {
        binding.tvShowPin.visibility = View.GONE
    }

    override fun openAccountPin(accountPinConfiguration: PrepaidCardExtra) {
        PrepaidCardAccountPinActivity.start(this, accountPinConfiguration)
    }

    /**
     * invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again. That call reads
     * the flag that was just set and shows the item.
     */
    override fun enableDccFaqMenu() {
        dccFaqMenuVisible = true
        invalidateOptionsMenu()
    }

    /**
     * Replaces the card used by every later click, dialog, result forward and saved state.
     */
    override fun setCardInfo(cardInfo: PrepaidCardAvailabilityResponse) {
        this.cardInfo = cardInfo
    }

    /**
     * The result of the PIN setup screen comes back through onActivityResult, which forwards it to
     * the presenter.
     */
    override fun openPinSetup(requestCode: Int, programName: String, provider: PrepaidCardProvider) {
        PrepaidCardPinSetupActivity.start(
            this,
            requestCode,
            provider
        )
    }

    override fun getDepositFromReplacementSuccess(): Boolean {
        return depositFromReplacementSuccess
    }

    /**
     * The listener keeps the requirements list from this call. A later call replaces both the
     * listener and the list it keeps.
     */
    override fun showRequirementsAction(requirements: List<PrepaidCardRequirement>) {
        binding.tvReplaceDamaged.visibility = View.VISIBLE
        binding.tvReplaceDamaged.setOnClickListener {
            presenter.onRequirementsClicked(cardInfo, requirements)
        }
    }

    override fun showCurrency(currency: String) {
        with(binding.currencyText) {
            visibility = View.VISIBLE
            text = getString(R.string.ppc_skrill_card_card_currency, currency)
        }
    }

    /**
     * Flips the flag instead of setting it, so two calls bring back the original value. The
     * flipped value survives recreation through onSaveInstanceState.
     */
    override fun toggleShouldSetupPin() {
        shouldSetupPin = !shouldSetupPin
    }

    override fun showSecondaryAction() {
        binding.secondaryActionButton.visibility = View.VISIBLE

        binding.secondaryActionButton.setOnClickListener {
            presenter.onSecondaryActionClicked(cardInfo)
        }
    }

    /**
     * Shares its views with showQuabeDorDate. Whichever of the two runs last decides the title and
     * description shown.
     */
    override fun showActivationEntryPoint() {
        val entryPointBinding = binding.itemSkrillCardActivateNewCard

        entryPointBinding.title.setText(R.string.ppc_issued_card_activation_entry_point_title)
        entryPointBinding.tvCardDescription.setText(R.string.ppc_issued_card_activation_entry_point_description)

        entryPointBinding.root.visibility = View.VISIBLE
    }

    /**
     * Not now sends onCancelCardDismissed to the presenter. The confirm button sends
     * onCancelCardConfirmed with the card held when the button is tapped. The dialog is shown with
     * the tag "ok_dialog".
     */
    override fun showCancelCardDialog() {
        DialogFactory.create(
            DialogBuilder(this).apply {
                setTitle(R.string.ppc_skrill_card_cancel_card)
                setMessage(getString(R.string.ppc_are_you_sure_you_want_to_cancel_your_card))
                setNegativeButton(R.string.not_now, ConfirmationListener {
                    presenter.onCancelCardDismissed()
                })
                setPositiveButton(R.string.ppc_skrill_card_cancel_card, ConfirmationListener {
                    presenter.onCancelCardConfirmed(cardInfo)
                })
            }.build()
        ).show(supportFragmentManager, "ok_dialog");
    }

    /**
     * Same pattern as showRequirementsAction: the row becomes visible and its listener keeps this
     * call's requirements.
     */
    override fun showShowPinAction(requirements: List<PrepaidCardRequirement>) {

        binding.tvShowPin.visibility = View.VISIBLE
        binding.tvShowPin.setOnClickListener {
            presenter.onShowPinRequirementsClicked(cardInfo, requirements)
        }
    }

    /**
     * Hides all five optional groups: lock, replace damaged, cancel, show PIN and activate new
     * card. The presenter can then show only the ones that apply.
     */
    override fun hideOptionalViews() {
        hideLockCard()
        hideReplaceDamagedButton()
        hideCancelButton()
        hideShowPinButton()
        hideActivateNewCard()
    }

    /**
     * Passes the card id, the provider built from the provider string in cardInfo, the change-PIN
     * title and false to the set-PIN screen.
     */
    override fun openChangePin(cardInfo: PrepaidCardAvailabilityResponse) {
        PrepaidCardSetPinActivity.start(
            this,
            cardInfo.cardId,
            PrepaidCardProvider.valueOf(cardInfo.provider),
            R.string.ppc_skrill_card_change_pin,
            false
        )
    }

    /**
     * Builds an action-screen descriptor of type 2. Its only message argument is the card brand.
     * It opens with FLAG_ACTIVITY_CLEAR_TOP, so matching activities above the target in the task
     * are cleared.
     */
    override fun showCardCancelledAction(cardBrand: String, programName: String, provider: PrepaidCardProvider) {
        val action = PrepaidCardAction.PrepaidCardActionBuilder().apply {
            setType(2)
            setIconRes(R.drawable.ic_pcc_canceled)
            setTitleRes(R.string.ppc_your_skrill_prepaid_mastercard_has_been_cancelled)
            setMessageArgs(listOf(cardBrand))
            setPrimaryButtonRes(R.string.ppc_skrill_card_go_to_get_a_new_card)
            setSecondaryButtonRes(R.string.ppc_skrill_cacrd_go_to_dashboard)
            setProgramName(programName)
            setProvider(provider)
        }.build()

        PrepaidCardActionActivity.start(
            this,
            action,
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
    }

    override fun showCancelButton() {
        binding.tvCancelCard.visibility = View.VISIBLE
    }

    override fun openReplaceDamaged() {
        PrepaidCardReplaceDamagedActivity.start(this, cardInfo)
    }

    /**
     * The message joins two string resources with the platform line separator. The configuration
     * is then shown on the show-PIN screen.
     */
    override fun showCardActivated(prepaidCardConfigurationUiModel: PrepaidCardConfigurationUiModel) {

        val title = getString(R.string.ppc_card_activated)
        val subtitle = getString(R.string.ppc_card_activated_empty_pin_title)
        val message = getString(R.string.ppc_change_pin_at_any_atm) + System.lineSeparator() + getString(R.string.ppc_skrill_card_pin_reminder_error_message)
        val buttonText = getString(R.string.ppc_got_it)
        val configuration = PrepaidCardShowPinConfiguration(
                title,
                subtitle,
                message = message,
                buttonText = buttonText,
                prepaidCardConfigurationUiModel = prepaidCardConfigurationUiModel
        );

        PrepaidCardShowPinActivity.start(this, configuration)
    }

    override fun bindConfiguration(prepaidCardConfigurationUiModel: PrepaidCardConfigurationUiModel) {
        binding.cardDetails.bind(prepaidCardConfigurationUiModel)
    }

    /**
     * Flips the activation flag, like toggleShouldSetupPin. isFromActivationFlow reports the
     * current value.
     */
    override fun toggleActivationFlow() {
        fromActivationFlow = !fromActivationFlow
    }

    override fun openDccFaq() {
        PrepaidCardDccFaqActivity.start(this)
    }

    /**
     * Sets the activity title, which the toolbar set up in onCreate displays.
     */
    override fun showCardBrandTitle(cardBrand: String) {
        title = cardBrand
    }

    override fun clearContent() {
    }

    override fun hideLimitErrors() {
        showPurchaseLimitError()
        showWithdrawLimitError()
    }

    override fun openPinReminder(prepaidCardExtra: PrepaidCardAvailabilityResponse) {
        PrepaidCardPinReminderActivity.start(this, prepaidCardExtra)
    }

    /**
     * Writes a remaining amount, a total limit and a transactions-left count for purchases, then
     * the same three for withdrawals. Only the text is set, so any visibility or colour changed by
     * the error routines stays as it is.
     */
    override fun showLimits(purchases: PrepaidCardManageLimit, withdraws: PrepaidCardManageLimit) {
        with(binding.limits) {
            tvDailyPurchasesLimitsTotal.text = String.format(
                getString(R.string.ppc_skrill_card_amount_left),
                formatAmount(
                    purchases.customerCurrency,
                    purchases.remainingLimit
                )
            )

            tvDailyPurchasesLimitsLimit.text = String.format(
                getString(R.string.ppc_skrill_card_limits_value),
                formatAmount(
                    purchases.customerCurrency,
                    purchases.totalLimit
                )
            )

            // remainingVelocity is turned into text with toString before it is put into the
            // resource format.
            tvDailyTransactionsLeft.text = String.format(
                getString(R.string.ppc_skrill_card_transactions_left), purchases.remainingVelocity.toString()
            )

            tvDailyWithdrawsLimitsTotal.text = String.format(
                getString(R.string.ppc_skrill_card_amount_left),
                formatAmount(purchases.customerCurrency, withdraws.remainingLimit)
            )

            tvDailyWithdrawsLimitsLimit.text = String.format(
                getString(R.string.ppc_skrill_card_limits_value),
                formatAmount(
                    purchases.customerCurrency,
                    withdraws.totalLimit
                )
            )

            tvWithdrawsTransactionsLeft.text = String.format(
                getString(R.string.ppc_skrill_card_transactions_left), withdraws.remainingVelocity.toString()
            )
        }
    }

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun resetView() {
    }

    /**
     * Runs super first, then forwards the result together with the current card, so the presenter
     * can handle PIN setup and other results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        presenter.onActivityResult(requestCode, resultCode, data, cardInfo)
    }

    /**
     * The default back handling runs first and the dashboard is started afterwards, so leaving
     * this screen always lands on the dashboard.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        openDashboard()
    }

    /**
     * The order matters here. The binding and toolbar come first, then the card, then the three
     * flags, and only after that presenter.initialize, whose callbacks need both the binding and
     * cardInfo. initialize runs again each time the activity is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_information)
        setupToolbar(R.id.toolbar, true)

        // A launch without the card extra, such as one not made through a companion method, stops
        // here with IllegalStateException.
        cardInfo = intent.getParcelableExtra(EXTRA_PPC_INFORMATION)
            ?: throw IllegalStateException("You should start this activity by using one of its static methods start()")

        // Saved state wins over the intent, because the toggle methods may have flipped these
        // values since launch. The intent value is only used on the first creation.
        shouldSetupPin = if (savedInstanceState != null) {
            savedInstanceState.getBoolean(EXTRA_PPC_SHOULD_SETUP_PIN)
        } else {
            intent.getBooleanExtra(EXTRA_PPC_SHOULD_SETUP_PIN, false)
        }

        depositFromReplacementSuccess = if (savedInstanceState != null) {
            savedInstanceState.getBoolean(EXTRA_DEPOSIT_FROM_REPLACEMENT_SUCCESS)
        } else {
            intent.getBooleanExtra(EXTRA_DEPOSIT_FROM_REPLACEMENT_SUCCESS, false)
        }

        fromActivationFlow = if (savedInstanceState != null) {
            savedInstanceState.getBoolean(EXTRA_PPC_FROM_ACTIVATION_FLOW)
        } else {
            intent.getBooleanExtra(EXTRA_PPC_FROM_ACTIVATION_FLOW, false)
        }

        // The migrated status and the refresh flag are always read from the intent. After
        // recreation, initialize therefore gets the same values it got at launch.
        presenter.initialize(
            cardInfo,
            intent.getParcelableExtra(EXTRA_MIGRATED_PPC_INFORMATION),
            intent.getBooleanExtra(EXTRA_PPC_REFRESH_CARD_INFO, false),
            shouldSetupPin
        )

        // These listeners are attached after initialize, so the cancel and activate rows only
        // respond once the presenter is set up.
        binding.tvCancelCard.setOnClickListener {
            presenter.onCancelCardClicked()
        }
        binding.itemSkrillCardActivateNewCard.root.setOnClickListener {
            presenter.onActivateNewCardClicked(cardInfo)
        }
    }

    /**
     * Always inflates the menu. Whether the DCC FAQ item is visible is decided in
     * onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_prepaid_card, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_open_dcc_faq_screen -> {
                presenter.onDccFaqMenuClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called again after every invalidateOptionsMenu. With a null menu the safe calls skip the
     * lookup, and super still runs.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.action_open_dcc_faq_screen)?.setVisible(dccFaqMenuVisible)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Stores the card and the three flags so onCreate can restore the flags after recreation. The
     * refresh and migrated extras are not stored here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(EXTRA_PPC_INFORMATION, cardInfo)
        outState.putBoolean(EXTRA_PPC_SHOULD_SETUP_PIN, shouldSetupPin)
        outState.putBoolean(PrepaidCardInformationActivity.EXTRA_PPC_FROM_ACTIVATION_FLOW, fromActivationFlow)
        outState.putBoolean(EXTRA_DEPOSIT_FROM_REPLACEMENT_SUCCESS, depositFromReplacementSuccess)
    }

    override fun openDccWarning() {
        PrepaidCardDccWarningActivity.start(this)
    }

    override fun getCardInfo(): PrepaidCardAvailabilityResponse {
        return cardInfo
    }

    /**
     * Builds an action-screen descriptor of type 9. The message arguments are the amount formatted
     * with two decimals, followed by the currency. The screen is closeable, with replace as its
     * tertiary button and deposit as its primary button.
     */
    override fun showInsufficientFunds(amount: BigDecimal, currency: String) {
        val action = PrepaidCardAction.PrepaidCardActionBuilder().apply {
            setType(9)
            setIconRes(R.drawable.ic_prepaid_deposit_now)
            setTitleRes(R.string.ppc_insufficient_funds_for_replacement)
            setMessageArgs(listOf(DecimalFormatter.format(amount, 2, false), currency))
            setCloseable(true)
            setTertiaryButtonRes(R.string.ppc_replace_card)
            setPrimaryButtonRes(R.string.deposit)
        }.build()

        PrepaidCardActionActivity.start(
            this,
            action,
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
    }

    override fun openQuabeDor(prepaidCardAvailabilityResponse: PrepaidCardAvailabilityResponse) {
        PrepaidQuabeDorActivity.start(this, prepaidCardAvailabilityResponse)
    }

    override fun isFromActivationFlow(): Boolean {
        return fromActivationFlow
    }

    /**
     * Reuses the activate-new-card views. The date is formatted as two-digit day, abbreviated
     * month name and four-digit year, then inserted into the shipped description before the row is
     * shown.
     */
    override fun showQuabeDorDate(createdDate: Calendar) {
        binding.itemSkrillCardActivateNewCard.title.setText(R.string.ppc_title_improved_card_on_its_way)
        binding.itemSkrillCardActivateNewCard.tvCardDescription.text = getString(
            R.string.ppc_description_we_shipped_new_one,
            DateFormat.format("dd MMM yyyy", createdDate).toString()
        )

        binding.itemSkrillCardActivateNewCard.root.visibility = View.VISIBLE
    }

    /**
     * The listener is removed before isChecked is set, so the programmatic update does not call
     * onLockCardChanged. It is attached again afterwards, so only user toggles reach the
     * presenter.
     */
    override fun showLockCardSwitch(isChecked: Boolean) {
        binding.tvLockCard.visibility = View.VISIBLE
        binding.viewGreySeparator.visibility = View.VISIBLE
        binding.switchLockCard.let {
            it.visibility = View.VISIBLE
            it.setOnCheckedChangeListener(null)
            it.isChecked = isChecked
            it.setOnCheckedChangeListener { _, checked ->
                presenter.onLockCardChanged(cardInfo, checked)
            }
        }
    }
}
