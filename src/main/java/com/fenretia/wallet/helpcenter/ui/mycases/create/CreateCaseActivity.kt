/*
 * Runs the form for creating a support case: user input from selects, text fields, the amount
 * field, a date picker and a file picker goes to the presenter, and the presenter calls back
 * through the view methods to change the layout and fill formData. Most callbacks write one field
 * of formData and then call updateCase, which hands the whole object back to
 * presenter.showCaseModel. formData stays null until showCaseDetails assigns it, so earlier writes
 * through ?. are dropped while updateCase still passes null on. Three result launchers (file
 * selection, failed-deposit picker, currency search) route their results back to the presenter,
 * and presenter.init runs only after the binding and listeners are set up in onCreate.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.create

import app.mycase.history.CaseTypeSpinnerAdapter
import app.mycase.history.StringResSpinnerAdapter
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth3.NextStep
import app.helpcenter4.CreateCaseFormData
import app.cases.model.MyCaseRetryUploadInfo as CaseRetryUploadInfo
import app.cases.model.DepositOptionUiModel
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import com.fenretia.wallet.gui.legacycomponents.filepicker.FilePickerView
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.gui.utils.crateDateMaxDayTodayPicker
import com.fenretia.wallet.gui.utils.getFileFromUri
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import com.fenretia.wallet.helpcenter.ui.mycases.CaseScreenEvent
import com.fenretia.wallet.helpcenter.ui.mycases.FailedDepositsPickerActivity
import com.fenretia.wallet.helpcenter.ui.search.ContactUsCurrencySearchActivity
import com.fenretia.chatbot.internal.presentation.attachment.SelectFilesActivityResultContract as SelectFilesContract
import app.ui.binding2.PaymentFormBinding
import dialog.listener.DialogCancelListener as MessageDialogListener
import dialog.listener.NegativeButtonListener
import app.resourceids.ContactUsStrings
import activityresult.DecimalInputFilter
import activityresult.addFilter
import activityresult.formatIsoDate
import app.exchange.locale.EnglishResources
import app.image.setOnTextChangedListener
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import java.io.IOException
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale

/**
 * Also serves as the file picker callback and as the dialog listener; both listener methods finish
 * the activity.
 */
internal class CreateCaseActivity : CreateCaseActivityBase<MyCaseCreateFormView, CreateCaseContract>(), MyCaseCreateFormView, FilePickerView.Callback, NegativeButtonListener, MessageDialogListener {
    /**
     * Kept after show so that onPause can dismiss it and onDatePicked can read the chosen date
     * from its DatePicker.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private lateinit var binding: PaymentFormBinding
    /**
     * The one shared, mutable form state; it is replaced by showCaseDetails and read by submit,
     * the result handlers and updateCase.
     */
    private var formData: CreateCaseFormData? = null
    /**
     * Holds the Int resource ids from showCategories; the select's listener casts items back to
     * Int.
     */
    private val categoryAdapter: StringResSpinnerAdapter = StringResSpinnerAdapter(this)
    private val issueAdapter: StringResSpinnerAdapter = StringResSpinnerAdapter(this)
    private val depositOptionAdapter: CaseTypeSpinnerAdapter = CaseTypeSpinnerAdapter()
    private lateinit var uploadFiles: ActivityResultLauncher<Unit>
    /**
     * The limit after the decimal point is replaced per currency in showCurrencyHint.
     */
    private val decimalFilter: DecimalInputFilter = DecimalInputFilter(10, 8)
    /**
     * Registered during field initialisation so that registration happens before the activity is
     * started; the returned event is passed on together with the current formData.
     */
    private val failedDepositsLauncher: ActivityResultLauncher<FailedDepositsPickerActivity.ResultContract.Input> =
        registerForActivityResult(FailedDepositsPickerActivity.ResultContract()) { caseScreenEvent: CaseScreenEvent ->
            this.onCreateResult(caseScreenEvent)
        }

    /**
     * The result may be null (nothing chosen) and is forwarded to the presenter as is.
     */
    private val currencySearchLauncher: ActivityResultLauncher<List<Currency>> =
        registerForActivityResult(ContactUsCurrencySearchActivity.CurrencySearchIntentContract()) { currency: Currency? ->
            presenter.showCurrency(currency)
        }

    override val presenterClass: Class<CreateCaseContract>
        get() = CreateCaseContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lateinit, so any call to showUploadDialog before this line would throw; selected files
        // go to presenter.handleActivityResult.
        uploadFiles = registerForActivityResult(SelectFilesContract(), presenter::handleActivityResult)

