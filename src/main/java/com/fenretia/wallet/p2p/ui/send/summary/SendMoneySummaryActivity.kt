/*
 * Abstract base screen for a send-money summary. It reads the recipient, the sender account id and
 * an optional request id from the intent. It keeps a SendSummaryUiState (payment step,
 * critical-request flag, consents) that survives recreation through the saved-instance bundle, and
 * it passes each user action and activity result to the presenter together with the current
 * payment state. The presenter answers through the view callbacks, which either update binding
 * widgets, copy new values into state, or hand off to navigators and result launchers for CVV
 * entry, purpose picking and SCA PIN checks. Consents are shown by placing a withdraw fragment in
 * the container, and its params later go back to the presenter in showInProgress.
 */
package com.fenretia.wallet.p2p.ui.send.summary

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import app.deposit3.DepositLauncher
import app.dialog.DialogActionListener
import app.form.FormField
import app.form.Tooltip
import app.loyalty.shared.WalletNavigator
import app.p2p.recipient.Recipient2
import kyc.navigation.SearchPermissionLauncher
import app.auth.SignUpLauncherFactory
import app.auth3.NextStep
import app.withdraw.api.WithdrawFlow
import app.withdraw.WithdrawFragment
import app.withdraw.WithdrawView
import activation.sca.ScaPinVerificationInput
import activation.sca.ScaType
import activityresult.bindContentView
import com.fenretia.wallet.base.ui.BaseActivity
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.p2p.ui.send.cvv.SendMoneyCvvActivity
import com.fenretia.wallet.p2p.ui.send.paymentoptions.PaymentOptionResult
import com.fenretia.wallet.p2p.ui.send.purposepicker.PurposePickerActivity
import com.fenretia.wallet.p2p.ui.send.view.VulnerableCustomerDialogFragment
import com.fenretia.wallet.p2p.utils.SendMoneyIconDrawableProvider
import contract.SendSummaryUiState
import contract.SendSummaryView
import app.withdraw.Consent
import com.solvibex.skrillpayments.databinding.SendMoneySummaryBinding as ActivitySendMoneySummaryBinding
import p2p.R
import sendmoney.SendMoneyNavigator
import java.math.BigDecimal

/**
 * Subclasses supply the concrete view and presenter types. Implementing DialogActionListener
 * routes every dialog cancel, click and dismiss to the presenter along with the current payment
 * state.
 */
