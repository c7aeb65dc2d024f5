/*
 * Shows a send-money summary screen: it fills a data-binding layout with the amounts, fees,
 * recipient and disclaimers that its MVP presenter sends through the view callbacks, and opens the
 * deposit, web, PIN and status screens. The configuration arrives as the parcelable extra
 * "EXTRA_CONFIGURATION", which onCreate reads and hands to the presenter. The presenter then calls
 * bindConfiguration and the setters. The finalize request and slip id are kept in fields and
 * survive recreation through the saved-state bundle. submitTransfer reads them after the PIN
 * screen's result has gone back to the presenter through onActivityResult, and clearState resets
 * both.
 */
package com.solvibex.skrillpayments.v2.ui.send.summary

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.SendMoneySummaryBinding
import com.solvibex.skrillpayments.utils.IntentExtras
import com.solvibex.skrillpayments.core.data.ApiException
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.send.SendMoneyFinalizeRequest
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import com.solvibex.skrillpayments.v2.ui.deposit.AmountFormatter
import app.vip.levels.LevelsInfo
import com.solvibex.skrillpayments.v2.ui.riskProvider.RiskProviderErrorActivity
import com.solvibex.skrillpayments.v2.ui.sca.ScaPinVerificationActivity
import com.solvibex.skrillpayments.v2.ui.send.SendMoneyStatusActivity
import com.fenretia.wallet.web.ui.WebActivity
import com.solvibex.skrillpayments.views.StepperBottomSheet
import com.fenretia.wallet.utils.LimitValidator
import com.squareup.picasso.Picasso

class SendMoneySummaryActivity : BaseMvpActivity<SendMoneySummaryView, SendMoneySummaryPresenter>(), SendMoneySummaryView {

    /**
     * Assigned in onCreate; every view callback writes through it, so none may run before onCreate
     * has set the content view.
     */
    private lateinit var binding: SendMoneySummaryBinding

    /**
     * Set by the presenter and restored from saved state; startPinVerification reads its scaEvent
     * null-safely, but submitTransfer requires it to be non-null.
     */
    private var finalizeRequest: SendMoneyFinalizeRequest? = null

    /**
     * Null until the presenter calls setSlipId; submitTransfer throws if it is still null.
     */
    private var slipId: String? = null

    override val presenterClass: Class<SendMoneySummaryPresenter> = SendMoneySummaryPresenter::class.java

    /**
     * Reads amount and currency from the bound configuration, so it fails with a
     * NullPointerException if bindConfiguration has not run yet.
     */
    private fun getFormattedTotal(): String {
        return AmountFormatter.format(binding.configuration!!.amount, binding.configuration!!.currency, false)
    }

    /**
     * The click listener captures this configuration instance, so a later bindConfiguration does
     * not change what confirm receives.
     */
    override fun bindConfirmButton(configuration: SendMoneySummaryConfiguration) {
        binding.btnConfirm.visibility = View.VISIBLE
        binding.btnConfirm.setText(R.string.confirm_button_label)
        binding.btnConfirm.setOnClickListener {
            presenter.confirm(configuration)
        }
    }

    override fun bindConfiguration(config: SendMoneySummaryConfiguration) {
        binding.configuration = config
    }

    /**
     * Null is accepted here and clears any request restored in onCreate.
     */
    override fun setFinalizeRequest(sendMoneyFinalizeRequest: SendMoneyFinalizeRequest?) {
        this.finalizeRequest = sendMoneyFinalizeRequest
    }

    override fun setTotalPrimary(primaryTotalAmount: String) {
        binding.davTotal.setPrimaryText(primaryTotalAmount)
    }

    override fun setConversionRateText(conversionRateText: String) {
        binding.tvConversionRateValue.text = conversionRateText
    }

