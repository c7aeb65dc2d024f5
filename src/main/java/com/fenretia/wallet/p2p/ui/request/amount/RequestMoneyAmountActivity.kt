/*
 * Collects the amount for a money request, which is either addressed to a recipient or turned into
 * a shareable link, and passes each user action to the presenter named by presenterClass. onCreate
 * reads the currency, the mode and an optional recipient from the intent, lets saved state
 * override the currency and recipient, and starts the presenter. The presenter then calls back
 * into the view methods to set the currency, the minimum amount and the button state. It finally
 * calls showLink or showRecipientName, which opens the next screen with the cached amount and
 * currency and finishes this one. The currency field is set only by showCurrency, so that must run
 * before a button tap or onSaveInstanceState reads it.
 */
package com.fenretia.wallet.p2p.ui.request.amount

import activityresult.DecimalInputFilter
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import activityresult.parseDecimal
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import annotations.MethodMarker
import app.auth3.NextStep as AuthenticationType
import app.image.setOnTextChangedListener
import app.p2p.recipient.Recipient
import app.resource.ResourceIdsSecondary
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.gui.utils.hideKeyboard
import com.fenretia.wallet.p2p.databinding.ActivityRequestMoneyAmountBinding
import com.fenretia.wallet.p2p.ui.currency.SendMoneyCurrencyActivity
import com.fenretia.wallet.p2p.ui.request.sharelink.RequestMoneyShareLinkActivity
import com.fenretia.wallet.p2p.ui.requestsuccess.RequestMoneyFromUserSuccessActivity
import java.math.BigDecimal
import com.fenretia.wallet.p2p.ui.request.amount.RequestAmountType as RequestMoneyAmountType

