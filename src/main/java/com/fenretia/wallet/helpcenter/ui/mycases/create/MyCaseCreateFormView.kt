/*
 * Defines the view contract for the case-creation form. The presenter fills categories, issues,
 * transactions, deposit options, currencies and dates, and shows selected files and upload
 * progress through these calls. It also controls the submit button, the disclaimer, and the
 * success or empty states. Values come from string resources, URIs, transaction history models and
 * BigDecimal amounts.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.create

import android.net.Uri
import androidx.annotation.StringRes
import app.cases.model.MyCaseRetryUploadInfo as CaseRetryUploadInfo
import app.cases.model.DepositOptionUiModel
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import app.auth3.ProgressErrorView
import app.helpcenter4.CreateCaseFormData
import java.math.BigDecimal

internal interface MyCaseCreateFormView : ProgressErrorView {

    fun hideIssueHint()
    /**
     * Redeclared from ProgressErrorView so that it is listed alongside this form's own calls.
     */
    override fun hideLoading()
    fun enableSubmit()

    fun hideDepositOptions()
    /**
     * Takes the retry-upload info through its import alias, CaseRetryUploadInfo.
     */
    fun showRetryUploadInfo(myCaseRetryUploadInfo: CaseRetryUploadInfo)

    fun showMessage(message: String?)

    fun showSelectedFiles(list: List<Uri>)

    fun showDateSelector()

    fun clearFields()

    fun showCaseDetails(createCaseFormData: CreateCaseFormData)

    fun showCategories(categoriesData: List<Int>)

    fun showUploadDialog()

    fun showCase(createCaseFormData: CreateCaseFormData)

    fun hideKeyboard()

    fun showSuccess()

    /**
     * Toggles the submit button both ways, whereas enableSubmit only switches it on.
     */
    fun setSubmitEnabled(enable: Boolean)

    fun showDate(date: String?)

    fun showTransactionList(createMyCaseResponse: List<MyCaseTransactionHistoryModel>)

    fun setPrimaryButtonText(@StringRes primaryButtonTextRes: Int)

    fun showTransactionSelector()
    /**
     * A null model is allowed here.
     */
    fun showTransaction(transactionHistoryModel: MyCaseTransactionHistoryModel?)

    fun showDatePickerDialog()

    fun showSelectedTransaction(transactionId: String?)
    fun showSelectedDeposit(depositOption: String)
    fun showAmountValue(amount: BigDecimal?)
    fun showCaseTransactions(createMyCaseResponse: List<MyCaseTransactionHistoryModel>)
    fun showCurrencies(currencies: List<Currency>)
    /**
     * The currency may be null while the hint text is always given.
     */
    fun showCurrencyHint(currency: Currency?, hint: String)

    /**
     * Unlike showCategories, this accepts a null list.
     */
    fun showIssues(issuesData: List<Int>?)

    fun showIssueText(@StringRes issueResId: Int)
    fun showHintText(@StringRes textResId: Int)

    fun showDepositOptions(depositOptions: List<DepositOptionUiModel>)

    fun showCategory(@StringRes categoryResId: Int)

    fun showNoTransactions()
    fun showEmptyState()
    fun showEmptyTransactions()
    fun showSubmitButton()

    fun showProgress20()

    fun showFileLimit()
    fun showDisclaimer()
    fun hideDisclaimer()
}
