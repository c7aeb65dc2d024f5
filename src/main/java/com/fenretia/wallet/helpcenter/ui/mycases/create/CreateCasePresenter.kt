/*
 * Drives a case-creation form by pushing state to a MyCaseCreateFormView, reacting to category,
 * issue, deposit-option, transaction and file choices, deciding when submit is enabled, and
 * finally creating the case. Every UI change goes through applyOnView. Repository work runs in
 * launchCoroutine wrapped in runCatching: success updates the view and failure goes to
 * handleError. The form values live in the CreateCaseFormData that the view passes in, and the
 * presenter keeps no form state of its own. Picking a category, issue or deposit option first
 * calls resetDependentFields, which clears the date, amount, transaction and attachments. A
 * date-versus-threshold check against the repository's payment options chooses between the date
 * selector and the disclaimer, and it also feeds into submit gating.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.create

import activityresult.formatDecimal
import activityresult.parseCardApplicationDate
import android.content.Intent
import android.content.res.Resources
import android.net.ParseException
import android.net.Uri
import androidx.annotation.StringRes
import app.helpcenter4.CreateCaseFormData
import app.cases.model.MyCaseRetryUploadInfo as CaseRetryUploadInfo
import app.cases.model.DepositOptionUiModel
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import com.fenretia.wallet.helpcenter.domain.repository.MyCasesRepository
import com.fenretia.wallet.helpcenter.ui.mycases.CaseScreenEvent
import com.fenretia.wallet.helpcenter.ui.util.UnsupportedLanguagesInteractor
import com.fenretia.wallet.networking.model.DataException
import app.deposit3.DepositDataSource
import java.io.File
import java.math.BigDecimal
import app.cases.mapper.CaseSubjectMapper
import navigation.NavigationFeatureGate
import app.auth3.ModelProvider
import app.resourceids.ContactUsStrings
import session.CurrencyRepository
import session.SessionStorage
import session.WalletAccountSource as WalletAccountRepository

internal class CreateCasePresenter(
    presenterFacade: ModelProvider,
    private val myCasesRepository: MyCasesRepository,
    private val moneyTransferSharedApi: NavigationFeatureGate,
    private val session: SessionStorage,
    private val resources: Resources,
    private val categoryMapper: CaseSubjectMapper,
    private val depositSharedApi: DepositDataSource,
    private val walletAccountRepository: WalletAccountRepository,
    private val currencyRepository: CurrencyRepository,
    private val unsupportedLanguagesInteractor: UnsupportedLanguagesInteractor
) : BasePresenter<MyCaseCreateFormView>(presenterFacade), CreateCaseContract {

    /**
     * Runs in this order: empty form data, a language-dependent toggle, the default categories
     * with the issue list cleared, then an async wallet fetch. That fetch shows the currency hint
     * as zero formatted to the currency's decimal places.
     */
    override fun init() {
        applyOnView { showCaseDetails(CreateCaseFormData()) }
        if (unsupportedLanguagesInteractor.isLanguageUnsupported())
            applyOnView { hideDisclaimer() }
        else
            applyOnView { showNoTransactions() }

        val categories = myCasesRepository.getDefaultCategoryIds()
        applyOnView {
            showCategories(categories)
            // Passing null clears the issues until a category is chosen through showCategoryTitle,
            // which loads them.
            showIssues(null)
        }
        launchCoroutine {
            runCatching { walletAccountRepository.fetchActiveWalletAccount() }
                .onSuccess { walletAccount ->
                    applyOnView {
                        showCurrencyHint(
                            walletAccount.currency,
                            formatDecimal(BigDecimal.ZERO, walletAccount.currency.decimalPlaces)
                        )
                    }
                }
                .onFailure { handleError(it) }
        }
    }

    /**
     * Loads the currencies, calling loadCurrencies with false, and shows them. Only the success
     * path hides loading here; a failure is left to handleError.
     */
    override fun showDatePicker() {
        launchCoroutine {
            runCatching { currencyRepository.loadCurrencies(false) }
                .onSuccess { currencies ->
                    applyOnView {
                        hideLoading()
                        showCurrencies(currencies)
                    }
                }
                .onFailure { handleError(it) }
        }
    }

    /**
     * Delegates to loadDepositOptions, which shows the loading state itself before fetching.
     */
    override fun showLoadingDialog() {
        loadDepositOptions()
    }

    /**
     * Loading and NoSelection change nothing. A selected transaction gets the caseModel so its
     * deposit option can drive the date check. EmptyState clears any shown transaction before
     * showing the empty state.
     */
    override fun showCreateResult(result: CaseScreenEvent, caseModel: CreateCaseFormData?) {
        when (result) {
            CaseScreenEvent.Loading,
            CaseScreenEvent.NoSelection -> return
            is CaseScreenEvent.TransactionSelected -> onTransactionSelected(result.transaction, caseModel)
            CaseScreenEvent.EmptyState -> applyOnView {
                showTransaction(null)
                showEmptyState()
            }
        }
    }

    override fun showErrorMessage(message: String) {
        applyOnView {
            showMessage(message)
        }
    }

    /**
     * Re-running the threshold check with the chosen option makes a newly picked date switch
     * between the date selector and the disclaimer.
     */
    override fun showDepositDateAndOption(date: String, option: String) {
        applyOnView { showDate(date) }
        updateDateValidity(date, option)
    }

    override fun showTransactionId(transactionId: String) {
        applyOnView {
            // Submit is enabled only for exactly 10 characters. For example, "123456789" (9) or an
            // 11-character id leaves it disabled, while the id is still displayed.
            val validLength = transactionId.length == MAX_NON_DEPOSIT_TRANS_LENGTH
            showSelectedTransaction(transactionId)
            setSubmitEnabled(validLength)
        }
    }

    override fun showTransactionAmount(amount: String?) {
        applyOnView {
            // The input is trimmed before parsing, so " 15.50 " shows 15.50, while blank or
            // non-numeric text such as "12a" becomes null and clears the amount.
            showAmountValue(amount?.trim()?.toBigDecimalOrNull())
        }
    }

    override fun showUploadProgress() {
        applyOnView { showDatePickerDialog() }
    }

    override fun showIssueTitle(@StringRes issueResId: Int) {
        // The later checks compare this mapped subcategory id with the mapped ids of known issues,
        // while the hint and the button label use the raw issueResId.
        val subcategoryResId = categoryMapper.getSubcategoryLabelRes(issueResId)
        applyOnView {
            showIssueText(subcategoryResId)
            hideKeyboard()
        }

        // Resetting happens before any deposit options load, so the date, amount, transaction and
        // files from a previous issue don't carry over.
        resetDependentFields()

        if (requiresDepositOptions(subcategoryResId)) {
            loadDepositOptions()
        }

        // Both card and deposit issues get the hint; a deposit issue also gets clearFields below.
        if (isCardRelated(subcategoryResId)) {
            applyOnView {
                showHintText(issueResId)
            }
        }

        if (isDepositIssue(subcategoryResId)) {
            applyOnView { clearFields() }
        }
        if (isExtraNoteIssue(subcategoryResId)) {
            applyOnView { hideIssueHint() }
        }

        applyOnView {
            setPrimaryButtonText(labelResFor(issueResId))
        }

    }

    /**
     * Hides deposit options, resets the dependent fields, then loads this category's issues
     * filtered by isCategoryEnabled.
     */
    override fun showCategoryTitle(categoryResId: Int) {
        applyOnView {
            hideDepositOptions()
            showCategory(categoryResId)
            hideKeyboard()
        }
        resetDependentFields()
        loadCategories(categoryResId)
    }

    /**
     * Shows loading, resets, marks the option, then fetches the transaction history for its id.
     * The private showTransactions hides loading on success.
     */
    override fun showDepositOption(depositOptionUiModel: DepositOptionUiModel) {
        applyOnView { showLoading() }
        resetDependentFields()
        applyOnView {
            showSelectedDeposit(depositOptionUiModel.id)
        }
        launchCoroutine {
            runCatching { myCasesRepository.getTransactionHistory(depositOptionUiModel.id) }
                .onSuccess { myCaseTransactionHistoryModel -> showTransactions(myCaseTransactionHistoryModel) }
                .onFailure { handleError(it) }
        }
    }

    override fun showTransactionHistory(createMyCaseResponse: List<MyCaseTransactionHistoryModel>) {
        applyOnView { showTransactionList(createMyCaseResponse) }
    }

    override fun showCaseSummary(caseModel: CreateCaseFormData?) {
        // A null model returns before loading is shown, so nothing happens.
        caseModel ?: return
        applyOnView { showLoading() }
        // The attachments subcategory is recognised by comparing localized text. A match hands the
        // model to the view's showCase, and any other subcategory is created straight through the
        // repository.
        if (caseModel.subcategory == resources.getString(ContactUsStrings.subcategoryWithAttachments))
            submitCaseModel(caseModel)
        else
            createMyCaseWithoutUpload(caseModel)
    }

    override fun onUploadFileClicked() {
        applyOnView { showUploadDialog() }
    }

    override fun showFileUploadError() {
        applyOnView {
            hideLoading()
            showGeneralError()
        }
    }

    override fun onConfirmationDeclined() {
        applyOnView { hideDepositOptions() }
    }

    override fun showCaseModel(caseModel: CreateCaseFormData?) {
        // Submit is disabled first so that every early return below leaves it off.
        applyOnView { setSubmitEnabled(false) }

        // A missing category or subcategory keeps submit disabled.
        if (isIncomplete(caseModel)) return

        // A non-blank message enables submit without the date or transaction checks, while a
        // message of only spaces falls through to isComplete.
        if (hasText(caseModel?.message)) {
            applyOnView { setSubmitEnabled(true) }
            return
        }

        if (caseModel != null && isComplete(caseModel)) {
            applyOnView { setSubmitEnabled(true) }
        }
    }

    override fun showCurrency(currency: Currency?) {
        // A null currency keeps whatever hint is already shown.
        if (currency == null) return

        applyOnView {
            showCurrencyHint(
                currency,
                formatDecimal(BigDecimal.ZERO, currency.decimalPlaces)
            )
        }
    }

    /**
     * A multi-select result carries its URIs in clipData and a single pick in data. Both are read,
     * so either shape yields the full list, a data URI already in clipData once; a cancelled pick
     * with no Intent changes nothing.
     */
    override fun handleActivityResult(resultData: Intent?) {
        if (resultData == null) return

        val files: ArrayList<Uri> = ArrayList()
        resultData.clipData?.let { data ->
            for (index in 0 until data.itemCount)
                files.add(data.getItemAt(index).uri)
        }
        resultData.data?.takeIf { it !in files }?.let {
            files.add(it)
        }

        // An Intent with neither clipData nor data yields an empty list, which shows the
        // transaction selector instead of files.
        onAttachedFiles(files)
    }

    /**
     * Uploads the chosen files with the form model; the result's failedFiles decides the outcome
     * in onUploadResult.
     */
    override fun showUploadedFiles(model: CreateCaseFormData, list: List<File>) {
        launchCoroutine {
            runCatching {
                myCasesRepository.uploadFiles(
                    model,
                    list
                )
            }
                .onSuccess { response ->
                    applyOnView {
                        onUploadResult(response)
                    }
                }
                .onFailure { handleError(it) }
        }
    }

    /**
     * Shows loading, then retries with the info from a previous result. That result goes through
     * the same onUploadResult handling, so a further failure shows the retry info again.
     */
    override fun showRetryUpload(myCaseRetryUploadInfo: CaseRetryUploadInfo) {
        applyOnView { showLoading() }
        launchCoroutine {
            runCatching { myCasesRepository.retryUploadFiles(myCaseRetryUploadInfo) }
                .onSuccess { response ->
                    applyOnView {
                        onUploadResult(response)
                    }
                }
                .onFailure { handleError(it) }
        }
    }

    private fun submitCaseModel(caseModel: CreateCaseFormData) {
        applyOnView { showCase(caseModel) }
    }

    private fun showTransactions(createMyCaseResponse: List<MyCaseTransactionHistoryModel>) {
        applyOnView { hideLoading() }
        // An empty history shows showFileLimit, the same view an unexpected error gives in
        // onLoadDepositOptionsError.
        if (createMyCaseResponse.isEmpty())
            applyOnView { showFileLimit() }
        else
            applyOnView {
                showSubmitButton()
                showCaseTransactions(createMyCaseResponse)
                showProgress20()
                showDisclaimer()
            }
    }

    /**
     * On success it hides loading and shows showEmptyTransactions; a failure leaves that to
     * handleError.
     */
    private fun createMyCaseWithoutUpload(caseModel: CreateCaseFormData) {
        launchCoroutine {
            runCatching { myCasesRepository.createCase(caseModel) }
                .onSuccess {
                    applyOnView {
                        hideLoading()
                        showEmptyTransactions()
                    }
                }
                .onFailure { handleError(it) }
        }
    }

    private fun isIncomplete(caseModel: CreateCaseFormData?) =
        caseModel?.category == null || caseModel.subcategory == null

    private fun loadCategories(@StringRes categoryResourceId: Int) {
        // The list drops disabled categories. For example, categoryPin is removed when
        // session.isPinEnabled is false.
        val categories = myCasesRepository.getCategoryIds(categoryResourceId).filter { isCategoryEnabled(it) }
        applyOnView {
            showIssues(categories)
            enableSubmit()
        }
    }

    private fun hasText(message: String?) = !message.isNullOrBlank()

    private fun loadDepositOptions() {
        applyOnView { showLoading() }
        launchCoroutine {
            runCatching { myCasesRepository.getMyCasesTransactionOptions() }
                .onSuccess { depositOptions -> showDepositOptions(depositOptions) }
                .onFailure { onLoadDepositOptionsError(it) }
        }
    }

    private fun toUiModels(depositOptions: List<String>): List<DepositOptionUiModel> {
        return depositOptions.map { DepositOptionUiModel(id = it, name = depositSharedApi.getLocalizedString(it)) }
    }

    private fun onLoadDepositOptionsError(throwable: Throwable) {
        // A DataException goes to the shared error handling; any other failure hides loading and
        // shows showFileLimit.
        if (throwable is DataException) {
            handleError(throwable)
        } else {
            applyOnView {
                hideLoading()
                showFileLimit()
            }
        }
    }

    private fun showDepositOptions(depositOptions: List<String>) {
        applyOnView {
            hideLoading()
            // This call takes the mapped UI models, so it resolves to the view's method and not
            // back to this private List<String> overload.
            showDepositOptions(toUiModels(depositOptions))
            showSubmitButton()
            // Passing null clears any message left from earlier.
            showMessage(null)
        }
    }

    private fun onTransactionSelected(transaction: MyCaseTransactionHistoryModel, caseModel: CreateCaseFormData?) {
        applyOnView {
            showTransaction(transaction)
            showSuccess()
        }

        // With no caseModel, the transaction is still shown but the date check is skipped.
        caseModel?.let { updateDateValidity(transaction.creationTime, it.depositOption) }
    }

    private fun updateDateValidity(date: String?, option: String?) {
        // A missing date or option leaves the date selector and disclaimer untouched.
        date ?: return
        option ?: return

        if (isBeforeThreshold(date, option)) {
            applyOnView { showDateSelector() }
        } else {
            applyOnView { showDisclaimer() }
        }
    }

    /**
     * Returns true only when the parsed date is strictly before the option's thresholdDate. An
     * unknown option, a null parsed date or a ParseException yields false, and the exception is
     * also logged.
     */
    private fun isBeforeThreshold(date: String, optionName: String?) = try {
        findPaymentOption(optionName)?.let { paymentOption ->
            val parsedDate = parseCardApplicationDate(date)
            val parsedThresholdDate = parseCardApplicationDate(paymentOption.thresholdDate)
            parsedDate?.before(parsedThresholdDate) ?: false
        } ?: false
    } catch (e: ParseException) {
        crashReporter().logException(e)
        false
    }

    /**
     * Takes the first option whose optionName matches; a null option matches only an option with a
     * null name.
     */
    private fun findPaymentOption(option: String?) =
        myCasesRepository.getPaymentOptions().find { it.optionName == option }

    /**
     * Deposit and card issues get their own primary-button text, and every other issue gets the
     * default.
     */
    private fun labelResFor(@StringRes issueResId: Int) =
        when (issueResId) {
            ContactUsStrings.issueDeposit -> ContactUsStrings.descriptionDeposit
            ContactUsStrings.issueCard -> ContactUsStrings.descriptionCard
            else -> ContactUsStrings.descriptionDefault
        }

    private fun resetDependentFields() {
        applyOnView {
            showDate(null)
            showAmountValue(null)
            showTransaction(null)
            // Passing null here routes to showTransactionSelector, which clears the shown
            // attachments.
            onAttachedFiles(null)
            showDisclaimer()
        }
    }

    private fun onAttachedFiles(attachedFiles: List<Uri>?) {
        if (attachedFiles.isNullOrEmpty())
            applyOnView { showTransactionSelector() }
        else
            applyOnView { showSelectedFiles(attachedFiles) }
    }

    private fun isComplete(caseModel: CreateCaseFormData): Boolean {
        // A selected transaction's creationTime takes precedence over the typed transactionDate;
        // with neither, the form is incomplete.
        val contactedDate = resolveDate(caseModel) ?: return false
        // A date before the option's threshold with no files attached makes the form incomplete.
        if (isEligibleWithoutFiles(contactedDate, caseModel.depositOption, caseModel.selectedFiles))
            return false
        // Otherwise the form needs a transaction or a currency with a nonzero amount. compareTo
        // ignores scale, so 0.00 counts as zero and fails, while 0.01 passes.
        return caseModel.selectedTransaction != null
                || (caseModel.transactionCurrency != null && caseModel.transactionAmount != null && caseModel.transactionAmount?.compareTo(BigDecimal.ZERO) != 0)
    }

    private fun resolveDate(caseModel: CreateCaseFormData) =
        caseModel.selectedTransaction?.creationTime ?: caseModel.transactionDate

    private fun isDepositIssue(@StringRes issueResId: Int) =
        issueResId == categoryMapper.getSubcategoryLabelRes(ContactUsStrings.issueDeposit)

    private fun isExtraNoteIssue(@StringRes issueResId: Int) =
        issueResId == categoryMapper.getSubcategoryLabelRes(ContactUsStrings.issueExtraNote)

    /**
     * True when the date is before the option's threshold and the file list is null or empty.
     */
    private fun isEligibleWithoutFiles(contactedDate: String, depositOption: String?, selectedFiles: List<Uri>?): Boolean
        = isBeforeThreshold(contactedDate, depositOption) && (selectedFiles == null || selectedFiles.isEmpty())

    private fun requiresDepositOptions(@StringRes issueResId: Int) =
        issueResId == categoryMapper.getSubcategoryLabelRes(ContactUsStrings.issueDepositOptions)

    /**
     * Matches the card issue or the deposit issue after both are mapped to subcategory labels.
     */
    private fun isCardRelated(@StringRes issueResId: Int) =
        issueResId == categoryMapper.getSubcategoryLabelRes(ContactUsStrings.issueCard)
                || issueResId == categoryMapper.getSubcategoryLabelRes(ContactUsStrings.issueDeposit)

    private fun isCategoryEnabled(category: Int): Boolean {
        // The money-transfer category is kept only when isDebugBuild returns true, and the PIN
        // category only when PIN is enabled in the session; all others are kept.
        return when (category) {
            ContactUsStrings.categoryMoneyTransfer -> moneyTransferSharedApi.isDebugBuild()
            ContactUsStrings.categoryPin -> session.isPinEnabled
            else -> true
        }
    }

    private fun onUploadResult(caseModel: CaseRetryUploadInfo) {
        applyOnView { hideLoading() }
        // No failed files shows showEmptyTransactions; otherwise the whole info goes to
        // showRetryUploadInfo.
        if (caseModel.failedFiles.isEmpty())
            applyOnView { showEmptyTransactions() }
        else
            applyOnView { showRetryUploadInfo(caseModel) }
    }

    companion object {
        /**
         * The exact transaction-id length that showTransactionId requires before enabling submit.
         */
        private const val MAX_NON_DEPOSIT_TRANS_LENGTH = 10
    }
}