    override fun setConversionRateVisible(isVisible: Boolean) {
        binding.tvConversionRateLabel.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.tvConversionRateValue.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.vConversionRateSeparator.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Without a photo, only non-null arguments overwrite the text views, so a null title keeps the
     * previous text; initials become visible only when given. With a photo, title, subtitle and
     * initials are ignored.
     */
    override fun showRecipient(title: String?, subtitle: String?, initials: String?, recipientPhotoUri: Uri?) {
        if (recipientPhotoUri == null) {
            if (title != null) {
                binding.tvTitle.text = title
            }
            if (subtitle != null) {
                binding.tvSubtitle.text = subtitle
            }
            if (initials != null) {
                binding.tvInitials.text = initials
                binding.tvInitials.visibility = View.VISIBLE
            }
            binding.aivAvatarImage.setIconResource(R.drawable.bg_avatar)
        } else {
            loadRecipientPhoto(recipientPhotoUri)
        }
    }

    override fun setFeeSecondary(secondaryFee: String) {
        binding.davFeeAmount.setSecondaryText(secondaryFee)
    }

    override fun setFeePrimary(primaryFee: String) {
        binding.davFeeAmount.setPrimaryText(primaryFee)
    }

    /**
     * The same text goes to both the amount row and the large tvAmount header.
     */
    override fun setPrimaryAmount(primaryAmount: String) {
        binding.davAmount.setPrimaryText(primaryAmount)
        binding.tvAmount.text = primaryAmount
    }

    override fun setSecondaryAmount(secondaryAmount: String) {
        binding.davAmount.setSecondaryText(secondaryAmount)
    }

    override fun setSecondaryTotal(secondaryTotalAmount: String) {
        binding.davTotal.setSecondaryText(secondaryTotalAmount)
    }

    override fun setMessageVisible(isVisible: Boolean) {
        binding.tvMessage.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setMessage(message: String) {
        binding.tvMessage.text = message
    }

    /**
     * Sends the formatted configuration total to the status screen, so the configuration must
     * already be bound.
     */
    override fun showLevelsInfo(levelsInfo: LevelsInfo) {
        SendMoneyStatusActivity.startExploreLevelsSuccess(this, levelsInfo, getFormattedTotal())
    }

    /**
     * The listener reads configuration.fee at click time with !!, so a configuration without a fee
     * throws when the button is tapped.
     */
    override fun showDepositButton() {
        with(binding.btnDeposit) {
            visibility = View.VISIBLE
            setText(R.string.deposit)
            setOnClickListener {
                presenter.openDeposit(binding.configuration!!.fee!!)
            }
        }
    }

    override fun openDepositScreen() {
        MultiCurrencyDashboardActivity.launchWithNavigationItemAndFlags(
            R.id.action_deposit,
            this,
            3
        )
    }

    override fun hideSubtitle() {
        binding.tvSubtitle.visibility = View.GONE
    }

    /**
     * The activity finishes after opening the error screen, so going back skips this summary.
     */
    override fun handleRiskError(error: ApiException) {
        RiskProviderErrorActivity.start(this, error)
        finish()
    }

    /**
     * Drops both pieces of transfer state, and the next onSaveInstanceState stores nulls.
     */
    override fun clearState() {
        finalizeRequest = null
        slipId = null
    }

    /**
     * The amount is taken from the total row's current primary text, so setTotalPrimary must run
     * first or the PIN screen gets an empty amount. The result comes back through onActivityResult
     * to the presenter.
     */
    override fun startPinVerification(email: String?) {
        ScaPinVerificationActivity.start(
            this, 1000,
            ScaPinVerificationActivity.Params(
                amount = binding.davTotal.primaryText,
                scaEvent = finalizeRequest?.scaEvent,
                recipientName = binding.configuration?.recipient?.name,
                senderEmail = email
            )
        )
    }

    override fun getAuthType() = AuthType.PIN

    override fun openErrorStatus() {
        SendMoneyStatusActivity.startAccountLocked(this)
    }

    override fun openLimitsStatus(levelsInfo: LevelsInfo) {
        SendMoneyStatusActivity.startAddMoneySuccess(this, levelsInfo, getFormattedTotal())
    }

    override fun showTransferStatus(amount: String, link: String) {
        SendMoneyStatusActivity.startPendingWithLink(this, amount, link)
    }

    override fun showRecipientTransfer(recipientFullName: String, amount: String, link: String) {
        SendMoneyStatusActivity.startPendingWithLinkAndName(this, recipientFullName, amount, link)
    }

    override fun openRecipientStatus(recipientFullName: String) {
        SendMoneyStatusActivity.startPendingWithoutLinkWithName(this, recipientFullName)
    }

    override fun openCompletedStatus() {
        SendMoneyStatusActivity.startWentWrong(this@SendMoneySummaryActivity, isConfigEnabled())
    }

    /**
     * The URL is parsed as given, and the web screen gets a fixed title resource.
     */
    override fun openFeesWebPage(url: String) {
        val link = Uri.parse(url)
        startActivity(WebActivity.newIntent(this, link, R.string.send_money_our_fees_and_charges))
    }

    override fun openPendingStatus() {
        SendMoneyStatusActivity.startWentWrong(this@SendMoneySummaryActivity, isConfigEnabled())
    }

    override fun showCryptoArrivalText() {
        binding.cryptoArrivesText.setText(R.string.crypto_arrives)
    }

    override fun openStatusFromLimits() {
        SendMoneyStatusActivity.startPendingWithoutLink(this)
    }

    override fun openSuccessStatus() {
        SendMoneyStatusActivity.startSuccess(this@SendMoneySummaryActivity, isConfigEnabled())
    }

    override fun openStatusWithConfig() {
        SendMoneyStatusActivity.startSuccess(this@SendMoneySummaryActivity, isConfigEnabled())
    }

    override fun openStatus() {
        SendMoneyStatusActivity.startKycFailed(this@SendMoneySummaryActivity)
    }

    override fun openLevelsStatus(levelsInfo: LevelsInfo) {
        SendMoneyStatusActivity.startKycSuccess(this, levelsInfo, getFormattedTotal())

    }

    /**
     * All disclaimer methods share one view, so whichever is called last replaces the text of the
     * earlier ones.
     */
    override fun showFirstTransactionFee(projectedFee: String) {
        binding.disclaimer.visibility = View.VISIBLE
        val text = String.format(getString(R.string.first_transaction_fee_applied_skip_lint_check), projectedFee)
        binding.disclaimer.setText(text)
    }

    override fun showNoQualifiedDepositFee(projectedFee: String) {
        binding.disclaimer.visibility = View.VISIBLE
        val text = String.format(getString(R.string.no_qualified_deposit_fee_applied_skip_lint_check), projectedFee)
        binding.disclaimer.setText(text)
    }

    /**
     * The "learn more" string is both inserted into the full sentence and passed as the clickable
     * part, so the two always match. Tapping it goes to presenter.openFeesInfo, not straight to a
     * URL. The fee percent and minimum parameters are not used in the text.
     */
    override fun showFeeReductionDisclaimer(feeDefaultPercent: String, feeDefaultMinAmount: String) {
        val deposit = getString(R.string.p2p_summary_disclaimer_you_will_reduce_fee_if_you_make_a_deposit,
            getString(R.string.send_money_summary_disclaimer_learn_more))
        val clickText = getString(R.string.send_money_summary_disclaimer_learn_more)
        binding.disclaimer.visibility = View.VISIBLE
        binding.disclaimer.setTextWithClickableText(deposit, clickText, R.color.primary_500, object : LimitValidator.OnLinkClickedListener {
            override fun onLinkClicked(text: String) {
                presenter.openFeesInfo()
            }
        })
    }

    override fun showUnregisteredEmailDisclaimer() {
        binding.disclaimer.visibility = View.VISIBLE
        binding.disclaimer.setText(R.string.p2p_summary_disclaimer_recipient_unregistered_email)
    }

    override fun showUnregisteredDisclaimer() {
        binding.disclaimer.visibility = View.VISIBLE
        binding.disclaimer.setText(R.string.p2p_summary_disclaimer_recipient_unregistered)
    }

    /**
     * Needs the bound configuration, the slip id and the finalize request. The first two throw a
     * plain Exception with a message when missing, and the request fails with a
     * NullPointerException. The enabled flag comes from the launch intent, not from the bound
     * configuration.
     */
    override fun submitTransfer() {
        val config = (binding.configuration ?: throw Exception("Configuration should not be null"))
        val slipId = this.slipId ?: throw Exception("SlipId should not be null in onScaSuccess()")
        presenter.submit(slipId, finalizeRequest!!, config.accountId, config.accountType, config.description, isConfigEnabled())
    }

    override fun setSlipId(slipId: String?) {
        this.slipId = slipId
    }

    /**
     * Reads the configuration again from the intent extras on every call, under the same key that
     * start uses, and throws with the given message if it is missing.
     */
    private fun isConfigEnabled(): Boolean {
        return IntentExtras.requireValue<SendMoneySummaryConfiguration>(intent.extras, "EXTRA_CONFIGURATION", "Extra configuration not provided").isEnabled
    }

    /**
     * The status bar colour is set right after the toolbar is set up.
     */
    private fun setupToolbar() {
        initToolbar(R.id.toolbar, true)
        setTitle(R.string.p2p_confirm_sending_title)
        setStatusBarColor(R.color.black_40, false)
    }

    /**
     * Hides the initials and the placeholder avatar before showing the photo view. Picasso loads
     * the image asynchronously and applies StepperBottomSheet as a transformation.
     */
    fun loadRecipientPhoto(recipientPhotoUri: Uri) {
        binding.tvInitials.visibility = View.INVISIBLE
        binding.aivAvatarImage.visibility = View.INVISIBLE
        binding.ivRecipientPhoto.visibility = View.VISIBLE

        Picasso
            .get()
            .load(recipientPhotoUri)
            .transform(StepperBottomSheet())
            .into(binding.ivRecipientPhoto)
    }

    /**
     * Every result is forwarded without filtering, including the PIN verification result, and the
     * presenter decides by request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the presenter is attached to the layout and before any
        // callback that setConfiguration may trigger.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_money_summary)
        binding.presenter = presenter
        setupToolbar()

        // State is restored before the presenter gets the configuration, so any setFinalizeRequest
        // or setSlipId the presenter makes afterwards replaces the restored values.
        if (savedInstanceState != null) {
            setFinalizeRequest(savedInstanceState.getParcelable("EXTRA_SEND_MONEY_FINALIZE"))
            setSlipId(savedInstanceState.getString("EXTRA_SEND_MONEY_SLIP_ID"))
        }

        // With no extras at all the block is skipped and the presenter never gets a configuration.
        // Extras without the configuration throw an IllegalArgumentException.
        intent.extras?.let { extras ->
            val configuration = extras.getParcelable<SendMoneySummaryConfiguration>("EXTRA_CONFIGURATION")
                ?: throw IllegalArgumentException("Extras not provided, please start this Activity via it's static start(..) method!")
            presenter.setConfiguration(configuration)
        }
    }

    /**
     * Null fields are stored as null and read back as null in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("EXTRA_SEND_MONEY_FINALIZE", finalizeRequest)
        outState.putString("EXTRA_SEND_MONEY_SLIP_ID", slipId)
    }

    companion object {
        /**
         * Puts the configuration under the "EXTRA_CONFIGURATION" key that onCreate and
         * isConfigEnabled read back, and adds no intent flags.
         */
        @JvmStatic
        fun start(configuration: SendMoneySummaryConfiguration, from: Context) {
            Intent(from, SendMoneySummaryActivity::class.java).apply {
                putExtra("EXTRA_CONFIGURATION", configuration)
            }.also {
                from.startActivity(it)
            }
        }
    }
}
