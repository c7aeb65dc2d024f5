/*
 * Drives a create-case support form: the view reports user actions through the CreateCaseActions
 * methods, and the presenter answers by posting UI updates through postToView and running
 * repository work inside launchWithHandler or launchSafe blocks. Choosing an issue, category or
 * deposit option resets the form first, so stale date, amount, transaction id and files never
 * carry over. onFormChanged first requires a case id and a type, then decides from the message,
 * the transaction date, the chosen deposit option's deadline, the attachments and the amount which
 * state the view should show. Deposit deadlines are looked up by option name in the repository's
 * deposit option list.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

import session.CurrencyRepository
import account.Session
import account.WalletAccountRepository
import android.content.Intent
import android.content.res.Resources
import android.net.ParseException
import android.net.Uri
import androidx.annotation.StringRes
import casemodel.CaseUiState
import deposit6.DepositOption
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import com.fenretia.wallet.contactus.domain.repository.MyCasesRepository
import com.fenretia.wallet.contactus.ui.mycases.MyCaseResult
import com.fenretia.wallet.contactus.ui.util.UnsupportedLanguagesInteractor
import com.fenretia.wallet.networking.model.DataException
import dateutil.DateUtils
import deposit.DepositSharedApi
import issues.IssueIds
import java.io.File
import java.math.BigDecimal
import mapper.CategoryMapper
import moneytransfer.MoneyTransferSharedApi
import app.auth3.ModelProvider as PresenterFacade
import uimodel.CaseHeaderModel
import uimodel.CaseSummary

internal class CreateCasePresenter(
    presenterFacade: PresenterFacade,
    private val myCasesRepository: MyCasesRepository,
    private val moneyTransferSharedApi: MoneyTransferSharedApi,
    private val session: Session,
    private val resources: Resources,
    private val categoryMapper: CategoryMapper,
    private val depositSharedApi: DepositSharedApi,
    private val walletAccountRepository: WalletAccountRepository,
    private val currencyRepository: CurrencyRepository,
    private val unsupportedLanguagesInteractor: UnsupportedLanguagesInteractor
) : BasePresenter<CreateCaseView>(presenterFacade), CreateCaseActions {

    /**
     * Posts the empty view, then exactly one of two dialogs chosen by the language check, then the
     * categories, which are read synchronously; the balance is fetched in a coroutine, so
     * setCurrency usually arrives after the other updates.
     */
    override fun init() {
        postToView { showEmptyView() }
        if (unsupportedLanguagesInteractor.isUnsupportedLanguage()) {
            postToView { hideUnsupportedLanguageDialog() }
        } else {
            postToView { showSubmitSuccessDialog() }
        }

        val categories = myCasesRepository.getCategories()
        postToView { updateTransactionIds(categories) }

        launchWithHandler {
            val balance = walletAccountRepository.getBalance()
            postToView { setCurrency(balance) }
        }
    }

    override fun onDismiss() {
        postToView { onPickerDismissed() }
    }

    /**
     * The spinner and the form are cleared before the chosen option is shown; the history fetched
     * for the option's id goes through showTransactionHistory, which shows an empty state for an
     * empty list.
     */
    override fun onOptionSelected(depositOptionUiModel: CaseSummary) {
        postToView { hideSpinner() }
        resetCaseForm()
        postToView { showCaseId(depositOptionUiModel) }
        launchWithHandler {
            val history = myCasesRepository.getTransactionHistory(depositOptionUiModel.id)
            showTransactionHistory(history)
        }
    }

    override fun onTransactionListRefresh() {
        postToView { refreshTransactionList() }
    }

    /**
     * The list is cleared before the retry starts; the result follows the same display path as
     * onUploadFiles.
     */
    override fun onRetryUploadFiles(myCaseRetryUploadInfo: CaseHeaderModel) {
        postToView { clearDataAtList() }
        launchWithHandler {
            val uploadInfo = myCasesRepository.retryUpload(myCaseRetryUploadInfo)
            postToView { showRetryUploadInfo(uploadInfo) }
        }
    }

    override fun onUploadFiles(model: CaseUiState, list: List<File>) {
        launchWithHandler {
            val uploadInfo = myCasesRepository.uploadFiles(model, list)
            postToView { showRetryUploadInfo(uploadInfo) }
        }
    }

    override fun onUploadFileClicked() = postToView { onUploadClicked() }

    override fun onCaseCreated(createMyCaseResponse: List<MyCaseTransactionHistoryModel>) {
        postToView { showCaseTransactions(createMyCaseResponse) }
    }

    /**
     * The four checks are separate ifs, so one category can trigger several updates: the transfer
     * issue's mapped id matches both isUploadIssue and isTransferIssue, so clearDataAtView and
     * addEmptyAttachments are both posted. The hint text is chosen from the raw issueResId, not
     * from the mapped category id.
     */
    override fun onIssueSelected(@StringRes issueResId: Int) {
        val categoryId = categoryMapper.map(issueResId)
        postToView { showIssueCategory(categoryId) }
        resetCaseForm()
        if (isSpecialIssue(categoryId)) loadDepositOptions()
        if (isUploadIssue(categoryId)) postToView { clearDataAtView(issueResId) }
        if (isTransferIssue(categoryId)) postToView { addEmptyAttachments() }
        if (isSpecificIssue(categoryId)) postToView { clearDefaultState() }
        postToView { showIssueText(mapIssueToResId(issueResId)) }
    }

    /**
     * A null intent is ignored; URIs are gathered from both the multi-select clipData and the
     * single data field, and distinct drops a URI that appears in both.
     */
    override fun onFilesPicked(resultData: Intent?) {
        if (resultData != null) {
            val urisList = mutableListOf<Uri>()
            resultData.clipData?.let {
                for (i in 0 until it.itemCount) {
                    urisList.add(it.getItemAt(i).uri)
                }
            }
            resultData.data?.let { urisList.add(it) }
            handleSelectedFiles(urisList.distinct())
        }
    }

    /**
     * A null state is ignored; the type is compared with the localized deposit case string, so
     * deposit cases open their details and every other type is created at once.
     */
    override fun onCaseSelected(caseUiState: CaseUiState?) {
        caseUiState ?: return
        postToView { fileUploadStop() }
        if (caseUiState.type == resources.getString(IssueIds.depositCaseType)) {
            openDepositCase(caseUiState)
        } else {
            createMyCaseWithoutUpload(caseUiState)
        }
    }

    override fun onDateSelected(date: String, option: String) {
        postToView { showDepositDate(date) }
        validateDepositDate(date, option)
    }

    override fun onTransactionResult(result: MyCaseResult, caseModel: CaseUiState?) {
        when (result) {
            is MyCaseResult.Transaction -> handleTransactionResult(result.transaction, caseModel)
            // Dismiss and Unknown leave the view unchanged.
            MyCaseResult.Cancel -> postToView { onSpinnerItemSelected() }
            MyCaseResult.Dismiss -> Unit
            MyCaseResult.Unknown -> Unit
        }
    }

    /**
     * A null currency posts nothing; both branches return Unit.
     */
    override fun onCurrencySelected(currency: Currency?) = currency?.let {
        postToView { updateCurrency(it) }
    } ?: Unit

    /**
     * The progress bar is hidden first and shown again only for a complete case with a non-blank
     * message; with a blank message, a case that passes isEligibleForRetry gets the money transfer
     * UI instead.
     */
    override fun onFormChanged(caseModel: CaseUiState?) {
        postToView { hideProgressBar() }
        if (isIncomplete(caseModel)) return
        if (isNotBlank(caseModel?.message)) postToView { showProgressBar() }
        else if (caseModel != null && isEligibleForRetry(caseModel)) {
            postToView { setMoneyTransferUI() }
        }
    }

    override fun onMessageChanged(message: String) {
        postToView { updateMessage(message) }
    }

    override fun onAmountChanged(amount: String?) {
        postToView { showTotalSpent(amount) }
    }

    override fun onCurrenciesClicked() {
        launchWithHandler {
            val currencies = currencyRepository.getCurrencies(false)
            postToView { showCurrencyList(currencies) }
        }
    }

    /**
     * The flag is true only for exactly TRANSACTION_ID_LENGTH characters, so an id of 9 or 11
     * characters reports false.
     */
    override fun onTransactionIdChanged(transactionId: String) {
        postToView { showHash(transactionId, transactionId.length == TRANSACTION_ID_LENGTH) }
    }

    override fun onReloadDepositOptions() {
        loadDepositOptions()
    }

    /**
     * The layout refresh and form reset come before the issue list is filtered for the new
     * category.
     */
    override fun onCategorySelected(categoryResId: Int) {
        postToView { refreshLayout(categoryResId) }
        resetCaseForm()
        filterCategories(categoryResId)
    }

    // --- Private Helpers ---

    private fun isIncomplete(myCaseModel: CaseUiState?): Boolean =
        myCaseModel?.caseId == null || myCaseModel.type == null

    /**
     * True only for a non-null message that holds at least one non-whitespace character.
     */
    private fun isNotBlank(message: String?): Boolean = message.isNullOrBlank().not()

    /**
     * A case with no date is never eligible. A date before the selected option's deadline with no
     * attachments also fails. Otherwise a chosen transaction suffices, or else a currency with a
     * non-zero amount: an amount of 0 with a currency and no transaction gives false because its
     * signum is 0.
     */
    private fun isEligibleForRetry(myCaseModel: CaseUiState): Boolean {
        val dateString = getTransactionDate(myCaseModel) ?: return false
        if (hasNoAttachmentsForOption(
                dateString,
                myCaseModel.depositOption,
                myCaseModel.attachments
            )
        ) return false
        return myCaseModel.transaction != null ||
            (myCaseModel.currency != null && myCaseModel.amount != null && myCaseModel.amount?.signum() != 0)
    }

    /**
     * Attachments only matter when the date falls before the deadline; a null list counts as
     * empty.
     */
    private fun hasNoAttachmentsForOption(
        date: String,
        depositOption: String?,
        selectedFiles: List<Uri>?
    ) = isDateBeforeDeadline(date, depositOption) &&
        (selectedFiles == null || selectedFiles.isEmpty())

    /**
     * An unknown option name or a date that DateUtils.parse returns as null gives false through
     * the == true check; a ParseException is recorded and also gives false.
     */
    private fun isDateBeforeDeadline(date: String?, optionName: String?): Boolean {
        return try {
            val option = findDepositOption(optionName)
            option != null && DateUtils.parse(date)?.before(DateUtils.parse(option.deadline)) == true
        } catch (e: ParseException) {
            errorReporter().record(e)
            false
        }
    }

    /**
     * The date check runs only when a case model is present, and it uses the transaction's own
     * date.
     */
    private fun handleTransactionResult(
        transaction: MyCaseTransactionHistoryModel,
        model: CaseUiState?
    ) {
        postToView { updateTransactionFromList(transaction) }
        model?.let { validateDepositDate(transaction.date, it.depositOption) }
    }

    /**
     * Does nothing unless both date and option are non-null; a date before the deadline shows the
     * unable-to-refresh state, and any other date hides the reset view.
     */
    private fun validateDepositDate(date: String?, option: String?) {
        date?.apply {
            option?.apply {
                if (isDateBeforeDeadline(date, option)) {
                    postToView { showUnableToRefresh() }
                } else postToView { hideResetView() }
            }
        }
    }

    /**
     * resetView is posted only after createCase returns.
     */
    private fun createMyCaseWithoutUpload(p: CaseUiState) = launchWithHandler {
        myCasesRepository.createCase(p)
        postToView { resetView() }
    }

    /**
     * Date, amount, transaction id and attached files are all cleared in one posted block before
     * the view is cleaned.
     */
    private fun resetCaseForm() = postToView {
        setDepositDate(null)
        setAmount(null)
        setTransactionId(null)
        handleSelectedFiles(null)
        cleanView()
    }

    private fun openDepositCase(caseUiState: CaseUiState) {
        postToView { showDepositDetails(caseUiState) }
    }

    /**
     * Transfer and upload issues have their own hints; any other id falls back to the default
     * hint.
     */
    private fun mapIssueToResId(issueResId: Int): Int = when (issueResId) {
        IssueIds.transferIssue -> IssueIds.transferIssueHint
        IssueIds.uploadIssue -> IssueIds.uploadIssueHint
        else -> IssueIds.defaultIssueHint
    }

    /**
     * Matches both the upload and the transfer mapped ids.
     */
    private fun isUploadIssue(@StringRes issueResId: Int): Boolean = issueResId == categoryMapper.map(IssueIds.uploadIssue) ||
        issueResId == categoryMapper.map(IssueIds.transferIssue)

    private fun isSpecificIssue(@StringRes issueResId: Int): Boolean =
        issueResId == categoryMapper.map(IssueIds.specificIssue)

    private fun isSpecialIssue(@StringRes issueResId: Int): Boolean =
        issueResId == categoryMapper.map(IssueIds.specialIssue)

    private fun isTransferIssue(@StringRes issueResId: Int): Boolean =
        issueResId == categoryMapper.map(IssueIds.transferIssue)

    /**
     * The dialog is posted before the request; runCatching sends any failure to handleError
     * instead of the success path.
     */
    private fun loadDepositOptions() {
        postToView { showDepositDialog() }
        launchSafe {
            runCatching {
                myCasesRepository.getDepositOptions()
            }.onSuccess {
                showDepositOptions(it)
            }.onFailure {
                handleError(it)
            }
        }
    }

    /**
     * Old options are cleared before the new ones are set, and the selection is reset to none.
     */
    private fun showDepositOptions(depositOptions: List<String>) {
        postToView {
            clearDepositOptions()
            setDepositOptions(mapDepositOptionsFor(depositOptions))
            showDepositOptionsView()
            setSelectedDeposit(null)
        }
    }

    /**
     * Returns the first option whose name equals the given one, or null when none matches.
     */
    private fun findDepositOption(option: String?): DepositOption? =
        myCasesRepository.getDepositOptionList().find { it.name == option }

    /**
     * A null or empty list hides the attachments; otherwise the list is shown.
     */
    private fun handleSelectedFiles(attachedFiles: List<Uri>?) {
        if (attachedFiles.isNullOrEmpty()) postToView { hideAttachments() }
        else postToView { updateFilesList(attachedFiles) }
    }

    /**
     * Issue ids that fail the feature and verification checks are dropped before the view is
     * notified.
     */
    private fun filterCategories(categoryResId: Int) {
        val categoryIds = myCasesRepository.getCategoryIssues(categoryResId)
            .filter { isCategoryEnabled(it) }
        postToView { filterAndNotify(categoryIds) }
    }

    /**
     * The money-transfer category needs the feature enabled, and the verified category needs a
     * verified session; every other id passes.
     */
    private fun isCategoryEnabled(category: Int) = when (category) {
        IssueIds.moneyTransferCategory -> moneyTransferSharedApi.isEnabled()
        IssueIds.verifiedCategory -> session.isVerified()
        else -> true
    }

    /**
     * A selected transaction's date takes precedence over the date entered on the case.
     */
    private fun getTransactionDate(caseUiState: CaseUiState) =
        caseUiState.transaction?.date ?: caseUiState.date

    /**
     * A DataException is shown as an error, and any other failure clears the view.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is DataException -> showError(throwable)
            else -> postToView { clear() }
        }
    }

    /**
     * Each option string becomes a CaseSummary whose label comes from the deposit API.
     */
    private fun mapDepositOptionsFor(depositOptions: List<String>) = depositOptions.map {
        CaseSummary(it, depositSharedApi.getLabel(it))
    }

    /**
     * Any earlier error is cleared before the history or its empty state is shown.
     */
    private fun showTransactionHistory(createMyCaseResponse: List<MyCaseTransactionHistoryModel>) {
        postToView { clearError() }
        if (createMyCaseResponse.isEmpty()) postToView { transactionHistoryEmpty() }
        else postToView { updateTransactionHistory(createMyCaseResponse) }
    }

    /**
     * A result with no files removes the selected attachments; otherwise the retry header is
     * shown.
     */
    private fun showRetryUploadInfo(myCaseRetryUploadInfo: CaseHeaderModel) {
        postToView { removeError() }
        if (myCaseRetryUploadInfo.files.isEmpty()) postToView { removeSelectedAttachments() }
        else postToView { showRetryUploadHeader(myCaseRetryUploadInfo) }
    }

    companion object {
        /**
         * Exact length an entered transaction id must have to be flagged as valid.
         */
        private const val TRANSACTION_ID_LENGTH = 10
    }
}
