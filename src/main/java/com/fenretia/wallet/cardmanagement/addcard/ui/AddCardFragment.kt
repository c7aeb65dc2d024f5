/*
 * Runs an add-card form whose text inputs report each edit to a presenter, and which can also read
 * a card by NFC tap, passing each discovered tag to that same presenter. The presenter drives the
 * screen back through the AddCardDisplay overrides, which change visibility, errors, dialogs and
 * input state. When it calls showParams, the collected AddCardParameters go to a Callback taken
 * from the parent fragment or host activity in onAttach. NFC reader mode and a receiver for
 * adapter state changes start in onResume and stop in onPause, and hideCardScanButton can end them
 * early and drop the adapter until the view is created again. The accepted card types list is
 * shared by the card number watcher, the CVV end-icon click and showCardIcons, which replaces its
 * contents.
 */
package com.fenretia.wallet.cardmanagement.addcard.ui

import actionmode.MaskActionModeCallback
import app.cards2.CardAdapter
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import com.fenretia.wallet.cardmanagement.addcard.errors.CardErrorMessage
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.cardmanagement.addcard.ui.bottomsheet.AddCardCvvTooltipBottomSheet
import com.fenretia.wallet.cardmanagement.addcard.ui.nfc.NfcEducationalActivity
import com.fenretia.wallet.cardmanagement.addcard.ui.utils.CreditCardNumberTextWatcher
import com.fenretia.wallet.components.disclaimer.DisclaimerView.DisclaimerSeverity
import com.fenretia.wallet.components.disclaimer.DisclaimerView
import com.fenretia.wallet.gui.legacycomponents.input.CreditCardInputView
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.hideKeyboard
import databinding.FragmentAddCardCoreBinding
import activityresult.ValidationUtils
import activityresult.getRequiredParcelable
import cardmanagement.addcard.hilt.AddCardDisplay
import cardmanagement.addcard.hilt.AddCardView
import cardmanagement.addcard.hilt.HiltAddCardFragment
import card.model.AddCardParameters
import card.model.CardNumberParams
import com.fenretia.wallet.gui.utils.TextWatcherAdapter as SimpleTextWatcher
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import app.cvv.CvvTooltipUiModel

