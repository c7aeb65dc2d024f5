/*
 * Drives the amount-entry screen of a send-money flow as an abstract fragment over a presenter. In
 * onViewCreated it reads the sender and recipient from its arguments, wires the listeners, and
 * passes both to presenter.showConfirmation. The presenter then calls back through the
 * SendMoneyView overrides. These toggle views, store the amount range and the options and preview
 * states, and keep recipient copies current. Amount and message changes go on to the host activity
 * through Callback. That host is bound in onAttach, so it exists before any view or presenter
 * call.
 */
package com.fenretia.wallet.p2p.ui.send.amount.content

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import androidx.core.os.BundleCompat
import app.auth3.BaseBindingFragment
import com.fenretia.wallet.gui.utils.afterTextChanged as onTextChanged
import app.p2p.recipient.Recipient2
import app.p2p.recipient.TransferPurpose
import app.p2p.sender.AccountBalance
import app.p2p.sendmoney.SendMoneyBaseView
import app.p2p.sendmoney.SendMoneyView
import app.resource.ResourceIdsSecondary
import app.ui.util.setClickListener
import activityresult.DecimalInputFilter
import activityresult.addFilter
import activityresult.formatDecimal
import activityresult.parseDecimal
import com.fenretia.wallet.components.bottomsheet.BottomSheetInput
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.gui.utils.hideKeyboard as hideKeyboardOf
import com.fenretia.wallet.gui.utils.handleKeyboardAndSystemBarInsets
import com.fenretia.wallet.p2p.data.network.model.Options
import com.fenretia.wallet.p2p.data.network.model.SendPreviewResponse
import com.fenretia.wallet.p2p.databinding.FragmentSendMoneyAmountContentBinding
import com.fenretia.wallet.p2p.ui.send.view.SendMoneyAddMessageBottomSheet
import java.math.BigDecimal
import javax.inject.Inject
import sendmoney.SendMoneyNavigator