        // binding is lateinit and must be assigned before setupListeners and presenter.init, since
        // both reach into it.
        binding = PaymentFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.amountInput.setHasDropdown(true)
        binding.amountInput.amountView.addFilter(decimalFilter)
        setupToolbar(R.id.toolbar, true)
        setupListeners()
        binding.filePicker.callback = this
        presenter.init()
    }

    override fun onPause() {
        super.onPause()
        // Only the dialog is dismissed; the reference stays set and is replaced by the next
        // showDatePickerDialog.
        if (datePickerDialog != null && datePickerDialog!!.isShowing) {
            datePickerDialog!!.dismiss()
        }
    }

    private fun setupListeners() {
        setupCategorySelect()
        setupIssueSelect()
        setupDepositSelect()
        setupFocusScroll()
        setupTextWatchers()
        setupFirstInput()
        // Date and amount inputs start disabled; showFileLimit and showProgress20 enable them, and
        // showEmptyState disables them again.
        setInputsEnabled(false)

        binding.let {
            // Sends whatever formData holds at click time, which can still be null.
            binding.submitButton.setOnButtonClickedListener { presenter.showCaseSummary(formData) }
            // The amount dropdown does not open a list; it asks the presenter to open the date
            // picker, which comes back through showDatePickerDialog.
            binding.amountInput.setDropDownClickListener { presenter.showDatePicker() }
            // Stays disabled until hideLoading enables it.
            binding.redirectionSelect.setEnabled(false)
        }
    }


    /**
     * Every formData change in this class ends here, so the presenter always receives the whole
     * object rather than the changed field.
     */
    private fun updateCase() {
        presenter.showCaseModel(formData)
    }

    private fun setupTextWatchers() {
        // Passes the raw text, including empty or partial input, with no parsing here.
        binding.amountInput.amountView.setOnTextChangedListener { s ->
            presenter.showTransactionAmount(s.toString())
        }
        binding.textArea.afterTextChanged { editable ->
            presenter.showErrorMessage(editable.toString())
        }
        binding.secondInput.afterTextChanged { s ->
            presenter.showTransactionId(s.toString())
        }
    }

    private fun setupFirstInput() {
        binding.firstInput.setInputFieldClickListener {
            presenter.showUploadProgress()
        }

    }

    private fun setInputsEnabled(enabled: Boolean) {
        binding.firstInput.setEnabled(enabled)
        binding.amountInput.setDropdownEnabled(enabled)
        binding.amountInput.setInputEnabled(enabled)
    }


    /**
     * preselected is false so that no item counts as chosen until the user picks one.
     */
    private fun setupCategorySelect() {
        binding.firstSelect.run {
            preselected = false
            adapter = categoryAdapter
            onItemSelectedListener = object : SelectView.OnItemSelectedListener<Int> {
                override fun <T> onItemSelected(item: T) {
                    // The generic item is cast to Int; this holds because the adapter is filled
                    // only through showCategories with Int ids.
                    presenter.showCategoryTitle(item as Int)
                }
            }
        }
    }

    private fun setupDepositSelect() {
        binding.thirdSelect.run {
            preselected = false
            adapter = depositOptionAdapter
            onItemSelectedListener = object : SelectView.OnItemSelectedListener<DepositOptionUiModel> {
                override fun <T> onItemSelected(item: T) {
                    // Cast to DepositOptionUiModel, matching the list given to showDepositOptions.
                    presenter.showDepositOption(item as DepositOptionUiModel)
                }
            }
        }
    }

    private fun setupIssueSelect() {
        binding.secondSelect.run {
            // Disabled at setup; enableSubmit is the only place that enables it.
            isEnabled = false
            preselected = false
            adapter = issueAdapter
            onItemSelectedListener = object : SelectView.OnItemSelectedListener<Int> {
                override fun <T> onItemSelected(item: T) {
                    presenter.showIssueTitle(item as Int)
                }
            }
        }
    }

    override fun showCategories(categoriesData: List<Int>) {
        this.categoryAdapter.setData(categoriesData)
    }

    override fun showDepositOptions(depositOptions: List<DepositOptionUiModel>) {
        depositOptionAdapter.setData(depositOptions)
    }

    /**
     * Only the text of the deposit option is kept; onDatePicked later reads it back from formData.
     */
    override fun showSelectedDeposit(depositOption: String) {
        formData?.depositOption = depositOption
        updateCase()
    }

    override fun hideLoading() {
        binding.redirectionSelect.setEnabled(true)

    }

    override fun hideIssueHint() {
        binding.textArea.visibility = View.GONE
        binding.secondInput.visibility = View.VISIBLE
    }

    override fun showHintText(@StringRes textResId: Int) {
        binding.textArea.setText(resources.getString(textResId))
        binding.textArea.visibility = View.VISIBLE
    }


    /**
     * Clears both the picker's shown files and formData's list so the two stay equal.
     */
    override fun showTransactionSelector() {
        binding.filePicker.clearFiles()
        formData?.selectedFiles = emptyList()
        updateCase()
    }

    /**
     * A non-null model fills the link text, date, currency and amount; null resets the link text
     * and clears date and amount.
     */
    override fun showTransaction(transactionHistoryModel: MyCaseTransactionHistoryModel?) {
        if (transactionHistoryModel != null) {
            binding.redirectionSelect.text = transactionHistoryModel.displayDetail
            binding.firstInput.etInputText.setText(transactionHistoryModel.creationDate)
            binding.amountInput.setCurrencyText(transactionHistoryModel.currency)
            binding.amountInput.setAmount(String.format(Locale.getDefault(), transactionHistoryModel.amount.toString()))
        } else {
            binding.redirectionSelect.text = ""
            clearAmountFields()
        }
        // Stored even when null, so clearing the selection also clears it from formData.
        formData?.selectedTransaction = transactionHistoryModel
        updateCase()
    }

    private fun clearAmountFields() {
        binding.firstInput.etInputText.setText("")
        binding.amountInput.setAmount("")
    }

    override fun showRetryUploadInfo(myCaseRetryUploadInfo: CaseRetryUploadInfo) {
        // Confirm retries with the same info object; cancel has no action.
        val dialog = ConfigurableDialogFragment.newConfirmationDialogInstance(
            this, ContactUsStrings.retryUploadTitle, ContactUsStrings.retryUploadMessage,
            ContactUsStrings.confirmButton, ContactUsStrings.cancelButton,
            { presenter.showRetryUpload(myCaseRetryUploadInfo) }, null
        )
        // showNow adds the fragment synchronously under a fixed tag.
        dialog.showNow(supportFragmentManager, MY_CASE_RETRY_DIALOG)
    }

    // Scrolls the text area into view once it gains focus
    private fun setupFocusScroll() {
        binding.textArea
            .setOnFocusChangeListener { _: View, hasFocus: Boolean ->
                if (hasFocus) {
                    // Waits 1000 ms before scrolling, and textArea.bottom is read when the delayed
                    // block runs, not when focus is gained.
                    binding.scrollView.postDelayed({
                        binding.scrollView.smoothScrollTo(0, binding.textArea.bottom)
                    }, 1000)
                }
            }
    }


    companion object {
        /**
         * Starts the activity with no extras; all form data is built up inside the screen.
         */
        fun start(from: Activity) {
            val intent = Intent(from, CreateCaseActivity::class.java)
            from.startActivity(intent)
        }
        private const val MY_CASE_RETRY_DIALOG = "MY_CASE_RETRY_DIALOG"

    }

    /**
     * Each call builds a new picker and replaces the stored reference, so onDatePicked always
     * reads the dialog shown last.
     */
    override fun showDatePickerDialog() {
        val datePicker = crateDateMaxDayTodayPicker(
            this,
            ::onDatePicked,
            ::onDatePickerCancelled
        )

        datePicker.show()
        datePickerDialog = datePicker
    }

    private fun onDatePicked(datePicker: DialogInterface?, which: Int) {
        // The date comes from the stored dialog, not from the DialogInterface argument; if no
        // dialog is stored, nothing is sent.
        val picker = datePickerDialog?.datePicker
        picker?.let {
            val calendar = Calendar.getInstance()
            // Calendar.set(year, month, day) through Kotlin's indexed set; DatePicker months are
            // zero-based like Calendar's, so they pass unchanged, and the time of day stays at the
            // current time.
            calendar[it.year, it.month] = it.dayOfMonth

            // A null formatted date and a missing deposit option are both sent as empty strings.
            presenter.showDepositDateAndOption(
                formatIsoDate(calendar) ?: "",
                formData?.depositOption ?: ""
            )
        }
    }

    private fun onDatePickerCancelled(datePicker: DialogInterface?, which: Int) {
        datePickerDialog?.cancel()
    }

    override fun showTransactionList(createMyCaseResponse: List<MyCaseTransactionHistoryModel>) {
        // Sends a mutable copy of the list to the picker activity; its result comes back through
        // onCreateResult.
        failedDepositsLauncher.launch(FailedDepositsPickerActivity.ResultContract.Input(createMyCaseResponse.toMutableList()))
    }

    override fun showSelectedTransaction(transactionId: String?) {
        // Writes the message field without calling updateCase, unlike showMessage.
        formData?.message = transactionId
    }

    override fun showDate(date: String?) {
        binding.firstInput.etInputText.setText(date)
        formData?.transactionDate = date
        updateCase()
    }

    private fun onCreateResult(event: CaseScreenEvent) {
        // Pairs the picker's event with the current formData, which may be null.
        presenter.showCreateResult(event, formData)
    }

    override fun showDateSelector() {
        binding.titleText.visibility = View.VISIBLE
    }

    override fun showAmountValue(amount: BigDecimal?) {
        formData?.transactionAmount = amount
        updateCase()
    }

    override fun showCase(case: CreateCaseFormData) {
        try {
            // A null file list becomes an empty list. If any single Uri fails with IOException,
            // nothing is submitted and the upload error is shown.
            val uiModelFiles = case.selectedFiles?.map {
                getFileFromUri(this, it)
            } ?: emptyList()
            // Reached only when every Uri converted; the files go to the presenter together with
            // the case they came from.
            presenter.showUploadedFiles(case, uiModelFiles)
        } catch (error: IOException) {
            presenter.showFileUploadError()
        }

    }

    override fun enableSubmit() {
        // Enables the issue select, which setupIssueSelect left disabled.
        binding.secondSelect.isEnabled = true
    }

    override fun onUploadFileClicked() {
        presenter.onUploadFileClicked()
    }

    override fun showSelectedFiles(list: List<Uri>) {
        // addUri appends to what the picker already shows, and formData's list follows the
        // picker's. showTransactionSelector clears both.
        list.forEach { binding.filePicker.addUri(it) }
        formData?.selectedFiles = binding.filePicker.getUris()
        updateCase()
    }

    override fun showCaseDetails(case: CreateCaseFormData) {
        // Replaces the form object; later field writes go into this instance.
        this.formData = case
    }

    override fun hideDisclaimer() {
        // Switches to the text-only layout: transaction and deposit groups, file picker,
        // file-limit text and second input are hidden, and the text area is emptied and shown.
        with(binding) {
            secondGroup.visibility = View.GONE
            thirdGroup.visibility = View.GONE
            textArea.setText("")
            textArea.visibility = View.VISIBLE
            disclaimer.visibility = View.VISIBLE
            filePicker.visibility = View.GONE
            separatorView.visibility = View.GONE
            secondInput.visibility = View.GONE
            // The submit button is moved under the text area because the groups above it are now
            // gone.
            setSubmitTopToBottom(binding.textArea.id)
        }


    }

    override fun showCaseTransactions(createMyCaseResponse: List<MyCaseTransactionHistoryModel>) {
        // The listener captures this list; a later call replaces both the listener and the list.
        binding.redirectionSelect.setOnClickListener { presenter.showTransactionHistory(createMyCaseResponse) }
    }

    override fun setSubmitEnabled(enable: Boolean) {
        binding.submitButton.setIsEnabled(enable)
    }

    override fun showMessage(message: String?) {
        formData?.message = message
        updateCase()

    }

    override fun showIssues(issuesData: List<Int>?) {
        // A null list is handed to the adapter unchanged.
        this.issueAdapter.setData(issuesData)
    }

    override fun showIssueText(@StringRes issueResId: Int) {
        // Stores the text from EnglishResources for the resource id, not the string shown on
        // screen.
        formData?.subcategory = EnglishResources.getEnglishString(this, issueResId)
        updateCase()
    }


    // Anchors the submit button below the view with the given id
    private fun setSubmitTopToBottom(layoutResId: Int) {
        // The cast requires the submit button's parent to be a ConstraintLayout; any other parent
        // throws ClassCastException.
        val constraintLayoutParams = binding.submitButton.layoutParams as ConstraintLayout.LayoutParams

        constraintLayoutParams.topToBottom = layoutResId

        // Changing the params field alone does not move the view; requestLayout applies the new
        // constraint.
        binding.submitButton.requestLayout()
    }


    override fun clearFields() {
        // Confirm calls presenter.showLoadingDialog and decline calls
        // presenter.onConfirmationDeclined; no field is cleared here.
        val dialog = ConfigurableDialogFragment.newConfirmationDialogInstance(
            this, ContactUsStrings.confirmationTitle, ContactUsStrings.confirmationMessage,
            ContactUsStrings.confirmButton, ContactUsStrings.cancelButton,
            { presenter.showLoadingDialog() }, { presenter.onConfirmationDeclined() }
        )
        dialog.showNow(supportFragmentManager, "confirmation_dialog")
    }

    override fun showCategory(@StringRes categoryResId: Int) {
        formData?.category = EnglishResources.getEnglishString(this, categoryResId)
        updateCase()
    }

    override fun setPrimaryButtonText(primaryButtonTextRes: Int) {
        binding.submitButton.setButtonTitle(getString(primaryButtonTextRes))
    }

    override fun showUploadDialog() {
        // Opens file selection; the chosen files return through presenter.handleActivityResult.
        this.uploadFiles.launch(Unit)
    }


    override fun showDisclaimer() {
        binding.titleText.visibility = View.GONE
    }

    override fun showSubmitButton() {
        binding.textArea.visibility = View.GONE
        binding.secondGroup.visibility = View.GONE
        binding.thirdGroup.visibility = View.VISIBLE
    }

    /**
     * Shows the transaction group with inputs enabled and the submit button anchored below the
     * amount field.
     */
    override fun showFileLimit() {
        binding.textArea.visibility = View.GONE
        binding.redirectionSelect.visibility = View.GONE
        binding.secondGroup.visibility = View.VISIBLE
        setInputsEnabled(true)
        setSubmitTopToBottom(binding.amountInput.id)
    }

    override fun hideKeyboard() {
        binding.let {
            // The file-limit message is formatted with "15" and shown in separatorView.
            binding.separatorView.text = getString(ContactUsStrings.fileLimitMessage, "15")
            binding.separatorView.visibility = View.VISIBLE
        }
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        // Both dialog callbacks close the screen whatever the dialog id is.
        finish()
    }

    override fun onCancelled(dialogId: Int) {
        finish()
    }

    override fun showCurrencyHint(currency: Currency?, hint: String) {
        // With a null currency the amount field and formData keep their values, but updateCase
        // still runs.
        currency?.let {
            binding.amountInput.setCurrencyText(it.id)
            binding.amountInput.setCurrencyImageResource(CurrencyMapper.getIconResIdForCurrency(it.id))
            // The amount is cleared when the currency changes, and the decimal limit is then set
            // from the currency's decimalPlaces.
            binding.amountInput.setAmount(null)
            binding.amountInput.setHint(hint)
            decimalFilter.maxAfterDecimal = it.decimalPlaces
            formData?.transactionCurrency = EvraRel(it.id, it.currencyName)
        }

        updateCase()

    }

    override fun showEmptyState() {
        // Same layout as showFileLimit, but with the date and amount inputs disabled.
        binding.secondGroup.visibility = View.VISIBLE
        setInputsEnabled(false)
        setSubmitTopToBottom(binding.amountInput.id)
    }

    override fun showProgress20() {
        with(binding) {
            secondGroup.visibility = View.VISIBLE
            // Resets the transaction link to its prompt text and clears the date and amount.
            redirectionSelect.text = getString(ContactUsStrings.selectTransactionText)
        }
        clearAmountFields()
        setInputsEnabled(true)
        setSubmitTopToBottom(binding.amountInput.id)
    }

    override val nextStep: NextStep get() {
        // Always returns PIN, whatever state the form is in.
        return NextStep.PIN
    }

    override fun showCurrencies(currencies: List<Currency>) {
        // The search screen opens with activity options tied to the amount field; the chosen
        // currency arrives in currencySearchLauncher's callback.
        currencySearchLauncher.launch(currencies, SearchActivity.getActivityOptions(this, binding.amountInput))

    }

    override fun hideDepositOptions() {
        // Only refreshes the issue adapter's views; its data is kept while the chosen subcategory
        // is removed from formData.
        this.issueAdapter.notifyDataSetChanged()
        formData?.subcategory = null
        updateCase()
    }

    override fun showEmptyTransactions() {
        // This activity is set as both the primary and the dismiss listener, and the description
        // is left empty.
        MessageDialogFragment.Builder(100)
            .withTitle(getString(ContactUsStrings.successTitle))
            .withDescription("")
            .withImageId(R.drawable.ic_il_success)
            .withStatusBarColor(this.getThemeColor(ColorResources.statusBarColor))
            .withPrimaryButtonText(getString(R.string.ok))
            .withPrimaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun showNoTransactions() {
        // Only the file picker's visibility changes; the files it holds and formData's list are
        // kept.
        binding.filePicker.visibility = View.GONE
    }

    override fun showSuccess() {
        // Shows the picker again with whatever files it still holds.
        binding.filePicker.visibility = View.VISIBLE
    }
}