internal class AddCardFragment :
    HiltAddCardFragment<AddCardDisplay, AddCardView, FragmentAddCardCoreBinding>(),
    AddCardDisplay,
    NfcAdapter.ReaderCallback {

    /**
     * Lets a parent fragment or host activity follow the raw card number text; it is looked up in
     * onAttach and may stay null, in which case only the presenter hears about changes.
     */
    interface CardNumberListener {
        fun onCardNumberChanged(cardNumber: String)
    }

    /**
     * Receives the finished form data. The parent fragment or the host activity must implement it,
     * because callback is lateinit and showParams reads it without a check.
     */
    interface Callback {
        fun onAddCardRequested(params: AddCardParameters)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddCardCoreBinding =
        FragmentAddCardCoreBinding::inflate
    override val presenterClass: Class<AddCardView> = AddCardView::class.java

    /**
     * Null when the device has no NFC adapter or after hideCardScanButton. Every NFC helper runs
     * inside nfcAdapter?.let, so a null adapter turns them into no-ops.
     */
    private var nfcAdapter: NfcAdapter? = null
    private var cardNumberListener: CardNumberListener? = null
    /**
     * Filled only by showCardIcons and read by the card number watcher and the CVV end-icon click,
     * so both see the types the presenter last supplied.
     */
    private val acceptedCardTypes = mutableListOf<CardType>()

    private lateinit var callback: Callback
    private lateinit var acceptedCardAdapter: CardAdapter
    private val selectionActionModeCallback: ActionMode.Callback = MaskActionModeCallback()
    /**
     * Any adapter state broadcast re-runs startReaderMode, whether the radio turned on or off. It
     * is registered in startNfcScanning and unregistered in stopNfcScanning or hideCardScanButton.
     */
    private val nfcStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED == intent.action) {
                startReaderMode()
            }
        }
    }
    /**
     * On each card number change, the presenter gets the text plus the current accepted types, and
     * then the optional listener gets the same text. showCardPreview detaches this watcher.
     */
    private val cardNumberTextWatcher = CreditCardNumberTextWatcher(
        object : CreditCardNumberTextWatcher.OnCardNumberChangedListener {
            override fun onCardNumberChanged(cardNumber: Editable) {
                presenter.showInfo(CardNumberParams(cardNumber = cardNumber.toString(), acceptedCards = acceptedCardTypes))
                cardNumberListener?.onCardNumberChanged(cardNumber.toString())
            }
        }
    )
    /**
     * Forwards the whole CVV text on every edit, so the presenter holds the latest value rather
     * than a delta.
     */
    private val cvvTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(cardCvv: Editable?) {
            presenter.setCardCvv(cardCvv.toString())
        }
    }

    /**
     * Formats the expiry text through viewBinding.h and then sends the month and year that
     * viewBinding.h reports to the presenter. showCardPreview swaps it for
     * expiryDateFormatWatcher.
     */
    private val expiryDateTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(cardExpiryDate: Editable?) {
            if (cardExpiryDate != null) {
                viewBinding.h.handleAfterTextChanged(cardExpiryDate)
            }
            // Runs even when the Editable is null, so the presenter is updated after every edit.
            presenter.setExpiryDate(viewBinding.h.getMonth(), viewBinding.h.getYear())
        }

        override fun onTextChanged(cardExpiryDate: CharSequence?, start: Int, before: Int, count: Int) {
            // Passes the edit position and sizes to viewBinding.h before afterTextChanged fires,
            // which is the order TextWatcher callbacks always follow.
            viewBinding.h.handleOnTextChange(start, before, count)
        }
    }

    /**
     * Applies the same formatting calls as expiryDateTextWatcher but never tells the presenter; it
     * is used once showCardPreview has locked the fields.
     */
    private val expiryDateFormatWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            if (s == null) return
            viewBinding.h.handleAfterTextChanged(s)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewBinding.h.handleOnTextChange(start, before, count)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the activity, so a nested host wins even when the
        // activity also implements Callback.
        if (this.parentFragment is Callback) {
            callback = this.parentFragment as Callback
        } else if (context is Callback) {
            callback = context
        }

        // Uses the same precedence as callback, but a miss leaves the listener null rather than
        // uninitialized.
        cardNumberListener =
            parentFragment as? CardNumberListener ?: context as? CardNumberListener
    }

    override fun onPause() {
        super.onPause()
        // Stopping here keeps each registerReceiver made in onResume paired with one
        // unregisterReceiver, so pause and resume cycles do not stack registrations.
        stopNfcScanning()
    }

    override fun onResume() {
        super.onResume()
        startNfcScanning()
    }

    /**
     * The view can already be gone when state is saved, so the expiry date text is stored only
     * while a binding exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (hasBinding()) {
            outState.putString(SAVED_STATE_CARD_DATE, viewBinding.h.getText())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(requireContext().getThemeColor(ColorResources.background_addcard_bottom))

        // setupAcceptedCardsList runs before presenter.fillInput because acceptedCardAdapter is
        // lateinit, and showCardIcons would throw if the presenter reached it first.
        setupAcceptedCardsList()
        initNfcAdapter()
        bindListeners()
        // Reads the input that newInstance stored under EXTRA_ADD_CARD_INPUT.
        presenter.fillInput(arguments.getRequiredParcelable(EXTRA_ADD_CARD_INPUT))

        // Restoring after bindListeners means each setText passes through the attached watchers
        // and reaches the presenter just like typed input.
        savedInstanceState?.let {
            val savedCardNumber = it.getString(SAVED_STATE_CARD_NUMBER)
            val savedCardCvv = it.getString(SAVED_STATE_CARD_CVV)
            val savedCardExpiryDate = it.getString(SAVED_STATE_CARD_DATE)

            // Missing or empty strings are skipped, so a restore only ever adds text and leaves
            // the other fields as they are.
            if (!ValidationUtils.isNullOrEmpty(savedCardNumber)) {
                viewBinding.j.setText(savedCardNumber)
            }

            if (!ValidationUtils.isNullOrEmpty(savedCardCvv)) {
                viewBinding.g.setText(savedCardCvv)
            }

            if (!ValidationUtils.isNullOrEmpty(savedCardExpiryDate)) {
                viewBinding.h.setText(savedCardExpiryDate)
            }
        }

        // The flag is set on the activity window, so it covers the whole screen and not only this
        // fragment's view.
        with(requireActivity()) {
            // Disable screen recording
            window.setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE)
        }
    }

    private fun setupAcceptedCardsList() {
        acceptedCardAdapter = CardAdapter()
        // This is the adapter that showCardIcons later fills with icon resources.
        viewBinding.k.adapter = acceptedCardAdapter
    }

    private fun initNfcAdapter() {
        // getDefaultAdapter returns null on devices without NFC, which leaves all scanning code
        // inactive.
        nfcAdapter = NfcAdapter.getDefaultAdapter(context)
    }

    private fun bindListeners() = with(viewBinding) {
        j.etInputText.apply {
            addTextChangedListener(cardNumberTextWatcher)
            c_2.D(this) { _, isFocused ->
                presenter.onCardNumberFocusChanged(viewBinding.j.getText(), isFocused)
            }
        }

        g.etInputText.addTextChangedListener(cvvTextWatcher)
        h.etInputText.addTextChangedListener(expiryDateTextWatcher)

        c.setInfoIconVisible(false)
        c.setOnInfoIconClickListener {
            presenter.showLoading()
        }

        g.setOnImageEndClickListener {
            presenter.showAcceptedCards(acceptedCardTypes)
        }

        c_2.C(b) {
            presenter.showDialog(createCardParams())
        }

        // One shared action mode callback is set on the number, CVV and expiry inputs.
        j.etInputText.customSelectionActionModeCallback = selectionActionModeCallback
        g.etInputText.customSelectionActionModeCallback = selectionActionModeCallback
        h.etInputText.customSelectionActionModeCallback = selectionActionModeCallback
    }

    /**
     * The type is fixed to "card". Only the number goes through presenter.formatCardNumber, and
     * the other fields are taken as shown on screen.
     */
    private fun createCardParams(): AddCardParameters {
        return AddCardParameters(
            type = "card",
            number = presenter.formatCardNumber(viewBinding.j.getText()),
            expiryMonth = viewBinding.h.getMonth(),
            expiryYear = viewBinding.h.getYear(),
            cvv = viewBinding.g.getText(),
            storeCardConsent = viewBinding.c.isChecked(),
            cardNickname = viewBinding.i.text.toString()
        )
    }

    /**
     * Reader mode starts before the presenter clears the input and before the state receiver is
     * registered. The end-icon click reports whether NFC is on at click time, read from the
     * adapter captured here.
     */
    private fun startNfcScanning() {
        nfcAdapter?.let { adapter ->
            startReaderMode()
            onNfcReady()
            // Because the NFC permission is passed, only senders holding that permission can
            // deliver broadcasts to this receiver.
            requireContext().registerReceiver(
                nfcStateReceiver,
                IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED),
                Manifest.permission.NFC, null
            )
            viewBinding.j.setOnImageEndClickListener {
                presenter.setNfcEnabled(adapter.isEnabled)
            }
        }
    }

    private fun onNfcReady() {
        presenter.clearInput()
    }

    private fun stopNfcScanning() {
        nfcAdapter?.let {
            it.disableReaderMode(activity)
            requireContext().unregisterReceiver(nfcStateReceiver)
        }
    }

    /**
     * Polls NFC-A and NFC-B tags and skips the NDEF check, so tags reach onTagDiscovered without
     * NDEF data being read first. No extras bundle is passed.
     */
    private fun startReaderMode() {
        nfcAdapter?.let {
            it.enableReaderMode(
                activity,
                this,
                NfcAdapter.FLAG_READER_NFC_A
                    or NfcAdapter.FLAG_READER_NFC_B
                    or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                null
            )
        }
    }

    /**
     * overridePendingTransition applies the slide animations to the activity start that comes just
     * before it.
     */
    override fun showCardScanFailed() {
        with(requireActivity()) {
            NfcEducationalActivity.start(this)
            overridePendingTransition(
                R.anim.slide_from_right,
                R.anim.slide_from_right_exit
            )
        }
    }

    override fun showNfcHint() {
        viewBinding.l.visibility = VISIBLE
    }

    override fun focusCardNumber() {
        viewBinding.l.visibility = GONE
    }

    override fun showNfcPrompt() {
        viewBinding.g.visibility = INVISIBLE
    }

    override fun setCardNumberText(text: String) {
        viewBinding.b.setButtonTitle(text)
    }

    /**
     * Puts the NFC scan icon at the end of viewBinding.j, tinted. Its click handler is set in
     * startNfcScanning.
     */
    override fun showCardScanButton() {
        viewBinding.j.apply {
            setEndIconMode(-1)
            setImageEnd(R.drawable.ic_ui_card_scan_nfc)
            tintEndIcon(true)
        }
    }

    /**
     * Ends NFC scanning ahead of onPause, and nulls the adapter so the later stopNfcScanning and
     * startNfcScanning calls do nothing.
     */
    override fun hideCardScanButton() {
        nfcAdapter?.let {
            it.disableReaderMode(activity)
            // The receiver is registered only between onResume and onPause. Unregistering a
            // receiver that is not registered throws IllegalArgumentException, hence the isResumed
            // check.
            if (isResumed) requireContext().unregisterReceiver(nfcStateReceiver)
        }
        nfcAdapter = null
        viewBinding.j.setEndIconMode(0)
    }

    /**
     * Public entry for the host; the presenter decides how the given types are shown.
     */
    fun setCardTypes(cards: List<CardType>) {
        presenter.showCardTypes(cards)
    }

    override fun setCardIcon(resourceId: Int, shouldTintIcon: Boolean) {
        viewBinding.j.apply {
            setImageStart(resourceId)
            tintStartIcon(shouldTintIcon)
        }
    }

    /**
     * Hands the collected parameters to the Callback resolved in onAttach.
     */
    override fun showParams(params: AddCardParameters) {
        callback.onAddCardRequested(params)
    }

    /**
     * Shows an OK dialog whose OK button asks the presenter to show the card scanner again.
     */
    override fun hideCardScanFailed() {
        ConfigurableDialogFragment.newOkDialogInstance(requireActivity(),
            title = CardErrorMessage.ok_dialog_title,
            message = CardErrorMessage.ok_dialog_message,
            onOkClickListener = { presenter.showCardScanner() })
            .show(requireActivity().supportFragmentManager, OK_DIALOG)
    }

    /**
     * Month and year are joined before setText, so "12" and "27" become "1227" and then pass
     * through expiryDateTextWatcher. Focus then moves to viewBinding.g.
     */
    override fun setExpiry(cardNumber: String, month: String, year: String) {
        viewBinding.apply {
            j.setText(cardNumber)
            h.setText(month + year)
            g.requestFocus()
        }
    }

    override fun showNumberErrorText(error: String) {
        viewBinding.g.setErrorWithIcon(error, false)
    }

    override fun clearCardNumber() {
        viewBinding.c.setChecked(true)
    }

    override fun hideNumberError() {
        viewBinding.b.setIsEnabled(false)
    }

    override fun hideSecurityInfo() {
        viewBinding.b.setIsEnabled(true)
    }

    override fun showNumberError() {
        viewBinding.i.visibility = VISIBLE
    }

    override fun clearFields() {
        viewBinding.i.visibility = GONE
    }

    /**
     * showNow commits the dialog transaction immediately instead of scheduling it. The positive
     * action asks the presenter to hide the keyboard.
     */
    override fun hideFormError() {
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            requireContext(),
            null,
            getString(CardErrorMessage.confirmation_dialog_message),
            {
                presenter.hideKeyboard()
            },
            null
        ).showNow(requireActivity().supportFragmentManager, CONFIRMATION_DIALOG)
    }

    override fun showFormError() {
        viewBinding.h.setErrorWithIcon(null, false)
    }

    override fun showCardBrand() {
        viewBinding.g.setErrorWithIcon(null, false)
    }

    override fun setCardholderName(text: String) {
        viewBinding.g.setHelperText(text)
    }

    override fun hideExpiryError() {
        viewBinding.h.setImeOptions(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * Clears viewBinding.g, h, i and j, unchecks c and ends with focus on j. Each setText(null)
     * goes through the attached watchers, so the presenter receives the emptied values.
     */
    override fun showExpiryError() {
        viewBinding.apply {
            g.setText(null)
            h.setText(null)
            i.text = null
            c.setChecked(false)
            j.setText(null)
            j.requestFocus()
        }
    }

    /**
     * Public, so the host can show the save-card explanation in a bottom sheet tagged
     * ADD_CARD_SAVE_TOOLTIP.
     */
    fun showSaveCardTooltip() {
        BottomSheetLabel.newInstance(
            title = getString(CardErrorMessage.save_card_tooltip_label),
            message = getString(CardErrorMessage.save_card_tooltip_description)
        ).show(requireActivity().supportFragmentManager, ADD_CARD_SAVE_TOOLTIP)
    }

    override fun disableSubmit() {
        viewBinding.g.setImeOptions(EditorInfo.IME_ACTION_DONE)
    }

    override fun hideLoading() {
        ConfigurableDialogFragment.newOkDialogInstance(
            requireContext(),
            null,
            requireContext().getString(CardErrorMessage.info_dialog_message)
        ).show(requireActivity().supportFragmentManager, OK_DIALOG)
    }

    override fun enableSubmit() {
        viewBinding.h.setErrorWithIcon(requireContext().getString(CardErrorMessage.expiry_date_error), false)
    }

    override fun showSecurityInfo() {
        hideKeyboard(requireView())
    }

    override fun hideCardTypes() {
        viewBinding.j.setErrorWithIcon(null, false)
    }

    /**
     * DisclaimerSeverity.entries.first throws NoSuchElementException when no severity maps to the
     * given type.
     */
    override fun showDisclaimer(text: String, type: DisclaimerView.DisclaimerType) {
        viewBinding.e.apply {
            setText(text)
            setType(DisclaimerSeverity.entries.first { DisclaimerView.DisclaimerType.of(it) == type })
            visibility = VISIBLE
        }
    }

    fun hideDisclaimer() {
        viewBinding.e.visibility = GONE
    }

    /**
     * Autofill hints and importantForAutofill need API 26, so callers must check the version
     * before calling this.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun showKeyboard() {
        viewBinding.apply {
            j.etInputText.setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_NUMBER)
            j.etInputText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
            j.autofillCallback = object : CreditCardInputView.AutofillCallback {
                override fun onAutofillOptionSelected() {
                    presenter.onAutofillOptionSelected()
                }
            }
            h.setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DATE)
            h.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
            g.setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_SECURITY_CODE)
            g.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
        }
    }

    /**
     * Replaces every existing filter on viewBinding.g with a single length filter; with a limit of
     * 3, a fourth character is rejected.
     */
    override fun setMaxLength(limit: Int) {
        viewBinding.g.etInputText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(limit))
    }

    /**
     * Clears and then refills the list, so it mirrors the latest call even when fewer types arrive
     * than before.
     */
    override fun showCardIcons(cards: List<CardType>, cardIcons: List<Int>) {
        acceptedCardTypes.clear()
        acceptedCardTypes.addAll(cards)
        acceptedCardAdapter.submitCards(cardIcons)
    }

    override fun showCvvHint() {
        viewBinding.m.visibility = VISIBLE
    }

    override fun showCvvTooltip(uiModel: CvvTooltipUiModel) {
        AddCardCvvTooltipBottomSheet.newInstance(uiModel)
            .show(requireActivity().supportFragmentManager, AddCardCvvTooltipBottomSheet::class.java.name)
    }

    override fun showErrorMessage(error: String) {
        viewBinding.j.setErrorWithIcon(error, false)
    }

    /**
     * Locks the number and expiry fields and fills them with the given values without the
     * presenter seeing those writes as user edits.
     */
    override fun showCardPreview(cardType: CardType, cardNumber: String, expiryDate: String) {
        with(viewBinding) {
            j.setEnabledState(false)
            h.setEnabledState(false)
            with(j.etInputText) {
                // The presenter-facing watchers are removed before setText below, so filling the
                // fields does not call presenter.showInfo or setExpiryDate.
                removeTextChangedListener(cardNumberTextWatcher)
                // The replacement number watcher gets no listener, so later number text reaches
                // neither the presenter nor cardNumberListener.
                addTextChangedListener(CreditCardNumberTextWatcher(null, cardType))
            }
            with(h.etInputText) {
                removeTextChangedListener(expiryDateTextWatcher)
                addTextChangedListener(expiryDateFormatWatcher)
            }

            j.setText(cardNumber)
            h.setText(expiryDate)
            with(viewBinding) {
                c_2.D(j.etInputText, null)
                g.etInputText.requestFocus()
            }
        }
    }

    override fun showSubmitProgress() {
        Toast.makeText(context, getString(CardErrorMessage.toast_message), Toast.LENGTH_LONG).show()
    }

    override fun hideSubmitProgress() {
        viewBinding.c.visibility = GONE
    }

    /**
     * NfcAdapter calls this on a binder thread, not the main thread, so the presenter receives the
     * tag, which may be null, off the UI thread.
     */
    override fun onTagDiscovered(tag: Tag?) {
        presenter.onTagDiscovered(tag)
    }

    /**
     * The dialog tags let the fragment manager identify shown dialogs. The saved-state keys carry
     * the class name, which keeps them apart from other keys in the same Bundle.
     */
    companion object {
        private const val OK_DIALOG = "ok_dialog"
        private const val CONFIRMATION_DIALOG = "confirmation_dialog"
        private const val ADD_CARD_SAVE_TOOLTIP = "AddCardSaveTooltip"
        private const val EXTRA_ADD_CARD_INPUT = "EXTRA_ADD_CARD_INPUT"
        private const val SAVED_STATE_CARD_NUMBER = "AddCardFragment#SAVED_STATE_CARD_NUMBER"
        private const val SAVED_STATE_CARD_CVV = "AddCardFragment#SAVED_STATE_CARD_CVV"
        private const val SAVED_STATE_CARD_DATE = "AddCardFragment#SAVED_STATE_CARD_DATE"

        /**
         * Stores the input under EXTRA_ADD_CARD_INPUT, where onViewCreated reads it back.
         */
        fun newInstance(addCardInput: AddCardSource) = AddCardFragment().apply {
            arguments = bundleOf(EXTRA_ADD_CARD_INPUT to addCardInput)
        }
    }
}