abstract class SendMoneySummaryActivity<V : SendMoneySummaryView, P : SendSummaryView<V>> :
    BaseActivity<V, P>(), SendMoneySummaryView, DialogActionListener, WithdrawView {

    companion object;

    /**
     * The only holder of UI state. View callbacks replace it through copy(), and every forwarded
     * action reads it, so the presenter always gets the latest paymentState. It must be set in
     * onCreate before any click or result callback can run.
     */
    private lateinit var state: SendSummaryUiState
    /**
     * readExtras throws when the extra is missing, so the 0 default stays only if the caller
     * actually passed 0.
     */
    private var senderAccountId: Long = 0L
    /**
     * Stays null when the intent carries no request id. It is passed unchanged to showSendSummary
     * and showRequestMoneyRecipient.
     */
    protected var requestMoneyId: String? = null
        private set
    protected lateinit var recipient: Recipient2
    lateinit var sendMoneyFlow: SendMoneyNavigator

    lateinit var router: SendMoneySummaryRouter

    lateinit var depositFlow: DepositLauncher

    lateinit var loyaltyFlow: WalletNavigator

    lateinit var iconProvider: SendMoneyIconDrawableProvider

    lateinit var riskFlow: SearchPermissionLauncher

    lateinit var withdrawFlow: WithdrawFlow

    lateinit var scaPinVerificationFlow: SignUpLauncherFactory

    /**
     * Returns null until showConsents has placed a fragment in R.id.container. The nullable cast
     * still throws ClassCastException if a fragment of another type sits there.
     */
    private val findContainerFragment: WithdrawFragment?
        get() = supportFragmentManager.findFragmentById(
            R.id.container
        ) as WithdrawFragment?

    private val cvvLauncher = registerForActivityResult(
        SendMoneyCvvActivity.CvvContract()
    ) {
        // Registered as a field initializer, which is early enough for the Activity Result API.
        // The state is read when the result arrives, so the presenter gets the payment state as it
        // is when the CVV screen returns.
        presenter.onCvvResult(it, senderAccountId, state.paymentState)
    }
    /**
     * Assigned in registerLaunchers. Launching it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var depositPurposePickerLaunch: ActivityResultLauncher<Unit>
    private lateinit var scaPinVerificationLauncher: ActivityResultLauncher<ScaPinVerificationInput>
    protected lateinit var binding: ActivitySendMoneySummaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupViews, which attaches listeners to this binding.
        binding = bindContentView(ActivitySendMoneySummaryBinding::inflate)
        setupViews()
        // Must run before the default state below, because Preview is built from senderAccountId.
        readExtras()
        // A saved state wins over a fresh one. After rotation the payment step, flag and consents
        // come back from onSaveInstanceState. Otherwise the screen starts at Preview with the flag
        // false and no consents.
        state = savedInstanceState?.let {
            BundleCompat.getParcelable(it, "EXTRA_UI_STATE", SendSummaryUiState::class.java)
        } ?: SendSummaryUiState(SummaryState.SendStep.Preview(senderAccountId), false, listOf())
        presenter.showRecipient(recipient)
        // Runs inside onCreate so registration happens before the activity is STARTED.
        // scaPinVerificationFlow must already be injected by this point.
        registerLaunchers()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in onCreate, or restored state is silently dropped.
        outState.putParcelable("EXTRA_UI_STATE", state)
    }

    private fun registerLaunchers() {
        depositPurposePickerLaunch = registerForActivityResult(
            PurposePickerActivity.PurposePickerContract()
        ) {
            // The purpose picker result, sent by showEmptyState, goes to the presenter with the
            // sender account and the current payment state.
            presenter.onTransferResult(senderAccountId, state.paymentState, it)
        }
        // The SCA outcome from launchSca comes back here and is paired with the sender account id.
        scaPinVerificationLauncher = scaPinVerificationFlow.createSignUpLauncher(this) {
            presenter.onScaResult(it, senderAccountId)
        }
    }

    private fun setupViews() {
        setupToolbar(R.id.toolbar, true)
        setTitle(R.string.sdk30_send_page_title)
        // Both buttons trigger the same confirm action. showRetry and hideProgress swap which one
        // is visible, so only one is tappable at a time.
        binding.firstButton.setOnClickListener {
            presenter.onConfirmClicked(state.paymentState)
        }

        binding.secondButton.setOnClickListener {
            presenter.onConfirmClicked(state.paymentState)
        }
    }

    private fun readExtras() {
        val extras = intent.extras
            ?: throw IllegalArgumentException("Extras not provided, please start this Activity via it's static start(..) method!")
        recipient = BundleCompat.getParcelable(extras, "EXTRA_RECIPIENT", Recipient2::class.java)
            ?: throw IllegalArgumentException("Extra Recipient not provided, please start this Activity via it's static start(..) method!")
        // getLong returns 0 for a missing key, so containsKey is the only way to tell an absent id
        // from a zero one.
        if (!extras.containsKey("EXTRA_SENDER_ACCOUNT_ID")) {
            throw IllegalArgumentException("Extra senderAccountId not provided, please start this Activity via it's static start(..) method!")
        }
        senderAccountId = extras.getLong("EXTRA_SENDER_ACCOUNT_ID")
        requestMoneyId = extras.getString("EXTRA_REQUEST_MONEY_ID")
    }

    override fun showValue(value: String) {}

    override fun showError() {
        sendMoneyFlow.openSendMoneyError(this)
    }

    override fun hideValidation() {}

    override fun showSuccess() {
        sendMoneyFlow.openHome(this)
    }

    override fun showAmount(amount: String) {
        binding.titleText.setText(amount)
    }

    override fun showFeeAmount(amount: String) {
        binding.detailsItem3.visibility = View.VISIBLE
        binding.detailsItem3.setRightLabel(amount)
    }

    override fun showRecipientName(fullName: String) {
        binding.subtitleText.setText(String.format("%s %s", getString(R.string.sdk30_to), fullName))
    }

    override fun navigateBack() {
        binding.detailsItem3.setLeftSubtitle(R.string.sdk30_request_pending)
    }

    override fun shareRequestByEmail(email: String, amount: String, message: String) {
        // The tag lookup stops repeated calls from stacking a second dialog. showNow commits
        // synchronously, so a call right after already finds the first one.
        val dialog = supportFragmentManager.findFragmentByTag("VulnerableCustomerDialogFragment")

        if (dialog == null) {
            VulnerableCustomerDialogFragment.newInstance(email, amount, message)
                .showNow(supportFragmentManager, "VulnerableCustomerDialogFragment")
        }
    }

    override fun showInitials(initials: String) {
        binding.statusImage.setupInitialsType()
        binding.statusImage.setInitials(initials)
    }

    override fun showRetry() {
        // Swaps in the second button. hideProgress below reverses the swap.
        binding.secondButton.visibility = View.VISIBLE
        binding.firstButton.visibility = View.GONE
    }

    override fun showRecipientPhoto(photoUri: Uri) {
        with(binding.statusImage) {
            setupImageType()
            loadImageFromUri(photoUri, ComponentResources.drawable.ic_transaction_send)
        }
    }

    override fun showPaymentDetails(amount: BigDecimal, currencyId: String, paymentOption: String) {
        loyaltyFlow.showPaymentFlow(
            supportFragmentManager,
            R.id.loyalty_container,
            amount,
            currencyId,
            paymentOption
        )
    }

    override fun showConfirmDialog() {
        sendMoneyFlow.openSendMoneyConfirmation(this)
    }

    override fun showCancelDialog() {
        // Only the flag in state changes. Because state is saved, the flag survives recreation.
        state = state.copy(isCriticalRequestRunning = false)
    }

    override fun showTotalAmount(amount: String) {
        binding.detailsItem6.setRightLabel(amount)
    }

    override fun showPaymentState(paymentState: SummaryState) {
        state = state.copy(paymentState = paymentState)
    }

    override fun hideFeeWarning() {
        binding.detailsItem5.visibility = View.GONE
    }

    override fun hideProgress() {
        binding.secondButton.visibility = View.GONE
        binding.firstButton.visibility = View.VISIBLE
    }

    override fun showSlipUpload() {
        state = state.copy(isCriticalRequestRunning = true)
    }

    override fun showMessage(message: String) {
        binding.messageBox.apply {
            visibility = View.VISIBLE
            text = message
        }
    }

    /**
     * Takes a View so it fits as the ::onDisclaimerClick reference handed to setClickableLink in
     * hideAddMoneyButton.
     */
    private fun onDisclaimerClick(view: View) {
        presenter.onDisclaimerAccepted(state.paymentState)
    }

    /**
     * Cancelling and clicking any dialog both map to a cancel request, whatever the dialogId.
     */
    override fun onDialogCancelled(dialogId: Int) {
        presenter.onCancelRequested(state.paymentState)
    }

    override fun onDialogClick(dialog: DialogInterface, dialogId: Int) {
        presenter.onCancelRequested(state.paymentState)
    }

    override fun onDialogDismissed(dialogId: Int) {
        presenter.onDismissed(state.paymentState)
    }

    override fun showCardOption(cardType: String, title: String, isEnabled: Boolean) {
        binding.paymentOption.apply {
            // The icon comes from the card type. The payment option card itself is always disabled
            // here, while isEnabled controls the row.
            setIcon(iconProvider.getCardTypeIconRes(cardType))
            setEnabled(isEnabled)
            setPaymentOptionCardEnabled(false)
            showTitle(title)
        }
    }

    override fun getAuthMethod(): NextStep {
        // Always PIN, whatever the payment state.
        return NextStep.PIN
    }

    override fun setEnabledState(isEnabled: Boolean) {
        binding.secondButton.setIsEnabled(isEnabled)
        binding.firstButton.setIsEnabled(isEnabled)
    }

    override fun showRecipientAddress(recipientFullName: String) {
        sendMoneyFlow.openRecipientSearch(this, recipientFullName)
    }

    override fun hideAddMoneyButton() {
        binding.paymentOption.apply {
            showDisclaimer()
            with(disclaimer) {
                setType(CardDisclaimerView.CardDisclaimerType.WARNING)
                // The full text is sdk29_add_format filled with sdk30_money. The money string is
                // also passed on its own, and a tap calls onDisclaimerClick, which forwards to
                // onDisclaimerAccepted.
                setClickableLink(
                    getString(
                        R.string.sdk29_add_format,
                        getString(R.string.sdk30_money)
                    ),
                    getString(R.string.sdk30_money),
                    ::onDisclaimerClick
                )
            }
        }
    }

    override fun shareRequestLink(recipientFullName: String, amount: String, link: String) {
        sendMoneyFlow.openSendMoneyShare(this, recipientFullName, amount, link)
    }

    override fun showFxFee(text: String, fxFee: String) {
        binding.detailsItem1.visibility = View.VISIBLE
        binding.detailsItem1.setRightLabel(text)
        binding.detailsItem1.setLeftSubtitle(getString(R.string.sdk30_includes_fx_fee, fxFee))
    }

    override fun showEmptyState() {
        // The result comes back through the callback in registerLaunchers as
        // presenter.onTransferResult.
        depositPurposePickerLaunch.launch(Unit)
    }

    override fun clearInputs() {
        sendMoneyFlow.resetInputs(this)
    }

    override fun showCurrencyOption(currencyId: String, title: String, isEnabled: Boolean) {
        binding.paymentOption.apply {
            // Same as showCardOption, except the icon is looked up by currency id.
            setIcon(iconProvider.getCurrencyIconRes(currencyId))
            setEnabled(isEnabled)
            setPaymentOptionCardEnabled(false)
            showTitle(title)
        }
    }

    override fun showTooltip(tooltip: Tooltip) {}

    override fun showPaymentOptions() {
        binding.secondButton.setIsEnabled(true)
        binding.firstButton.setIsEnabled(true)
    }

    override fun openCardVerification(requestCode: Int, num: String, type: CardType) {
        // The CVV result returns through the cvvLauncher callback, not through requestCode.
        cvvLauncher.launch(SendMoneyCvvActivity.CvvContract.Input(num, type))
    }

    override fun showBalance() {
        binding.paymentOption.hideDisclaimer()
    }

    /**
     * Open so subclasses can send results in from their own result handling; the presenter
     * receives the current payment state with them.
     */
    open fun handleActivityResult(resultCode: Int, data: Intent?) {
        presenter.onActivityResult(state.paymentState, resultCode, data)
    }

    override fun hideKeyboard() {
        binding.secondButton.setIsEnabled(false)
        binding.firstButton.setIsEnabled(false)
    }

    open fun onPaymentOptionResult(result: PaymentOptionResult) {
        presenter.onPaymentOptionResult(result, state.paymentState)
    }

    override fun shareAmountLink(amount: String, link: String) {
        sendMoneyFlow.openPaymentLinkScreen(this, amount, link)
    }

    override fun showNoNetwork() {
        sendMoneyFlow.openHome(this)
    }

    override fun showLimitsExceeded() {
        binding.detailsItem1.visibility = View.GONE
    }

    override fun showDisclaimer(text: String) {
        binding.detailsItem4.visibility = View.VISIBLE
        binding.detailsItem4.setRightLabel(text)
    }

    override fun showInProgress() {
        // The fragment params are null until showConsents has added the withdraw fragment, so
        // callers before that point send no consent form values.
        presenter.showSendSummary(
            recipient,
            requestMoneyId,
            state,
            findContainerFragment?.getParams()
        )
    }

    override fun showNotEnoughFunds() {
        binding.detailsItem4.visibility = View.GONE
    }

    override fun showTermsAccepted() {
        sendMoneyFlow.openTerms(this)
    }

    override fun showRetryButton() {
        presenter.showRequestMoneyRecipient(recipient, requestMoneyId, state.paymentState)
    }

    override fun launchSca(scaType: ScaType, trackingEventName: String) {
        // The subtitle reuses whatever detailsItem6 currently shows, the value set by
        // showTotalAmount. If the SCA screen is launched before the total is shown, it gets a
        // stale or empty amount.
        scaPinVerificationLauncher.launch(
            ScaPinVerificationInput(
                transactionInfoText = getString(
                    R.string.pin_verification_sub_title,
                    binding.detailsItem6.getRightLabel(),
                    recipient.name.fullName
                ),
                screenStartTrackingEventName = trackingEventName,
                scaType = scaType
            )
        )
    }

    override fun showTransactionPurpose(transactionPurpose: String) {
        binding.detailsItem7.visibility = View.VISIBLE
        binding.detailsItem7.setRightLabel(transactionPurpose)
    }

    override fun showCardDisclaimer(type: CardDisclaimerView.CardDisclaimerType, @StringRes text: Int, vararg textArguments: String) {
        binding.paymentOption.apply {
            showDisclaimer()
            with(disclaimer) {
                setType(type)
                setText(getString(text, *textArguments))
            }
        }
    }

    override fun onDataError(error: DataException) {
        // Finishing right after the error screen opens means the user does not return to this
        // summary.
        riskFlow.showPermissionError(this, error)
        finish()
    }

    override fun showNote(text: String) {
        binding.detailsItem5.visibility = View.VISIBLE
        binding.detailsItem5.setRightLabel(text)
    }

    override fun showWarning() {
        binding.detailsItem3.setLeftSubtitle(R.string.sdk30_transaction_pending)
    }

    override fun showConsents(dynamicFields: List<FormField>, consents: List<Consent>) {
        // Consents are stored first so they are saved with the state. commitNow runs
        // synchronously, so findContainerFragment sees the new fragment right away.
        state = state.copy(consents = consents)

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                withdrawFlow.createFragment(dynamicFields)
            )
            .commitNow()
    }
}
