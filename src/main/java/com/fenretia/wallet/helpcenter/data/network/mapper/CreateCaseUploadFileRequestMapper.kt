/*
 * Builds the request body for creating a case with file uploads from the form data. Transaction
 * currency, amount and date come from the selected transaction when one exists, and otherwise from
 * the values the user typed into the form.
 */
package com.fenretia.wallet.helpcenter.data.network.mapper

import com.fenretia.wallet.helpcenter.data.network.model.CreateCaseUploadFileRequest
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import app.helpcenter4.CreateCaseFormData

class CreateCaseUploadFileRequestMapper {
    fun toRequest(createCase: CreateCaseFormData): CreateCaseUploadFileRequest {
        val category = createCase.category
        val subcategory = createCase.subcategory
        // Subject combines both choices, so category "Cards" and subcategory "Lost" give "Cards -
        // Lost".
        val title = "$category - $subcategory"
        val source = createCase.depositOption
        // Uses the selected transaction's currency first; only with no selection does it fall back
        // to the id of the typed currency.
        val transactionCurrency = createCase.selectedTransaction?.currency ?: createCase.transactionCurrency?.id
        val transactionAmount = createCase.selectedTransaction?.amount ?: createCase.transactionAmount
        return CreateCaseUploadFileRequest(
            caseCategory = category,
            caseIssue = subcategory,
            subject = title,
            paymentOption = source,
            date = resolveTransactionDate(createCase.selectedTransaction, createCase.transactionDate),
            currency = transactionCurrency,
            amount = transactionAmount,
        )
    }

    /**
     * Produces an ISO-8601 UTC timestamp string for the request's date field.
     */
    private fun resolveTransactionDate(
        selectedTransaction: MyCaseTransactionHistoryModel?,
        transactionDate: String?,
    ): String {
        // A selected transaction's creationTime gets only milliseconds and a Z appended, so it
        // must already hold date and time; a typed date gets midnight UTC appended, so it must be
        // a bare date.
        return if (selectedTransaction != null) {
            "${selectedTransaction.creationTime}.000Z"
        } else {
            "$transactionDate" + "T00:00:00.000Z"
        }
    }
}
