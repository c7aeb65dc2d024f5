/*
 * Internal presenter contract for the case-creation form view, visible only within its module. Its
 * methods split into user actions such as onUploadFileClicked and onConfirmationDeclined, and show
 * calls that push category, issue, amount, currency, deposit details, uploaded files and summaries
 * to the view. handleActivityResult takes data returned from another activity. Several methods
 * take a nullable CreateCaseFormData or amount, so implementations must handle null.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.create

import android.content.Intent
import androidx.annotation.StringRes
import app.cases.model.MyCaseRetryUploadInfo as CaseRetryUploadInfo
import app.cases.model.DepositOptionUiModel
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import com.fenretia.wallet.helpcenter.ui.mycases.CaseScreenEvent
import app.helpcenter4.CreateCaseFormData
import java.io.File
import app.mvp.MvpPresenter

internal interface CreateCaseContract : MvpPresenter<MyCaseCreateFormView> {
    fun init()
    fun onUploadFileClicked()
    fun showDatePicker()
    fun showUploadProgress()
    fun showRetryUpload(myCaseRetryUploadInfo: CaseRetryUploadInfo)
    fun showErrorMessage(message: String)
    fun showCaseSummary(createCaseFormData: CreateCaseFormData?)
    fun showUploadedFiles(model: CreateCaseFormData, list: List<File>)
    fun showCategoryTitle(@StringRes categoryResId: Int)
    fun showIssueTitle(@StringRes issueResId: Int)
    fun showTransactionAmount(amount: String?)
    fun showDepositDateAndOption(date: String, option: String)
    fun showTransactionId(transactionId: String)
    /**
     * The Intent is nullable, since an activity result may carry no data.
     */
    fun handleActivityResult(resultData: Intent?)
    fun showCaseModel(createCaseFormData: CreateCaseFormData?)
    fun showLoadingDialog()
    fun onConfirmationDeclined()
    fun showCreateResult(result: CaseScreenEvent, caseModel: CreateCaseFormData?)
    fun showTransactionHistory(createMyCaseResponse: List<MyCaseTransactionHistoryModel>)
    fun showFileUploadError()
    fun showCurrency(currency: Currency?)
    fun showDepositOption(depositOptionUiModel: DepositOptionUiModel)
}
