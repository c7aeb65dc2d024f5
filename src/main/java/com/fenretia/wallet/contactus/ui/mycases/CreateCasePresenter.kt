/*
 * Drives a contact-us create-case form. It turns view events (topic, issue, deposit option, date,
 * transaction, files, submit) into repository reads and display updates sent through view { }.
 * Picking a topic loads the categories allowed by feature flags. Picking the deposit issue fetches
 * deposit options, and choosing one loads its transaction history. The chosen date is compared
 * with that option's start date to set a warning and decide whether submit is allowed. Submit
 * either hands the draft to the file-upload flow or creates the case directly, and activity and
 * permission results are matched by the request codes below.
 */
package com.fenretia.wallet.contactus.ui.mycases

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ParseException
import android.net.Uri
import android.os.Build
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.contactus.ContactUsResources
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import com.fenretia.wallet.contactus.domain.repository.MyCasesRepository
import com.fenretia.wallet.contactus.ui.mycases.mapper.MyCaseCategoryMapper
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import session.SessionStorage
import com.fenretia.wallet.shared.utils.OsVersionAndroidHelper
import com.fenretia.wallet.utils.DateFormatUtils
import deposit.DepositSharedApi
import di.Inject
import errors.ServiceException
import moneytransfer.MoneyTransferSharedApi
import java.io.File
import java.math.BigDecimal
import java.util.Locale
import deposit6.DepositOption
import mycase.MyCaseDraft
import mycaseui.DepositOptionUiModel
import mycaseui.MyCaseRetryUploadInfo

class CreateCasePresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val myCasesRepository: MyCasesRepository,
    private val moneyTransferSharedApi: MoneyTransferSharedApi,
    private val osVersionAndroidHelper: OsVersionAndroidHelper,
    private val session: SessionStorage,
    private val resources: Resources,
    private val myCaseCategoryMapper: MyCaseCategoryMapper,
    private val depositSharedApi: DepositSharedApi
) : BasePresenter<CreateCaseContract.CreateCaseView>(presenterFacade), CreateCaseContract.CreateCasePresenter {

    companion object {
        @VisibleForTesting
        const val FILE_PICKER_REQUEST_CODE = 234

        @VisibleForTesting
        const val TRANSACTION_REQUEST_CODE = 1234

        @VisibleForTesting
        const val PERMISSION_REQUEST_CODE = 555

        @VisibleForTesting
        const val SETTINGS_REQUEST_CODE = 554

        /**
         * Exact length required by onTransactionIdChanged: 10 characters enables submit, while 9
         * or 11 disables it.
         */
        private const val TRANSACTION_ID_LENGTH = 10
    }

    /**
     * Shows the date first, then re-evaluates the deposit-date warning for this date and option.
     */
    override fun onDateSelected(date: String, option: String) {
        view { showDate(date) }
        updateDepositStatus(date, option)
    }

    /**
     * The repository result goes through showUploadResult, which hides loading and chooses success
     * or failure from failedFiles.
     */
    override fun uploadFiles(model: MyCaseDraft, list: List<File>) {
        intercept {
            val createResponse = myCasesRepository.uploadFiles(model, list)
            view { showUploadResult(createResponse) }
        }
    }

    /**
     * Loading is shown before the retry call, and the result takes the same showUploadResult path
     * as the first upload.
     */
    override fun retryUploadFiles(myCaseRetryUploadInfo: MyCaseRetryUploadInfo) {
        view { showLoading() }
        intercept {
            val createResponse = myCasesRepository.retryUploadFiles(myCaseRetryUploadInfo)
            view { showUploadResult(createResponse) }
        }
    }

    override fun onFieldError(message: String) {
        view { showFieldError(message) }
    }

    /**
     * Surrounding whitespace is trimmed before display, and null is passed on as null.
     */
    override fun onMessageChanged(message: String?) {
        view { showMessage(message?.trim()) }
    }

    /**
     * Only the length decides whether submit is enabled; the characters themselves are not
     * checked.
     */
    override fun onTransactionIdChanged(transactionId: String) {
        val isValidTransaction = transactionId.length == TRANSACTION_ID_LENGTH
        view {
            showTransactionId(transactionId)
            setSubmitEnabled(isValidTransaction)
        }
    }

    /**
     * Starts from a fresh empty draft. The default locale's language code, lowercased (for example
     * "en"), is looked up in the supported-language set. Categories are cleared with null until a
     * topic is picked.
     */
    override fun loadInitialData() {
        view { setDraft(MyCaseDraft()) }
        val hashSetCountries = myCasesRepository.getSupportedLanguages().toHashSet()
        val language = Locale.getDefault().language.lowercase(Locale.ROOT)
        if (hashSetCountries.contains(language)) {
            view { showLanguageSupported() }
        } else {
            view { showLanguageNotSupported() }
        }
        val categories = myCasesRepository.getTopics()
        view {
            showTopics(categories)
            showCategories(null)
        }
    }

    /**
     * The view is cleared and the topic shown before the fields are reset, and categories load
     * last so the new list replaces any previous one.
     */
    override fun onTopicSelected(topic: Int) {
        view {
            clearSelection()
            showSelectedTopic(topic)
            refreshForm()
        }
        resetForm()
        loadCategories(topic)
    }

    /**
     * Submit is disabled first, so every early return leaves it disabled. It is enabled again only
     * when topic and category are set and either the message is non-blank or canSubmitCase passes;
     * a message of only spaces falls through to canSubmitCase.
     */
    override fun validateForm(draft: MyCaseDraft?) {
        var isEnable = false
        view { setSubmitEnabled(isEnable) }

        if (isMissingRequiredFields(draft)) return

        when {
            hasMessage(draft?.message) -> view { setSubmitEnabled(true) }
            draft != null && canSubmitCase(draft) -> view { setSubmitEnabled(true) }
        }
    }

    override fun onCurrencyClicked() {
        view { openCurrencyPicker(FILE_PICKER_REQUEST_CODE) }
    }

    /**
     * A null draft is ignored and no loading is shown. Otherwise the draft's category is compared
     * with the resolved categoryFileUpload string: a match opens the file-upload flow, anything
     * else creates the case directly, and loading is shown in both cases.
     */
    override fun onSubmitClicked(draft: MyCaseDraft?) {
        draft ?: return
        view { showLoading() }

        val shouldOpenDraftFlow =
            draft.category == resources.getString(ContactUsResources.ContactUsStringIds.categoryFileUpload)

        if (shouldOpenDraftFlow) {
            view { openFileUpload(draft) }
        } else {
            createMyCaseWithoutUpload(draft)
        }
    }

    override fun onClearSelection() {
        view { clearSelection() }
    }

    override fun onIssueSelected(@StringRes issueResId: Int) {
        // The raw issue id is mapped once, and the is…Issue checks compare this mapped id against
        // mapped constants, while showIssueDescription and issueMessageId use the raw id.
        val issueSpecificResId: Int = myCaseCategoryMapper.map(issueResId)

        view {
            showSelectedIssue(issueSpecificResId)
            refreshForm()
        }

        resetForm()

        // The checks below are independent: the support issue satisfies both isMessageIssue and
        // isSupportIssue, so it gets the description and the support fields.
        if (isUploadIssue(issueSpecificResId)) {
            loadDepositOptions()
        }

        if (isMessageIssue(issueSpecificResId)) {
            view { showIssueDescription(issueResId) }
        }

        if (isSupportIssue(issueSpecificResId)) {
            view { showSupportIssueFields() }
        }

        if (isRetryIssue(issueSpecificResId)) {
            view { showRetryIssueFields() }
        }

        // A message is always shown; ids other than support and message fall back to the default
        // text.
        view { showIssueMessage(issueMessageId(issueResId)) }
    }

    /**
     * The form is reset before the option is shown, so any earlier date, transaction or files are
     * cleared before the history for this option loads.
     */
    override fun onOptionSelected(depositOptionUiModel: DepositOptionUiModel) {
        view { showLoading() }
        resetForm()
        view { showSelectedDepositOption(depositOptionUiModel.depositOption) }
        intercept {
            showCreatedCases(list = myCasesRepository.getTransactionHistory(depositOptionUiModel.depositOption))
        }
    }

    /**
     * Other request codes are ignored. An empty result array counts as a denial, and only the
     * first result is read, which matches the single permission requested in onAttachFilesClicked.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantedResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            val firstGrantResult = grantedResults.firstOrNull()
            if (firstGrantResult == null || firstGrantResult != PackageManager.PERMISSION_GRANTED) {
                view { showPermissionDenied() }
            } else {
                view { openFilePicker(SETTINGS_REQUEST_CODE) }
            }
        }
    }

    /**
     * Shared reset used on topic, issue and option changes. onFilesSelected(null) puts the view
     * into its no-files state.
     */
    private fun resetForm() {
        view {
            showDate(null)
            showMessage(null)
            showTransaction(null)
            onFilesSelected(null)
            hideDepositDateWarning()
        }
    }

    override fun onSelectTransactionClicked(createMyCaseResponse: List<MyCaseTransactionHistoryModel>) {
        view { openTransactionHistory(createMyCaseResponse, TRANSACTION_REQUEST_CODE) }
    }

    /**
     * The read-storage permission is requested only on API 23 or newer when it is not yet held;
     * otherwise the picker opens at once, the same call made after a granted permission result.
     */
    override fun onAttachFilesClicked(hasReadStoragePermission: Boolean) {
        val needsPermission = osVersionAndroidHelper.isAtLeast(Build.VERSION_CODES.M)
            && !hasReadStoragePermission

        if (needsPermission) {
            view {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    PERMISSION_REQUEST_CODE
                )
            }
        } else {
            view { openFilePicker(SETTINGS_REQUEST_CODE) }
        }
    }

    /**
     * The cancel case is checked first because it needs no data. Any other result with null data
     * is ignored. The draft is passed on so the deposit warning can be recomputed for the picked
     * transaction.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        createMyCaseDraft: MyCaseDraft?
    ) {
        when {
            isCancelledResult(requestCode, resultCode) -> view {
                showTransaction(null)
                closeCase()
            }
            data != null -> when {
                isCurrencyResult(requestCode, resultCode) ->
                    handleCurrencyResult(data)

                isTransactionResult(requestCode, resultCode) ->
                    handleTransactionResult(data, createMyCaseDraft)
            }
        }
    }

    override fun onFilesPicked(intent: Intent?) {
        if (intent != null) {
            val files = ArrayList<Uri>()
            // Multiple selection arrives as clip data, a single file as the intent data
            val clipData = intent.clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    files.add(clipData.getItemAt(i).uri)
                }
            }
            // The intent's single URI is added unless it is already among the clip items.
            intent.data?.takeIf { it !in files }?.let { uri -> files.add(uri) }
            // An empty list is handled like null and shows the no-files state.
            onFilesSelected(files)
        }
    }

    private fun issueMessageId(issueResId: Int): Int {
        return when (issueResId) {
            ContactUsResources.ContactUsStringIds.issueSupport -> ContactUsResources.ContactUsStringIds.issueSupportMessage
            ContactUsResources.ContactUsStringIds.issueMessage -> ContactUsResources.ContactUsStringIds.issueMessageText
            else -> ContactUsResources.ContactUsStringIds.issueDefaultMessage
        }
    }

    /**
     * Money-transfer categories are kept only when that feature is enabled, account-feature
     * categories only when the session has the feature, and all others are always kept.
     */
    private fun loadCategories(topic: Int) {
        val categories = myCasesRepository.getCategories(topic)
            .filter { isCategoryAvailable(it) }

        view {
            showCategories(categories)
            expandCategories()
        }
    }

    /**
     * Runs in launchInScope. A failure goes to handleError, and success hides loading through
     * showDepositOptions; onRetryDepositOptions repeats the same fetch.
     */
    private fun loadDepositOptions() {
        view { showLoading() }
        launchInScope {
            runCatching { myCasesRepository.fetchDepositOptions() }
                .onSuccess { showDepositOptions(depositOptions = it) }
                .onFailure { handleError(it) }
        }
    }

    /**
     * Each raw option string is kept as the key, and its display name comes from depositSharedApi.
     */
    private fun toDepositOptionUiModels(depositOptions: List<String>) =
        depositOptions.map {
            DepositOptionUiModel(
                depositOption = it,
                displayValue = depositSharedApi.getDepositOptionName(it)
            )
        }

    private fun showDepositOptions(depositOptions: List<String>) {
        view {
            hideLoading()
            setDepositOptions(toDepositOptionUiModels(depositOptions = depositOptions))
            showDetailsSection()
            // Passing null clears any field error left from an earlier failure.
            showFieldError(null)
        }
    }

    /**
     * A ServiceException is passed to handleServiceException. Any other error hides loading here
     * and shows the generic error.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is ServiceException -> {
                handleServiceException(error)
            }
            else -> {
                view {
                    hideLoading()
                    showGenericError()
                }
            }
        }
    }

    override fun onRetryDepositOptions() {
        loadDepositOptions()
    }

    override fun onInfoClicked() {
        view { showInfo() }
    }

    /**
     * Returns the selected transaction's date when there is one, otherwise the draft's own date,
     * and null when neither is set.
     */
    private fun draftTransactionId(myCaseModel: MyCaseDraft): String? =
        myCaseModel.transaction?.date ?: myCaseModel.date

    private fun hasMessage(message: String?) = !message.isNullOrBlank()

    private fun isRetryIssue(issueResId: Int) = issueResId == myCaseCategoryMapper.map(
        ContactUsResources.ContactUsStringIds.issueRetry
    )

    private fun isDateBeforeWithoutFiles(
        date: String,
        depositOption: String?,
        selectedFiles: List<Uri>?
    ): Boolean {
        val isDateBeforeDepositOption =
            isDateBeforeDepositOption(date, depositOption)

        // True only for an early date with no files. For example, a date before the start with one
        // file attached gives false, so submission can go ahead.
        return isDateBeforeDepositOption && selectedFiles.isNullOrEmpty()
    }

    /**
     * A missing date blocks submit. Without a transaction, both a currency and a non-zero amount
     * are required, and a null amount counts as zero; with currency set, an amount of 0 gives
     * false and 5.00 gives true. Once a transaction is chosen, currency and amount are not
     * checked.
     */
    private fun canSubmitCase(myCaseModel: MyCaseDraft): Boolean {
        val date = draftTransactionId(myCaseModel) ?: return false
        if (isDateBeforeWithoutFiles(date, myCaseModel.depositOption, myCaseModel.selectedFiles)) {
            return false
        }
        if (myCaseModel.transaction == null) {
            return myCaseModel.currency != null && (myCaseModel.amount?.signum() ?: 0) != 0
        }
        return true
    }

    /**
     * An unknown option name yields false, and so does a date that parses to null, because
     * before() is then skipped. A ParseException is reported and also treated as false.
     */
    private fun isDateBeforeDepositOption(date: String, optionName: String?): Boolean {
        return try {
            findDepositOption(optionName)?.let { depositOption ->
                val inputDate = DateFormatUtils.parseDate(date)
                val depositDate = DateFormatUtils.parseDate(depositOption.startDate)
                inputDate?.before(depositDate)
            } ?: false
        } catch (e: ParseException) {
            getErrorReporter().report(e)
            false
        }
    }

    /**
     * The currency picker is opened with FILE_PICKER_REQUEST_CODE, so its result is matched here
     * and needs RESULT_OK.
     */
    private fun isCurrencyResult(requestCode: Int, resultCode: Int) =
        requestCode == FILE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK

    // Result codes sent back by the transaction history screen
    private fun isCancelledResult(requestCode: Int, resultCode: Int) =
        requestCode == TRANSACTION_REQUEST_CODE && resultCode == 101

    /**
     * Only this pairing goes on to read the DATA_SELECTED_TRANSACTION extra.
     */
    private fun isTransactionResult(requestCode: Int, resultCode: Int) =
        requestCode == TRANSACTION_REQUEST_CODE && resultCode == 100

    private fun isUploadIssue(issueResId: Int) = issueResId == myCaseCategoryMapper.map(
        ContactUsResources.ContactUsStringIds.issueDeposit
    )

    private fun isMessageIssue(issueResId: Int) =
        issueResId == myCaseCategoryMapper.map(ContactUsResources.ContactUsStringIds.issueMessage)
            || issueResId == myCaseCategoryMapper.map(ContactUsResources.ContactUsStringIds.issueSupport)

    private fun isSupportIssue(issueResId: Int) = issueResId == myCaseCategoryMapper.map(
        ContactUsResources.ContactUsStringIds.issueSupport
    )

    private fun isCategoryAvailable(category: Int) = when (category) {
        ContactUsResources.ContactUsStringIds.categoryMoneyTransfer -> moneyTransferSharedApi.isMoneyTransferEnabled()
        ContactUsResources.ContactUsStringIds.categoryAccountFeature -> session.hasAccountFeature()
        else -> true
    }

    /**
     * Only topic and category are required at this stage; message, date and files are judged later
     * in validateForm.
     */
    private fun isMissingRequiredFields(myCaseModel: MyCaseDraft?): Boolean {
        return myCaseModel == null || myCaseModel.topic == null || myCaseModel.category == null
    }

    /**
     * Loading is hidden only after createMyCase returns; failures are left to intercept.
     */
    private fun createMyCaseWithoutUpload(newFormField: MyCaseDraft) {
        intercept {
            myCasesRepository.createMyCase(newFormField)
            view {
                hideLoading()
                showCaseCreated()
            }
        }
    }

    /**
     * Returns the first repository option whose name equals the given one, or null if none does.
     */
    private fun findDepositOption(option: String?): DepositOption? {
        return myCasesRepository.getDepositOptions().find { it.name == option }
    }

    private fun onFilesSelected(files: List<Uri>?) {
        when {
            files.isNullOrEmpty() -> {
                view { showNoFilesSelected() }
            }
            else -> {
                view { showSelectedFiles(files) }
            }
        }
    }

    /**
     * Both values are needed; if either is null the current warning state is left unchanged.
     */
    private fun updateDepositStatus(date: String?, deposit: String?) {
        date ?: return
        deposit ?: return

        if (isDateBeforeDepositOption(date, deposit)) {
            view { showDepositDateWarning() }
        } else {
            view { hideDepositDateWarning() }
        }
    }

    /**
     * Success requires no failed files; otherwise the whole info goes to the view, the same type
     * retryUploadFiles accepts.
     */
    private fun showUploadResult(uploadInfo: MyCaseRetryUploadInfo) {
        view { hideLoading() }
        if (uploadInfo.failedFiles.isEmpty()) {
            view { showCaseCreated() }
        } else {
            view { showUploadFailed(uploadInfo) }
        }
    }

    private fun handleCurrencyResult(data: Intent) {
        // A missing extra or one of another type gives null, and nothing is shown.
        IntentCompat.getParcelableExtra(
            data,
            "extra_item",
            EvraRel::class.java
        )?.let {
            view { showSelectedCurrency(it) }
        }
    }

    private fun handleTransactionResult(
        data: Intent,
        createMyCaseDraft: MyCaseDraft?
    ) {
        IntentCompat.getParcelableExtra(
            data,
            "DATA_SELECTED_TRANSACTION",
            MyCaseTransactionHistoryModel::class.java
        )?.let { model ->
            view {
                showTransaction(model)
                showTransactionDetails()
            }
            // The warning is recomputed from the transaction's date and the draft's deposit
            // option, and only when a draft was passed in.
            createMyCaseDraft?.let {
                updateDepositStatus(model.date, createMyCaseDraft.depositOption)
            }
        }
    }

    /**
     * An empty history shows the no-transactions state; otherwise the list is shown and expanded
     * and the date warning is hidden.
     */
    private fun showCreatedCases(list: List<MyCaseTransactionHistoryModel>) {
        view { hideLoading() }
        if (list.isEmpty()) {
            view { showNoTransactions() }
        } else {
            view {
                showDetailsSection()
                showTransactions(list)
                expandTransactions()
                hideDepositDateWarning()
            }
        }
    }
}