class RequestMoneyAmountActivity :
    RequestMoneyAmountBaseActivity<RequestMoneyAmountView, RequestMoneyAmountContract>(),
    RequestMoneyAmountView {

    private lateinit var binding: ActivityRequestMoneyAmountBinding

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. The
     * result is force-unwrapped, so a null result from the contract throws NullPointerException.
     */
    private val currencyLauncher =
        registerForActivityResult(SendMoneyCurrencyActivity.SelectRecipientCurrencyContract()) {
            presenter.onActivityResult(it!!)
        }

    /**
     * Read only from the intent in onCreate and not put into saved state, because intent extras
     * are delivered again when the activity is recreated.
     */
    private lateinit var startedFor: RequestMoneyAmountType
    private var recipient: Recipient? = null
    /**
     * Accessing this before showCurrency has run throws UninitializedPropertyAccessException.
     */
    private lateinit var currency: Currency

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityRequestMoneyAmountBinding::inflate)
        init()
        // Declared var because a currency from saved state replaces the intent value.
        var requestCurrency: Currency =
            getRequiredParcelableExtra(EXTRA_CURRENCY, "Currency is required to start this activity")
        startedFor =
            getRequiredParcelableExtra(EXTRA_STARTED_FOR, "StartedFor is required to start this activity")
        // Stays null when the screen is opened through startForLink, which puts no recipient
        // extra.
        recipient = IntentCompat.getParcelableExtra(intent, EXTRA_RECIPIENT, Recipient::class.java)

        // On recreation the saved values win, and the elvis falls back to the intent values when a
        // key is missing. For example, a recipient saved as null in link mode resolves back to the
        // intent's null.
        if (savedInstanceState != null) {
            requestCurrency =
                BundleCompat.getParcelable(savedInstanceState, EXTRA_CURRENCY, Currency::class.java) ?: requestCurrency
            recipient =
                BundleCompat.getParcelable(savedInstanceState, EXTRA_RECIPIENT, Recipient::class.java) ?: recipient
        }

        // Runs after the binding and the listeners exist, so any view callbacks the presenter
        // makes during start can safely touch the views.
        presenter.start(requestCurrency, recipient, startedFor)
        binding.aivAmount.amountView.requestFocus()
        // Gives the amount input a transition name; resetAmountField passes this same view to
        // SearchActivity.getActivityOptions when it opens the currency picker.
        ViewCompat.setTransitionName(binding.aivAmount, "ANIMATION_SEARCH")
    }

    private fun init() {
        setupToolbar(R.id.toolbar, true)
        binding.actionButton.setOnClickListener {
            // The text is parsed and currency.id is read at click time, so the request uses the
            // values current when the button is tapped.
            val amount = parseDecimal(binding.aivAmount.amountView.text.toString())
            presenter.onActionButtonClicked(amount, currency.id, recipient, startedFor)
        }
        binding.aivAmount.setDropDownClickListener {
            presenter.clearAmount()
        }
        // Every edit is checked again against the current minAmount, which stays zero until
        // showMinimumAmount stores a real limit.
        binding.aivAmount.amountView.setOnTextChangedListener {
            presenter.validateAmount(binding.aivAmount.amountView.text.toString(), minAmount)
        }
    }

    /**
     * These hold the presenter-supplied minimum and its currency. amount is the last value passed
     * to showAmount and is forwarded to the next screens.
     */
    private var minAmount: BigDecimal = BigDecimal.ZERO
    private var minCurrencyId: String = ""
    private var amount: BigDecimal = BigDecimal.ZERO

    override fun showCurrencyId(currencyId: String) {
        binding.aivAmount.setCurrencyImageResource(CurrencyMapper.getIconResIdForCurrency(currencyId))
        binding.aivAmount.setCurrencyText(currencyId)
    }

    override fun hideLinkSection() {
        binding.actionButton.setFormattedTitle(ResourceIdsSecondary.linkButtonText)
    }

    override fun setAmountInputFilter(inputFilter: DecimalInputFilter) {
        binding.aivAmount.amountView.setFilters(arrayOf(inputFilter))
    }

    override fun showAmountHint(hint: String) {
        binding.aivAmount.setHint(hint)
    }

    override fun clearAmountInput() {
        binding.aivAmount.amountView.text.clear()
    }

    /**
     * Marks the input as invalid and blocks the action button; hideLoading turns both of these
     * changes back.
     */
    override fun showAmountError() {
        binding.aivAmount.applyEnabledColors(true)
        binding.actionButton.setIsEnabled(false)
    }

    override fun showAmount(amount: BigDecimal) {
        this.amount = amount
    }

    /**
     * Shows nothing itself. It hands the link back to the presenter together with the recipient's
     * full name, which is null in link mode, and the start mode.
     */
    override fun showRequestLink(link: String) {
        presenter.updateShareTarget(
            link,
            recipient?.name?.fullName,
            startedFor
        )
    }

    override fun hideLoading() {
        binding.aivAmount.applyEnabledColors(false)
        binding.actionButton.setIsEnabled(true)
    }

    override fun enableContinue() {
        binding.actionButton.setIsEnabled(true)
    }

    override fun disableContinue() {
        binding.actionButton.setIsEnabled(false)
    }

    override fun clearLinkField() {
        binding.statusImage.apply {
            setupImageType()
            setImageResource(R.drawable.ic_transaction_request_money)
        }
    }

    /**
     * Uses the amount and currency cached by earlier callbacks. finish() removes this screen, so
     * Back skips it.
     */
    override fun showLink(link: String) {
        RequestMoneyShareLinkActivity.start(this, amount, currency, link)
        finish()
    }

    override val presenterClass: Class<RequestMoneyAmountContract>
        get() = RequestMoneyAmountContract::class.java

    override fun getAuthenticationType(): AuthenticationType {
        return AuthenticationType.PIN
    }

    /**
     * Opens the currency picker with an empty input. The chosen result returns through
     * currencyLauncher to presenter.onActivityResult.
     */
    override fun resetAmountField() {
        currencyLauncher.launch(
            SendMoneyCurrencyActivity.SelectRecipientCurrencyContract.Input(null),
            SearchActivity.getActivityOptions(
                this,
                binding.aivAmount
            )
        )
    }

    override fun showRecipientSection() {
        binding.actionButton.setFormattedTitle(ResourceIdsSecondary.recipientButtonText)
    }

    override fun showRecipientFullName(fullName: String?) {
        setTitle(getString(ResourceIdsSecondary.requestMoneyFromTitle, fullName))
    }

    override fun clearRecipientFields() {
        setTitle(ResourceIdsSecondary.requestMoneyTitle)
    }

    override fun showRecipientPhoto(photoUri: Uri) {
        binding.statusImage.apply {
            setupImageType()
            loadImageFromUri(photoUri, R.drawable.ic_transaction_send)
        }
    }

    override fun showRecipientInitials(initials: String) {
        binding.statusImage.apply {
            setupInitialsType()
            setInitials(initials)
        }
    }

    override fun showCurrency(currency: Currency) {
        this@RequestMoneyAmountActivity.currency = currency
    }

    /**
     * Like showLink, but it opens the success screen for a request sent to a recipient.
     */
    override fun showRecipientName(recipientFullName: String) {
        RequestMoneyFromUserSuccessActivity.start(this, amount, currency, recipientFullName)
        finish()
    }

    /**
     * Keeps the raw minimum for the text-change validation and shows the preformatted string as
     * helper text.
     */
    override fun showMinimumAmount(minAmount: BigDecimal, currencyId: String, formattedMinAmount: String) {
        this.minAmount = minAmount
        this.minCurrencyId = currencyId
        binding.aivAmount.setHelperTextRight(
            getString(
                ResourceIdsSecondary.minAmountHelperText,
                formattedMinAmount
            )
        )
    }

    /**
     * Hides the keyboard when the screen loses focus; onRestart focuses the amount field again
     * when the user returns.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard(binding.root)
    }

    override fun onRestart() {
        super.onRestart()
        binding.aivAmount.amountView.requestFocus()
    }

    /**
     * Reading currency here throws if showCurrency was never called. The recipient may be written
     * as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putParcelable(EXTRA_CURRENCY, currency)
            putParcelable(EXTRA_RECIPIENT, recipient)
        }
    }

    companion object {

        private const val EXTRA_RECIPIENT = "EXTRA_RECIPIENT"
        private const val EXTRA_CURRENCY = "EXTRA_CURRENCY"
        private const val EXTRA_STARTED_FOR = "EXTRA_STARTED_FOR"

        /**
         * Opens the screen in recipient mode; all three extras are set.
         */
        @MethodMarker
        fun startForRecipient(fromActivity: Activity, currency: Currency, recipient: Recipient) {
            startActivityWithExtras(
                fromActivity, bundleOf(
                    EXTRA_CURRENCY to currency,
                    EXTRA_STARTED_FOR to RequestMoneyAmountType.RECIPIENT,
                    EXTRA_RECIPIENT to recipient
                ), RequestMoneyAmountActivity::class.java
            )
        }

        /**
         * Opens the screen in link mode; no recipient extra is put, so the activity sees null.
         */
        @MethodMarker
        fun startForLink(fromActivity: Activity, currency: Currency) {
            startActivityWithExtras(
                fromActivity,
                bundleOf(
                    EXTRA_CURRENCY to currency,
                    EXTRA_STARTED_FOR to RequestMoneyAmountType.LINK
                ), RequestMoneyAmountActivity::class.java
            )
        }

        /**
         * Copies the bundle into an explicit intent for the given class and starts it from the
         * caller's activity.
         */
        private fun startActivityWithExtras(
            activity: Activity,
            bundle: Bundle,
            resultActivityClass: Class<*>
        ) {
            val intent = Intent(activity, resultActivityClass)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
