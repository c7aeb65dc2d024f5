/*
 * Runs the screen where a user fills in and submits a new support case, acting as a passive view
 * for CreateCasePresenter. User input from the pickers, select views, text fields and
 * activity-result launchers goes to the presenter. The presenter answers by calling the view
 * methods here to show or hide parts of the form. The presenter hands over a CaseUiState through
 * setCase. Each input callback then writes its field into that state and sends it back through
 * notifyCaseChanged, so updates made before setCase are dropped. Both callbacks of the success
 * dialog finish the activity.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

import com.fenretia.wallet.base.ui.BaseActivity as MvpActivity
import adapters.DepositOptionAdapter
import adapters.ItemAdapter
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
import app.auth3.NextStep as AuthMode
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import com.fenretia.wallet.contactus.ui.mycases.FailedDepositSelection
import com.fenretia.wallet.contactus.ui.mycases.FailedDepositsPickerActivity
import com.fenretia.wallet.contactus.ui.search.ContactUsCurrencySearchActivity
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import com.fenretia.wallet.gui.legacycomponents.filepicker.FilePickerView
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.gui.utils.DatePickerAndroidHelper
import com.fenretia.wallet.gui.utils.getFileFromUri
import contracts.OpenFilesContract
import com.fenretia.wallet.contactus.databinding.CreateCaseBinding as ActivityCreateCaseBinding
import dialogs.DialogCallback
import dialogs.UploadFilesListener
import errors.StringResolver
import extensions.addTextChangedCallback
import formatting.DateFormatter
import activityresult.DecimalInputFilter
import formatting.TextWatcherBinder
import icons.IconResolver
import java.io.IOException
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale
import model.CaseHeaderModel
import model.DepositOptionUiModel
import state.CaseUiState
import strings.StringResources
import styles.IconResources

class CreateCaseActivity : MvpActivity<CreateCaseView, CreateCasePresenter>(),
		CreateCaseView,
		FilePickerView.Callback,
		UploadFilesListener,
		DialogCallback {

	companion object {
		private const val MY_CASES_SUCCESS_DIALOG = 100

		/**
		 * Starts the screen with a plain intent that carries no extras, so all initial data comes
		 * from the presenter's init.
		 */
		fun start(from: Activity) = from.run {
			val intent = Intent(this, CreateCaseActivity::class.java)
			startActivity(intent)
		}
	}

	/**
	 * Assigned in onCreate, so any view method called before onCreate would throw
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var binding: ActivityCreateCaseBinding

	/**
	 * Kept so that onDatePicked can read the picker's fields and onPause can dismiss the dialog if
	 * it is still showing.
	 */
	private var datePickerDialog: DatePickerDialog? = null

	private lateinit var uploadFiles: ActivityResultLauncher<Unit>

	/**
	 * Null until the presenter calls setCase; every update below goes through a null-checked call
	 * and is skipped while this is null.
	 */
	private var currentCase: CaseUiState? = null

	private val categoryAdapter = ItemAdapter(this)
	private val issueAdapter = ItemAdapter(this)
	private val depositOptionAdapter = DepositOptionAdapter()
	/**
	 * Bound to the amount field in onCreate; onCurrencyChanged later passes the chosen currency's
	 * decimalPlaces to it through updateMaxDecimal.
	 */
	private val amountLimiter = DecimalInputFilter(10, 8)

	/**
	 * Registered as a property initializer, before the activity starts, as
	 * registerForActivityResult requires; a null result, such as from a cancelled picker, is
	 * ignored.
	 */
	private val failedDepositsLauncher = registerForActivityResult(
			FailedDepositsPickerActivity.FailedDepositsPickerContract()
	) { result: FailedDepositSelection? ->
		if (result != null) {
			getPresenter().onFailedDepositsPicked(result, currentCase)
		}
	}

	private val currencyLauncher =
			registerForActivityResult(ContactUsCurrencySearchActivity.CurrencyIntentBuilder()
			) { selection ->
				getPresenter().onCurrencySelected(selection)
			}

	override val presenterClass: Class<CreateCasePresenter>
		get() = CreateCasePresenter::class.java

	override fun getAuthType(): AuthMode = AuthMode.PIN

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registered in onCreate, still before the activity starts; picked files go straight to
		// the presenter's onSelectFilesResult.
		uploadFiles = registerForActivityResult(OpenFilesContract(),
				getPresenter()::onSelectFilesResult)

		binding = ActivityCreateCaseBinding.inflate(layoutInflater)
		setContentView(binding.root)
		binding.aivAmount.setHasDropdown(true)

		// Attaches amountLimiter to the amount text view, so the filter applies to all later
		// typing.
		TextWatcherBinder.bind(binding.aivAmount.getAmountView(), amountLimiter)

		initToolbar(com.fenretia.wallet.gui.components.R.id.toolbar, true)
		setupViews()
		binding.filePicker.setCallback(this)
		// Called last, after all listeners and adapters are in place, because the presenter's
		// calls back into the view need them.
		getPresenter().init()
	}

	/**
	 * Hides the message and transaction details and shows the notice layout instead.
	 */
	override fun showLoading() {
		binding.messageInput.visibility = View.GONE
		binding.groupTransactionDetails.visibility = View.GONE
		binding.layoutNotice.visibility = View.VISIBLE
	}

	override fun showProgress() {
		binding.progress.visibility = View.VISIBLE
	}

	override fun showDetailsForm() {
		binding.messageInput.visibility = View.GONE
		binding.selectedTransaction.visibility = View.GONE
		binding.groupTransactionDetails.visibility = View.VISIBLE
		setAmountEnabled(true)
		updateLayoutBelow(binding.aivAmount.id)
	}

	override fun showNewCaseForm() {
		binding.groupTransactionDetails.visibility = View.VISIBLE
		binding.selectedTransaction.text = getString(StringResources.selectTransactionHint)
		clearInputs()
		setAmountEnabled(true)
		updateLayoutBelow(binding.aivAmount.id)
	}

	override fun showEmptyState() {
		binding.messageInput.visibility = View.GONE
		binding.transactionIdInput.visibility = View.VISIBLE
	}

	override fun showAmountDisabled() {
		binding.groupTransactionDetails.visibility = View.VISIBLE
		setAmountEnabled(false)
		updateLayoutBelow(binding.aivAmount.id)
	}

	override fun showInfoMessage(@StringRes textResId: Int) {
		binding.messageInput.text = resources.getString(textResId)
		binding.messageInput.visibility = View.VISIBLE
	}

	override fun hideProgress() {
		binding.progress.visibility = View.GONE
	}

	/**
	 * Collapses the form to the message label and an empty message input, then anchors the primary
	 * button below that input, since the other views are gone.
	 */
	override fun showErrorState() {
		binding.groupTransactionDetails.visibility = View.GONE
		binding.layoutNotice.visibility = View.GONE
		binding.messageInput.text = ""
		binding.messageInput.visibility = View.VISIBLE

		binding.tvMessageLabel.visibility = View.VISIBLE
		binding.filePicker.visibility = View.GONE
		binding.tvAttachmentLimit.visibility = View.GONE
		binding.transactionIdInput.visibility = View.GONE

		updateLayoutBelow(binding.messageInput.id)
	}

	/**
	 * A null model clears the description, date and amount, and also clears the transaction in the
	 * case; either way the presenter is then told about the change.
	 */
	override fun showTransactionDetails(transactionHistoryModel: MyCaseTransactionHistoryModel?) {
		if (transactionHistoryModel != null) {
			binding.selectedTransaction.text = transactionHistoryModel.description
			binding.dateInput.getEtInputText().setText(transactionHistoryModel.date)
			binding.aivAmount.setCurrencyText(transactionHistoryModel.currencyCode)
			// The amount text comes from the model amount's toString, formatted with the default
			// locale.
			binding.aivAmount.setAmount(String.format(Locale.getDefault(), transactionHistoryModel.amount.toString()))
		} else {
			binding.selectedTransaction.text = ""
			clearInputs()
		}
		currentCase?.updateTransaction(transactionHistoryModel)
		notifyCaseChanged()
	}

	/**
	 * Resolves the resource to text and stores it as the case's issue before notifying the
	 * presenter.
	 */
	override fun showIssueError(@StringRes issueResId: Int) {
		currentCase?.updateIssue(StringResolver.resolveString(this, issueResId))
		notifyCaseChanged()
	}

	override fun showCategoryError(@StringRes categoryResId: Int) {
		currentCase?.updateCategory(StringResolver.resolveString(this, categoryResId))
		notifyCaseChanged()
	}

	override fun enableIssueSelect() {
		binding.issueSelect.isEnabled = true
	}

	override fun enableSubmit() {
		binding.selectedTransaction.isEnabled = true
	}

	override fun setCase(case: CaseUiState) {
		currentCase = case
	}

	/**
	 * Keeps the dialog in datePickerDialog; the positive callback reads its date, and the negative
	 * callback cancels it.
	 */
	override fun showDatePicker() {
		datePickerDialog = DatePickerAndroidHelper.crateDateMaxDayTodayPicker(this,
				{ _, _ -> onDatePicked() },
				{ _, _ -> onDatePickerCancelled()}
				)

		datePickerDialog?.show()
	}

	override fun showExitConfirmation() {
		ConfigurableDialogFragment.newConfirmationDialogInstance(
				this,
				StringResources.exitConfirmationTitle,
				StringResources.exitConfirmationMessage,
				StringResources.confirmationPositive,
				StringResources.confirmationNegative,
				{ onConfirmationConfirmed() },
				{ onConfirmationDismissed() }
		).showNow(supportFragmentManager, "confirmation_dialog")
	}

	/**
	 * The click and dismiss callbacks both point at this activity, and onDialogButtonClicked and
	 * onDialogDismissed both finish it, so closing the dialog in any way leaves the screen.
	 */
	override fun showSuccessDialog() {
		MessageDialogFragment.Builder(MY_CASES_SUCCESS_DIALOG)
				.setTitle(getString(StringResources.caseCreatedTitle))
				.setMessage("")
				.setIcon(com.fenretia.wallet.gui.components.R.drawable.ic_success)
				.setIconTint(IconResolver.resolve(this, IconResources.successIcon))
				.setPositiveButtonText(getString(com.fenretia.wallet.gui.components.R.string.ok))
				.setClickCallback(this)
				.setDismissCallback(this)
				.build()
				.show(supportFragmentManager, "MessageDialogFragment")
	}

	/**
	 * Only confirming does something, by passing the header model to the presenter; the negative
	 * action is null.
	 */
	override fun onRetryUploadClicked(myCaseRetryUploadInfo: CaseHeaderModel) {
		ConfigurableDialogFragment.newConfirmationDialogInstance(
				this,
				StringResources.retryUploadTitle,
				StringResources.retryUploadMessage,
				StringResources.confirmationPositive,
				StringResources.confirmationNegative,
				{ getPresenter().onRetryUploadConfirmed(myCaseRetryUploadInfo) },
				null
		).showNow(supportFragmentManager, "MY_CASE_RETRY_DIALOG")
	}

	override fun setIssues(issuesData: List<Int>?) {
		issueAdapter.setData(issuesData)
	}

	override fun showCategories(categoriesData: List<Int>) {
		categoryAdapter.setData(categoriesData)
	}

	override fun setDepositOptions(depositOptions: List<DepositOptionUiModel>) {
		depositOptionAdapter.setData(depositOptions)
	}

	override fun showAttachments() {
		binding.filePicker.visibility = View.VISIBLE
	}

	override fun showAttachmentLimit() {
		// The limit text is formatted with the literal "15" as its argument.
		binding.tvAttachmentLimit.text = getString(StringResources.attachmentLimitMessage, "15")
		binding.tvAttachmentLimit.visibility = View.VISIBLE
	}

	/**
	 * Replaces the transaction picker's click listener each time, so the list captured by the
	 * latest call is the one sent to the presenter.
	 */
	override fun showSubmitButton(createMyCaseResponse: List<MyCaseTransactionHistoryModel>) {
		binding.transactionPicker.setOnClickListener {
			getPresenter().onFailedDepositsClicked(createMyCaseResponse)
		}
	}

	override fun launchCurrencySearch(currencies: List<Currency>) {
		currencyLauncher.launch(currencies,
				SearchActivity.getActivityOptions(this, binding.aivAmount))
	}

	override fun launchFilePicker() =
			uploadFiles.launch(Unit)

	override fun onUploadFileClicked() =
			getPresenter().onUploadFileClicked()

	/**
	 * The list is copied into a new mutable list for the picker contract's input.
	 */
	override fun launchFailedDepositsPicker(createMyCaseResponse: List<MyCaseTransactionHistoryModel>) {
		failedDepositsLauncher.launch(FailedDepositsPickerActivity.FailedDepositsPickerContract.Input(
				createMyCaseResponse.toMutableList()
		))
	}

	override fun setPrimaryButtonTitle(primaryButtonTextRes: Int) {
		binding.btnPrimary.setButtonTitle(getString(primaryButtonTextRes))
	}

	override fun setPrimaryButtonEnabled(enable: Boolean) {
		binding.btnPrimary.setIsEnabled(enable)
	}

	override fun hideAttachments() {
		binding.filePicker.visibility = View.GONE
	}

	/**
	 * Refreshes the issue list's display without new data, then clears the chosen issue in the
	 * case.
	 */
	override fun resetIssues() {
		issueAdapter.notifyDataSetChanged()
		currentCase?.updateIssue(null)
		notifyCaseChanged()
	}

	override fun clearAttachments() {
		binding.filePicker.clearFiles()
		currentCase?.updateFiles(listOf())
		notifyCaseChanged()
	}

	/**
	 * Turns the case's attached URIs into files for submission and hands them to the presenter
	 * together with the case.
	 */
	override fun loadCaseFiles(case: CaseUiState) {
		try {
			// Null attachments become an empty list, and one failing URI makes the catch below
			// drop all files, not just that one.
			val filesList = case.attachedFiles()
					?.map { getFileFromUri(it) }
			getPresenter().onCaseFilesLoaded(case, filesList ?: emptyList())
		} catch (e: IOException) {
			// An unreadable attachment submits the case without files
			getPresenter().onCaseFilesLoaded(case, emptyList())
		}
	}

	override fun onDepositOptionSelected(depositOption: String) {
		currentCase?.updateDepositOption(depositOption)
		notifyCaseChanged()
	}

	/**
	 * A null currency changes nothing on screen and only notifies the presenter. Otherwise the
	 * amount is cleared and the hint replaced, so an amount typed for the old currency is never
	 * kept.
	 */
	override fun onCurrencyChanged(currency: Currency?, hint: String) {
		if (currency != null) {
			binding.aivAmount.setCurrencyText(currency.code)
			binding.aivAmount
					.setCurrencyImageResource(
							CurrencyMapper.getIconResIdForCurrency(
									currency.code,
							)
					)
			binding.aivAmount.setAmount(null)
			binding.aivAmount.setHint(hint)
			amountLimiter.updateMaxDecimal(currency.decimalPlaces)
			currentCase?.updateCurrency(EvraRel(currency.code, currency.name))
		}
		notifyCaseChanged()
	}

	override fun onAmountChanged(amount: BigDecimal?) {
		currentCase?.updateAmount(amount)
		notifyCaseChanged()
	}

	override fun onDateChanged(date: String?) {
		binding.dateInput.getEtInputText().setText(date)
		currentCase?.updateDate(date)
		notifyCaseChanged()
	}

	/**
	 * Unlike the other input callbacks, this stores the transaction ID without calling
	 * notifyCaseChanged, so the presenter is not told about it.
	 */
	override fun onTransactionIdChanged(transactionId: String?) {
		currentCase?.updateTransactionId(transactionId)
	}

	override fun onMessageChanged(message: String?) {
		currentCase?.updateMessage(message)
		notifyCaseChanged()
	}

	override fun onFilesSelected(uris: List<Uri>) {
		// Each URI is added to the picker view, and this batch is appended to the case's file
		// list.
		uris.forEach(binding.filePicker::addUri)
		// For example, files [a] plus a batch [b, c] give [a, b, c]. Duplicates are not removed,
		// and if currentCase is null the picker still shows the URIs but the case stores nothing.
		currentCase?.updateFiles(currentCase?.attachedFiles().orEmpty() + uris)
		notifyCaseChanged()
	}

	/**
	 * Ignores dialogId; here only the success dialog routes to this callback, and any click closes
	 * the screen.
	 */
	override fun onDialogButtonClicked(dialogId: Int) {
		finish()
	}

	override fun onDialogDismissed(dialog: DialogInterface, dialogId: Int) {
		finish()
	}

	/**
	 * Dismisses an open date picker when the activity pauses, so it is not left showing.
	 */
	override fun onPause() {
		super.onPause()
		if (datePickerDialog?.isShowing == true) {
			datePickerDialog?.dismiss()
		}
	}

	/**
	 * Builds a Calendar from the picker's year, zero-based month and day. The time of day stays at
	 * the current time, and only the formatted date is used. The presenter gets the new date and
	 * the previous one, each as an empty string when missing.
	 */
	private fun onDatePicked() = datePickerDialog?.run {
		datePicker?.let { picker ->
			val date = Calendar.getInstance().apply {
				set(picker.year, picker.month, picker.dayOfMonth)
			}
			getPresenter()
					.onDateSelected(
							DateFormatter.format(date).orEmpty(),
							currentCase?.selectedDate().orEmpty()
					)
		}
	}

	private fun onDatePickerCancelled() = datePickerDialog?.cancel()

	/**
	 * Re-anchors the primary button's top to the bottom of the given view. requestLayout is needed
	 * because changing the params in place does not trigger a new layout.
	 */
	private fun updateLayoutBelow(id: Int) {
		val params = binding.btnPrimary.layoutParams as ConstraintLayout.LayoutParams
		params.topToBottom = id
		binding.btnPrimary.requestLayout()
	}

	private fun clearInputs() {
		binding.dateInput.getEtInputText().setText("")
		binding.aivAmount.setAmount("")
	}

	/**
	 * The date and amount start disabled and the selected-transaction view starts disabled, until
	 * the presenter enables them through showDetailsForm, showNewCaseForm or enableSubmit.
	 */
	private fun setupViews() {
		setupCategorySelect()
		setupIssueSelect()
		setupDepositOptionSelect()
		setupFocusScroll()

		bindAmountListeners()
		setInputFieldListener()
		setAmountEnabled(false)

		binding.btnPrimary.setOnButtonClickedListener {
			getPresenter().onPrimaryButtonClicked(currentCase)
		}

		binding.aivAmount.setDropDownClickListener {
			getPresenter().onCurrencyDropdownClicked()
		}

		binding.selectedTransaction.isEnabled = false
	}

	/**
	 * May pass null when no case has been set yet.
	 */
	private fun notifyCaseChanged() =
			getPresenter().onCaseChanged(currentCase)

	/**
	 * Sends each change as raw text to the presenter instead of writing it into the case here.
	 */
	private fun bindAmountListeners() {
		binding.aivAmount.getAmountView()
				.addTextChangedCallback { getPresenter().onAmountTextChanged(it.toString()) }
		binding.messageInput.setAfterTextChangedListener {
			getPresenter().onMessageTextChanged(it.toString())
		}
		binding.transactionIdInput.afterTextChanged {
			getPresenter().onTransactionIdTextChanged(it.toString())
		}
	}

	/**
	 * The date input and both parts of the amount field, dropdown and text, are always enabled or
	 * disabled together.
	 */
	private fun setAmountEnabled(enabled: Boolean) {
		binding.dateInput.setEnabled(enabled)
		binding.aivAmount.run {
			setDropdownEnabled(enabled)
			setInputEnabled(enabled)
		}
	}

	private fun setInputFieldListener() {
		binding.dateInput.setInputFieldClickListener {
			getPresenter().onDateFieldClicked()
		}
	}

	private fun setupCategorySelect() {
		with(binding.categorySelect) {
			setPreselected(false)
			setAdapter(categoryAdapter)
			// The generic item is cast to Int, matching the Int lists given through
			// showCategories; any other item type would throw ClassCastException.
			setOnItemSelectedListener(object : SelectView.OnItemSelectedListener<Int> {
				override fun <T> onItemSelected(item: T) {
					getPresenter().onCategorySelected(item as Int)
				}
			})
		}
	}

	private fun setupDepositOptionSelect() {
		with(binding.depositOptionSelect) {
			setPreselected(false)
			setAdapter(depositOptionAdapter)
			setOnItemSelectedListener(object : SelectView.OnItemSelectedListener<DepositOptionUiModel> {
				override fun <T> onItemSelected(item: T) {
					getPresenter().onDepositOptionSelected(item as DepositOptionUiModel)
				}
			})
		}
	}

	private fun setupIssueSelect() {
		with(binding.issueSelect) {
			// Starts disabled until the presenter calls enableIssueSelect.
			isEnabled = false
			setPreselected(false)
			setAdapter(issueAdapter)
			setOnItemSelectedListener(object : SelectView.OnItemSelectedListener<Int> {
				override fun <T> onItemSelected(item: T) {
					getPresenter().onIssueSelected(item as Int)
				}
			})
		}
	}

	/**
	 * When the message input gains focus, waits one second and then scrolls to its bottom edge,
	 * read when the scroll runs.
	 */
	private fun setupFocusScroll() {
		binding.messageInput.setOnFocusChangeListener { _, isFocused ->
			if (isFocused) {
				binding.scrollView.postDelayed({
					binding.scrollView.smoothScrollTo(0, binding.messageInput.bottom)
				}, 1000)
			}
		}
	}

	/**
	 * Confirming the exit dialog hands the decision to the presenter and does not finish the
	 * screen directly.
	 */
	private fun onConfirmationConfirmed() =
			getPresenter().onExitConfirmed()

	private fun onConfirmationDismissed() =
			getPresenter().onExitDismissed()
}