internal abstract class SendMoneyAmountContentFragment<
    V : SendMoneyView,
    VS : Any,
    P : SendMoneyBaseView<V, VS>> :
    BaseBindingFragment<V, P, FragmentSendMoneyAmountContentBinding>(),
    SendMoneyView,
    BottomSheetInput.OnConfirmClickListener {

    /**
     * Assigned only by showRecipientAndSender, because onViewCreated reads into same-named locals,
     * so the third-button listener and showRecipientDetails need the presenter to have called that
     * first.
     */
    protected lateinit var senderData: AccountBalance
    /**
     * Replaced with copies in showInfoMessage and showAmount, so it carries the latest message and
     * amount.
     */
    protected lateinit var recipient: Recipient2
    /**
     * Both bounds stay zero until showAmountRange runs, and every amount edit is checked against
     * whatever they hold at that moment.
     */
    protected var minAmount: BigDecimal = BigDecimal.ZERO
        private set
    protected var maxAmount: BigDecimal = BigDecimal.ZERO
        private set
    /**
     * Only stored here, never read in this class, so subclasses decide what the state means.
     */
    protected var optionsState: UiState<Options> =
        UiState.InitialState
        private set
    protected var previewState: UiState<SendPreviewResponse> =
        UiState.InitialState
        private set
    /**
     * Set from the host context in onAttach; an incompatible host throws ClassCastException there.
     */
    private lateinit var callback: Callback

    @Inject
    lateinit var sendMoneyFlow: SendMoneyNavigator

    /**
     * Subclasses that override this must call super, or the base listeners below are never
     * attached.
     */
    @CallSuper
    protected open fun setupListeners() {
        viewBinding.secondButton.setOnClickListener { presenter.hideLoading() }
        viewBinding.messageBox.setClickListener {
            val errorMessage =
                viewBinding.messageBox.getText().toString()
            presenter.showError(errorMessage)
        }
        viewBinding.thirdButton.setOnClickListener { presenter.showSenderConfirmation(senderData, recipient) }
        // Each edit sends the parsed raw text plus the current bounds, so typing "12.5" with a
        // range of 1 to 10 calls showAmountLimitError(12.5, 1, 10).
        viewBinding.amountInput.amountView
            .onTextChanged { value ->
                presenter.showAmountLimitError(parseDecimal(value.toString()), minAmount, maxAmount)
            }
        // The dropdown starts enabled; showMaxAmountError later removes both it and this listener.
        viewBinding.amountInput.setHasDropdown(true)
        viewBinding.amountInput.setDropDownClickListener { presenter.showRetry() }
    }

    private fun showRecipientIcon(recipient: Recipient2) {
        // Without a photo URI the image view is left as is; showInitials covers that case.
        val recipientImage = recipient.photoUri ?: return
        viewBinding.statusImage.setupImageType()
        viewBinding.statusImage.loadImageFromUri(
            uri = recipientImage,
            optionalImage = ComponentResources.drawable.ic_transaction_send
        )
    }

    private fun showKeyboard() {
        // Returns silently when the fragment is detached or the service is not an
        // InputMethodManager.
        val imgr = (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager) ?: return
        imgr.showSoftInput(viewBinding.amountInput.amountView, 0)
    }

    /**
     * Disables the same four buttons that hideProgress re-enables.
     */
    override fun showLoading() {
        viewBinding.thirdButton.setIsEnabled(false)
        viewBinding.fourthButton.setIsEnabled(false)
        viewBinding.fifthButton.setIsEnabled(false)
        viewBinding.firstButton.setIsEnabled(false)
    }

    /**
     * The host hears of the new message before the local recipient copy is updated.
     */
    override fun showInfoMessage(message: String?) {
        callback.onMessageChanged(message)
        // copy returns a new Recipient2, so the field must be reassigned for later presenter calls
        // to see the message.
        recipient = recipient.copy(message = message)
    }

    override fun showFormattedHint(formattedHint: String) {
        viewBinding.amountInput.setHint(formattedHint)
    }

    override fun showEmptyState() {
        viewBinding.inputField.setVisibility(View.VISIBLE)
    }

    override fun showAmountError() {
        viewBinding.amountInput.setInputEnabled(false)
        viewBinding.footerLayout.setVisibility(View.GONE)
    }

    override fun showAmount(amount: BigDecimal) {
        recipient = recipient.copy(amount = amount)
        callback.onAmountChanged(amount)
    }

    override fun showTitleAndMessage(titleResId: Int, messageResId: Int) {
        ConfigurableDialogFragment
            .newOkDialogInstance(
                requireContext(),
                getString(titleResId),
                getString(messageResId)
            )
            .show(parentFragmentManager, "ok_dialog")
    }

    override fun showInitials(initials: String) {
        viewBinding.statusImage.setupInitialsType()
        viewBinding.statusImage.setInitials(initials)
    }

    override fun showRecipientAndSender(recipient: Recipient2, senderData: AccountBalance) {
        this.senderData = senderData
        this.recipient = recipient
    }

    override fun showOptionsState(state: UiState<Options>) {
        optionsState = state
    }

    override fun showTransactionPurposes(transactionPurposes: List<TransferPurpose>) {
        viewBinding.inputField.setInputFieldClickListener {
            callback.onPurposesSelected(transactionPurposes)
        }
    }

    override fun showTransactionPurpose(transactionPurpose: String) {
        viewBinding.inputField.setText(transactionPurpose)
    }

    override fun showPreviewLoading() {
        viewBinding.amountInput.applyEnabledColors(true)
    }

    /**
     * Only asks the host to close, through Callback.onCloseRequested.
     */
    override fun hideKeyboard() {
        callback.onCloseRequested()
    }

    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSendMoneyAmountContentBinding =
        FragmentSendMoneyAmountContentBinding::inflate

    /**
     * After 100 ms, focus is cleared from the root first so that requestFocus moves it onto the
     * amount field before the keyboard is shown for that field.
     */
    override fun showNextButton() {
        viewBinding.amountInput.amountView.postDelayed(
            {
                viewBinding.root.clearFocus()
                viewBinding.amountInput.amountView.requestFocus()
                showKeyboard()
            },
            100L
        )
    }

    override fun showSuccess() {
        viewBinding.thirdButton.setVisibility(View.VISIBLE)
        viewBinding.fourthButton.setVisibility(View.GONE)
        viewBinding.fifthButton.setVisibility(View.GONE)
        viewBinding.firstButton.setVisibility(View.GONE)
    }

    override fun showFeeInfo() {
        viewBinding.amountInput.setHelperTextRight(null)
    }

    override fun showCurrencyChooser() {
        viewBinding.footerLayout.setVisibility(View.VISIBLE)
        viewBinding.secondButton.setVisibility(View.VISIBLE)
        viewBinding.messageBox.setVisibility(View.GONE)
    }

    override fun showErrorMessage(message: String) {
        viewBinding.footerLayout.setVisibility(View.VISIBLE)
        viewBinding.secondButton.setVisibility(View.GONE)
        viewBinding.messageBox.setVisibility(View.VISIBLE)
        viewBinding.messageBox.setText(message)
    }

    override fun showPreviewState(state: UiState<SendPreviewResponse>) {
        previewState = state
    }

    /**
     * Undoes the dropdown setup done in setupListeners.
     */
    override fun showMaxAmountError() {
        viewBinding.amountInput.setHasDropdown(false)
        viewBinding.amountInput.setDropDownClickListener(null)
    }

    override fun setDecimalInputFilter(decimalInputFilter: DecimalInputFilter) {
        viewBinding.amountInput.amountView.addFilter(decimalInputFilter)
    }

    override fun showDateSelector() {
        sendMoneyFlow.openSendMoney(requireActivity())
    }

    /**
     * Forwards to hideProgress, so both re-enable the buttons.
     */
    override fun hideProgress2() = hideProgress()

    override fun hideProgress() {
        viewBinding.thirdButton.setIsEnabled(true)
        viewBinding.fourthButton.setIsEnabled(true)
        viewBinding.fifthButton.setIsEnabled(true)
        viewBinding.firstButton.setIsEnabled(true)
    }

    /**
     * The plain string avoids exponent notation, so 1E+3 becomes "1000". Setting the text also
     * fires the amount listener, so the limit check runs again on the new value, and the cursor
     * then moves to the end.
     */
    override fun showAmountWarning(amount: BigDecimal) {
        viewBinding.amountInput.amountView.apply {
            setText(amount.toPlainString())
            setSelection(getText().length)
        }
    }

    override fun dismiss() {
        viewBinding.disclaimer.setVisibility(View.GONE)
        viewBinding.footerLayout.setVisibility(View.VISIBLE)
    }

    override fun showInitialMessage(initialMessage: String?) {
        SendMoneyAddMessageBottomSheet.newInstance(
            message = initialMessage,
            title = getString(ComponentResources.string.psw_add_message),
            hint = getString(ComponentResources.string.psw_message)
        ).show(parentFragmentManager, "SendMoneyAddMessageBottomSheet")
    }

    override fun showRecipientDetails() {
        presenter.showSenderAccountInfo(senderData.accountId, recipient)
    }

    /**
     * The host must implement Callback; anything else fails here at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        callback = context as? Callback
            ?: throw ClassCastException("$context must implement Callback")
    }

    override fun onPause() {
        super.onPause()
        hideKeyboardOf(viewBinding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each missing argument fails fast with IllegalStateException rather than leaving a
        // lateinit unset.
        val args = arguments
            ?: throw IllegalStateException("Fragment started without arguments!")
        val senderData = BundleCompat.getParcelable(args, ARGUMENT_SENDER_DATA, AccountBalance::class.java)
            ?: throw IllegalStateException("Fragment started without sender data as argument!")
        val recipient = BundleCompat.getParcelable(args, ARGUMENT_RECIPIENT, Recipient2::class.java)
            ?: throw IllegalStateException("Fragment started without recipient data as argument!")

        // The purpose field is not typed into; it is chosen through its click listener
        viewBinding.inputField.etInputText.keyListener = null

        // Applies keyboard and system-bar insets to the container.
        handleKeyboardAndSystemBarInsets(viewBinding.clContainer)

        showRecipientIcon(recipient)
        // Listeners are attached before the presenter is started, so clicks and edits already
        // reach it when it responds.
        setupListeners()
        presenter.showConfirmation(senderData, recipient)
    }

    /**
     * Text confirmed in the message bottom sheet goes back to the presenter as the transfer
     * message.
     */
    override fun onConfirm(message: String) = presenter.showMessage(message)

    override fun showCurrency(currencyId: String) {
        val currencyRes = CurrencyMapper.getIconResIdForCurrency(currencyId)
        viewBinding.amountInput.setCurrencyImageResource(currencyRes)
    }

    override fun showCurrencyName(currencyId: String) {
        viewBinding.amountInput.setCurrencyText(currencyId)
    }

    override fun showReview() {
        viewBinding.amountInput.setInputEnabled(true)
        viewBinding.footerLayout.setVisibility(View.VISIBLE)
    }

    /**
     * Needs recipient to be set, since the maximum is formatted to that recipient currency's
     * decimal places.
     */
    protected fun getLimitMessage(): String = getString(
        ResourceIdsSecondary.maxAmountMessage,
        formatDecimal(maxAmount, recipient.currency.decimalPlaces)
    )

    /**
     * Same OK dialog as showTitleAndMessage but with an empty title.
     */
    override fun showMessageRes(messageResId: Int) {
        ConfigurableDialogFragment
            .newOkDialogInstance(
                requireContext(),
                "",
                getString(messageResId)
            )
            .show(parentFragmentManager, "ok_dialog")
    }

    /**
     * Replaces both bounds at once; only the next amount edit uses them, and the current text is
     * not re-checked here.
     */
    override fun showAmountRange(minAmount: BigDecimal, maxAmount: BigDecimal) {
        this.minAmount = minAmount
        this.maxAmount = maxAmount
    }

    /**
     * The host activity implements this to learn about message, amount and purpose changes and
     * close requests.
     */
    interface Callback {

        fun onMessageChanged(newMessage: String?)

        fun onAmountChanged(newAmount: BigDecimal)

        fun onPurposesSelected(transactionPurposes: List<TransferPurpose>)

        fun onCloseRequested()
    }

    /**
     * Bundle keys that onViewCreated reads; a bundle missing either one fails there.
     */
    companion object {
        private const val ARGUMENT_SENDER_DATA = "ARGUMENT_SENDER_DATA"
        private const val ARGUMENT_RECIPIENT = "ARGUMENT_RECIPIENT"
    }
}
