/*
 * Runs the form screen where the user files a support case: category and sub-category, an optional
 * failed deposit transaction, date, currency, amount, description, details and attached files. The
 * activity is the passive view of an MVP pair. Input events go to the presenter, and the presenter
 * calls back to switch visible sections, fill fields, open pickers or show dialogs. The shared
 * state is the draft bound to the layout as myCase. Most setters change it and hand it back
 * through pushCaseToPresenter. Each setter reaches myCase through a null-safe call, so nothing
 * happens until bindCase has stored a draft.
 */
package com.fenretia.wallet.contactus.ui.mycases

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil

import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.components.util.ColorUtils
import com.fenretia.wallet.contactus.R
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import com.fenretia.wallet.contactus.databinding.CreateCaseBinding
import com.fenretia.wallet.contactus.ui.mycases.CreateCaseContract.CreateCasePresenter
import com.fenretia.wallet.contactus.ui.mycases.CreateCaseContract.CreateCaseView
import com.fenretia.wallet.contactus.ui.mycases.adapter.DepositOptionAdapter
import com.fenretia.wallet.contactus.ui.mycases.adapter.OptionSelectAdapter
import com.fenretia.wallet.contactus.ui.mycases.model.DepositOptionUiModel
import com.fenretia.wallet.contactus.ui.mycases.model.MyCaseRetryUploadInfo
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogListener
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import com.fenretia.wallet.gui.legacycomponents.filepicker.FilePickerView
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView
import com.fenretia.wallet.gui.utils.DatePickerAndroidHelper
import com.fenretia.wallet.gui.utils.getFileFromUri
import com.fenretia.wallet.utils.formatDate

import mycase.MyCaseDraft
import contracts.FilesPickContract
import stringres.StringResourceHelper

import java.io.IOException
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale

class CreateCaseActivity :
    BaseMvpActivity<CreateCaseView, CreateCasePresenter>(),
    CreateCaseView,
    FilePickerView.Callback,
    InfoDialogListener.DismissListener,
    InfoDialogListener.PrimaryButtonClicked {

    companion object {
        /**
         * Request code for the info dialog built in showInfoDialog.
         */
        private const val REQUEST_CODE = 100
        /**
         * Passed as the format argument of the max-days hint in showMaxDaysHint, so it stays a
         * String.
         */
        private const val MAX_DAYS = "15"
        /**
         * Delay in milliseconds before scrolling to the description field after it gains focus.
         */
        private const val DELAY_MS = 1000L
        private const val EMPTY_STRING = ""

        /**
         * Starts the screen with no extras; its data comes from presenter.loadData in onCreate.
         */
        fun start(from: Activity) {
            val intent = Intent(from, CreateCaseActivity::class.java)
            from.startActivity(intent)
        }
    }

    override val presenterClass = CreateCasePresenter::class.java
    private lateinit var dataBinding: CreateCaseBinding

    /**
     * Category and sub-category selects use two separate instances of the same adapter with Int
     * items, so each list is replaced on its own.
     */
    private val categoryAdapter = OptionSelectAdapter(this)
    private val subCategoryAdapter = OptionSelectAdapter(this)
    private val depositOptionAdapter = DepositOptionAdapter()

    /**
     * Registered in onCreate, because AndroidX only accepts result registrations before the
     * activity reaches the started state.
     */
    private lateinit var uploadFiles: ActivityResultLauncher<Unit>
    /**
     * Kept so the positive callback can read the chosen date from its picker and so onPause can
     * dismiss it.
     */
    private var datePickerDialog: DatePickerDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Picked files go straight to the presenter; the launcher is created before the layout so
        // it exists before any click can launch it.
        uploadFiles = registerForActivityResult(FilesPickContract(), presenter::onSelectFilesResult)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_case)
        // Exposes the presenter to the layout's binding expressions.
        dataBinding.presenter = presenter

        setupToolbar(R.id.toolbar, true)
        initViews()

        dataBinding.filePicker.setCallback(this)

        // Called last, after adapters, listeners and initial enabled states are in place, so the
        // presenter's callbacks find the views ready.
        presenter.loadData()
    }

    /**
     * The description is left empty. Both closing the dialog and its primary button end up in
     * finish through onDismiss and onInfoDialogPrimaryClick.
     */
    override fun showInfoDialog() {
        InfoDialogFragment.Builder(REQUEST_CODE)
            .setImageId(R.drawable.infoImage)
            .setBackgroundImageId(R.drawable.infoBackgroundImage)
            .setDescription("")
            .setTitle(getString(R.string.infoDialogTitle))
            .setPrimaryButtonText(getString(R.string.ok))
            .setPrimaryButtonClickListener(this)
            .setDismissListener(this)
            .setStatusBarColor(ColorUtils.resolveColor(this, R.attr.statusBarColor))
            .build()
            .show(supportFragmentManager, "InfoDialogFragment")
    }

    /**
     * Sets the starting locks. The sub-category select stays disabled until
     * enableSubCategorySelect, date, currency and amount until showUploadingState or
     * showRetryErrorState, and the transaction select until enableSubmitButton.
     */
    private fun initViews() {
        setupCategorySelect()
        setupSubCategorySelect()
        setupDepositSelect()
        bindFocusListener()
        bindTextWatchers()
        bindInputFieldClick()
        setFieldsEnabled(false)
        dataBinding.transactionSelect.setEnabled(false)
    }

    private fun setupCategorySelect() {
        dataBinding.svCategories.setPreselected(false)
        dataBinding.svCategories.setAdapter(categoryAdapter)
        dataBinding.svCategories.setOnItemSelectedListener(object : SelectView.OnItemSelectedListener<Int> {
            override fun <T> onItemSelected(item: T) {
                // The listener's type parameter is declared on the method, so the item has to be
                // cast back to the Int the adapter holds.
                presenter.onCategorySelected(item as Int)
            }
        })
    }

    private fun setupSubCategorySelect() {
        dataBinding.svSubCategories.setEnabled(false)
        dataBinding.svSubCategories.setPreselected(false)
        dataBinding.svSubCategories.setAdapter(subCategoryAdapter)
        dataBinding.svSubCategories.setOnItemSelectedListener(object : SelectView.OnItemSelectedListener<Int> {
            override fun <T> onItemSelected(item: T) {
                presenter.onSubCategorySelected(item as Int)
            }
        })
    }

    private fun setupDepositSelect() {
        dataBinding.svDepositOptions.setPreselected(false)
        dataBinding.svDepositOptions.setAdapter(depositOptionAdapter)
        dataBinding.svDepositOptions.setOnItemSelectedListener(object : SelectView.OnItemSelectedListener<DepositOptionUiModel> {
            override fun <T> onItemSelected(item: T) {
                // Same cast pattern as the category select, here to the deposit option model the
                // adapter was given in setDepositOptions.
                presenter.onDepositOptionSelected(item as DepositOptionUiModel)
            }
        })
    }

    private fun bindFocusListener() {
        dataBinding.inputDescription.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The description's bottom coordinate is read when the delayed runnable runs,
                // DELAY_MS after focus, not when focus arrives.
                dataBinding.scrollView.postDelayed({
                    dataBinding.scrollView.smoothScrollTo(0, dataBinding.inputDescription.bottom)
                }, DELAY_MS)
            }
        }
    }

    private fun bindTextWatchers() {
        // Each watcher forwards the whole current text as a String. Parsing and validation happen
        // in the presenter.
        dataBinding.inputAmount.afterTextChanged { presenter.onAmountChanged(it.toString()) }
        dataBinding.inputDescription.afterTextChanged { presenter.onDescriptionChanged(it.toString()) }
        dataBinding.inputDetails.afterTextChanged { presenter.onDetailsChanged(it.toString()) }
    }

    private fun bindInputFieldClick() {
        dataBinding.inputDate.setInputFieldClickListener { presenter.onDateClicked() }
    }

    /**
     * Changes which view the primary button is constrained below. requestLayout is needed because
     * editing LayoutParams in place does not re-measure the ConstraintLayout by itself. Form state
     * anchors the button to the description, and the uploading, submitting and retry states anchor
     * it to the amount.
     */
    private fun applyTopToBottom(topToBottom: Int) {
        (dataBinding.primaryButton.layoutParams as ConstraintLayout.LayoutParams).topToBottom = topToBottom
        dataBinding.primaryButton.requestLayout()
    }

    /**
     * Date, currency and amount are always enabled or disabled together.
     */
    private fun setFieldsEnabled(enabled: Boolean) {
        dataBinding.inputDate.setEnabled(enabled)
        dataBinding.rsvCurrencies.setEnabled(enabled)
        dataBinding.inputAmount.setEnabled(enabled)
    }

    /**
     * Clears only the visible text. The draft's date, currency and amount keep their values.
     */
    private fun clearInputs() {
        dataBinding.inputDate.etInputText.setText("")
        dataBinding.rsvCurrencies.setText("")
        dataBinding.inputAmount.setText("")
    }

    /**
     * Sends the bound draft, which may be null, so every view-side change is reported the same
     * way.
     */
    private fun pushCaseToPresenter() {
        presenter.onCaseChanged(dataBinding.myCase)
    }

    override fun onDismiss(dialog: DialogInterface, which: Int) {
        finish()
    }

    override fun onInfoDialogPrimaryClick(clickId: Int) {
        finish()
    }

    /**
     * Every result is passed on with the current draft. Which request codes matter is decided by
     * the presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.handleActivityResult(requestCode, resultCode, data, dataBinding.myCase)
    }

    /**
     * Only checks READ_EXTERNAL_STORAGE and reports the outcome. Asking for the permission or
     * opening the picker is left to the presenter.
     */
    override fun onUploadFileClicked() {
        val isPermissionGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        presenter.onUploadFileClicked(isPermissionGranted)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The date dialog is dismissed, not cancelled, when the screen pauses. The user has to tap the
     * date field again to reopen it.
     */
    override fun onPause() {
        super.onPause()
        datePickerDialog?.takeIf { it.isShowing }
            ?.dismiss()
    }

    override fun getAuthType() = AuthType.PIN


    /**
     * The requestCode argument is not used. The launcher registered in onCreate always delivers to
     * presenter.onSelectFilesResult.
     */
    override fun launchFilePicker(requestCode: Int) = uploadFiles.launch(Unit)

    /**
     * For example, with two URIs already on the draft and three newly picked, the draft then holds
     * five. Only clearFiles shrinks the list.
     */
    override fun onFilesSelected(uris: List<Uri>) {
        uris.forEach {
            dataBinding.filePicker.addUri(it)
        }
        // The picker view appends each URI, and the draft's files are extended by this batch.
        dataBinding.myCase?.files = (dataBinding.myCase?.files ?: listOf()) + uris
        pushCaseToPresenter()
    }

    /**
     * Empties both the picker view and the draft's list so the two stay in step, then reports the
     * empty list.
     */
    override fun clearFiles() {
        dataBinding.filePicker.clearFiles()

        dataBinding.myCase?.files = listOf()
        pushCaseToPresenter()
    }

    override fun setDepositOptions(depositOptions: List<DepositOptionUiModel>) {
        depositOptionAdapter.setData(depositOptions)
    }

    override fun setDepositOption(depositOption: String) {
        dataBinding.myCase?.depositOption = depositOption
        pushCaseToPresenter()
    }

    override fun setCategories(categoriesData: List<Int>) {
        categoryAdapter.setData(categoriesData)
    }

    /**
     * A null list is handed to the adapter unchanged.
     */
    override fun setSubCategories(categoriesData: List<Int>?) {
        subCategoryAdapter.setData(categoriesData)
    }

    /**
     * Unlike setCaseDescription, this only changes the draft and does not notify the presenter.
     * The new text reaches it with the next pushCaseToPresenter.
     */
    override fun updateCaseDescription(caseDescription: String?) {
        dataBinding.myCase?.description = caseDescription
    }

    override fun setCaseDescription(caseDescription: String?) {
        dataBinding.myCase?.description = caseDescription
        pushCaseToPresenter()
    }

    /**
     * A null currency leaves the field's text as it was but still clears the draft's currency.
     */
    override fun setCurrency(evraRel: EvraRel?) {
        evraRel?.let {
            dataBinding.rsvCurrencies.setText(it.id)
        }
        dataBinding.myCase?.currency = evraRel
        pushCaseToPresenter()
    }

    override fun setAmount(amount: BigDecimal?) {
        dataBinding.myCase?.amount = amount
        pushCaseToPresenter()
    }

    /**
     * The message is resolved to text here, so the draft carries a display string rather than a
     * resource id.
     */
    override fun setFieldErrorResource(@StringRes errorRes: Int) {
        dataBinding.myCase?.fieldError = StringResourceHelper.resolveString(this, errorRes)
        pushCaseToPresenter()
    }

    override fun setAmountErrorResource(@StringRes errorRes: Int) {
        dataBinding.myCase?.amountError = StringResourceHelper.resolveString(this, errorRes)
        pushCaseToPresenter()
    }

    override fun hideProgressBar() {
        dataBinding.progressBar.gone()
    }

    override fun showProgressBar() {
        dataBinding.progressBar.visible()
    }

    override fun enableSubCategorySelect() {
        dataBinding.svSubCategories.setEnabled(true)
    }

    override fun enableSubmitButton() {
        dataBinding.transactionSelect.setEnabled(true)
    }

    /**
     * The currency field gets a transition name and is passed to the navigator together with the
     * request code.
     */
    override fun openCurrencyRedirect(requestCode: Int) {
        ViewCompat.setTransitionName(
            dataBinding.rsvCurrencies,
            getString(R.string.currencyTransitionName)
        )
        currencyRedirectProvider().currencyNavigator()
            .openCurrencySelection(
                this,
                requestCode,
                dataBinding.rsvCurrencies
            )
    }

    /**
     * The positive callback ignores its own arguments and reads year, month and day from the
     * stored dialog's picker. The negative callback cancels the dialog.
     */
    override fun showDatePicker() {
        datePickerDialog =
            DatePickerAndroidHelper.crateDateMaxDayTodayPicker(
                this,
                { _, _ ->
                    datePickerDialog?.datePicker?.let { picker ->
                        val calendar = Calendar.getInstance()
                        // Calendar.set(year, month, day) on a calendar made now, so the time of
                        // day stays the current one. Month is zero-based in both DatePicker and
                        // Calendar, so it passes through unchanged.
                        calendar[picker.year, picker.month] = picker.dayOfMonth
                        // A null result from formatDate becomes an empty string, so the presenter
                        // always receives a String.
                        val entryDate = calendar.formatDate() ?: EMPTY_STRING
                        val draft = dataBinding.myCase
                        presenter.onDateSelected(
                            entryDate,
                            draft?.description.orEmpty()
                        )
                    }
                },
                { _, _ -> datePickerDialog?.cancel() }
            ).also { it.show() }
    }

    override fun showFilePicker() {
        dataBinding.filePicker.visible()
    }

    override fun hideFilePicker() {
        dataBinding.filePicker.gone()
    }

    /**
     * A non-null transaction fills the transaction, date, currency and amount fields. A null one
     * clears them all. In both cases the draft's transaction is replaced and reported.
     */
    override fun populateFromTransaction(transaction: MyCaseTransactionHistoryModel?) {
        if (transaction != null) {
            dataBinding.transactionSelect.setText(transaction.title)
            dataBinding.inputDate.etInputText.setText(transaction.transactionDate)
            dataBinding.rsvCurrencies.setText(transaction.currencyCode)
            dataBinding.inputAmount.setText(String.format(Locale.getDefault(), transaction.amount.toString()))
        } else {
            dataBinding.transactionSelect.setText(EMPTY_STRING)
            clearInputs()
        }
        dataBinding.myCase?.transaction = transaction
        pushCaseToPresenter()
    }

    override fun loadFilesForCase(draft: MyCaseDraft) {
        // A single IOException on any file stops the submission and shows an error. A draft with
        // null files is submitted with no files.
        try {
            val fileUris = draft.files
            // The files keep the order of the draft's URIs.
            val files = fileUris?.map { uri ->
                getFileFromUri(this, uri)
            } ?: listOf()

            presenter.submitCase(draft, files)
        } catch (e: IOException) {
            // The progress bar is hidden here because submitCase is never reached on this path.
            hideProgressBar()
            showErrorToast()
        }
    }

    /**
     * Redraws the sub-category list and clears only amountError. fieldError stays on the draft.
     */
    override fun clearError() {
        subCategoryAdapter.notifyDataSetChanged()

        dataBinding.myCase?.amountError = null
        pushCaseToPresenter()
    }

    /**
     * Writes the same text to the date field and to the draft's date, then reports it.
     */
    override fun setInputText(text: String?) {
        dataBinding.inputDate.etInputText.setText(text)

        dataBinding.myCase?.date = text
        pushCaseToPresenter()
    }

    /**
     * The hint string is set as the description's text while the field is hidden. showFormState
     * later resets it to empty and shows it again.
     */
    override fun setHintText(@StringRes hintRes: Int) {
        dataBinding.inputDescription.setText(resources.getString(hintRes))
        dataBinding.inputDescription.gone()
    }

    override fun openFailedDepositsPicker(
        transactionsHistory: List<MyCaseTransactionHistoryModel>,
        selectedId: Int
    ) {
        // Passes a mutable copy of the history list together with the selected id.
        FailedDepositsPickerActivity.start(this, selectedId, transactionsHistory.toMutableList())
    }

    /**
     * Replaces the layout's draft. All later setters change this same instance.
     */
    override fun bindCase(draft: MyCaseDraft) {
        dataBinding.myCase = draft
    }

    override fun showErrorToast() {
        Toast.makeText(this, getString(R.string.errorToastMessage), Toast.LENGTH_LONG)
            .show()
    }

    /**
     * Shows only the form with an empty, visible description. Details, error, file picker,
     * max-days hint and details input are hidden, and the button sits below the description.
     */
    override fun showFormState() {
        dataBinding.detailsContainer.gone()
        dataBinding.errorContainer.gone()
        dataBinding.inputDescription.setText("")
        dataBinding.inputDescription.visible()
        dataBinding.formContainer.visible()
        dataBinding.filePicker.gone()
        dataBinding.tvMaxDaysHint.gone()
        dataBinding.inputDetails.gone()

        applyTopToBottom(dataBinding.inputDescription.id)
    }

    /**
     * Private extension helpers, visible only inside this activity.
     */
    private fun View.visible() {
        this.visibility = View.VISIBLE
    }

    private fun View.gone() {
        this.visibility = View.GONE
    }

    /**
     * Swaps the description and transaction select for the details section and unlocks date,
     * currency and amount.
     */
    override fun showUploadingState() {
        dataBinding.inputDescription.gone()
        dataBinding.transactionSelect.gone()
        dataBinding.detailsContainer.visible()
        setFieldsEnabled(true)

        applyTopToBottom(dataBinding.inputAmount.id)
    }

    /**
     * Shows the details input in place of the description.
     */
    override fun showCategoryState() {
        dataBinding.inputDescription.gone()
        dataBinding.inputDetails.visible()
    }

    /**
     * Hides the description and details and shows only the error container.
     */
    override fun showErrorState() {
        dataBinding.inputDescription.gone()
        dataBinding.detailsContainer.gone()
        dataBinding.errorContainer.visible()
    }

    /**
     * Shows details like the uploading state but locks the fields, so values cannot change while
     * the case is being sent.
     */
    override fun showSubmittingState() {
        dataBinding.detailsContainer.visible()
        setFieldsEnabled(false)

        applyTopToBottom(dataBinding.inputAmount.id)
    }

    /**
     * The transaction select shows the retry message in place of a title, the inputs are cleared
     * and unlocked, and the button moves below the amount.
     */
    override fun showRetryErrorState() {
        dataBinding.detailsContainer.visible()
        dataBinding.transactionSelect.setText(getString(R.string.retryErrorMessage))
        clearInputs()
        setFieldsEnabled(true)

        applyTopToBottom(dataBinding.inputAmount.id)
    }

    override fun setPrimaryButtonEnabled(isEnabled: Boolean) {
        dataBinding.primaryButton.setIsEnabled(isEnabled)
    }

    override fun showConfirmationDialog() {
        // showNow adds the dialog at once. Positive and negative buttons map to onConfirmClicked
        // and onCancelClicked.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            R.string.confirmTitle,
            R.string.confirmMessage,
            R.string.positiveButton,
            R.string.negativeButton,
            { presenter.onConfirmClicked() },
            { presenter.onCancelClicked() }
        )
            .showNow(supportFragmentManager, "confirmation_dialog")
    }

    override fun showRetryUploadDialog(myCaseRetryUploadInfo: MyCaseRetryUploadInfo) {
        // The negative action is null, so only the positive button reports back and hands the same
        // retry info to the presenter.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            R.string.retryUploadTitle,
            R.string.retryUploadMessage,
            R.string.positiveButton,
            R.string.negativeButton,
            { presenter.onRetryUploadClicked(myCaseRetryUploadInfo) },
            null
        )
            .showNow(supportFragmentManager, "MY_CASE_RETRY_DIALOG")
    }

    override fun setPrimaryButtonTitle(primaryButtonTextRes: Int) {
        dataBinding.primaryButton.setButtonTitle(getString(primaryButtonTextRes))
    }

    override fun showMaxDaysHint() {
        dataBinding.tvMaxDaysHint.text = getString(R.string.maxDaysHint, MAX_DAYS)
        dataBinding.tvMaxDaysHint.visible()
    }

    /**
     * The listener captures the list passed here. Calling this again replaces it, so clicks use
     * the most recent list.
     */
    override fun bindRetryButton(transactionsHistory: List<MyCaseTransactionHistoryModel>) {
        dataBinding.transactionSelectOverlay.setOnClickListener { presenter.onTransactionClicked(transactionsHistory) }
    }
}
