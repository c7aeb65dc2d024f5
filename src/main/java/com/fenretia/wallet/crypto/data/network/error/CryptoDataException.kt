/*
 * Sealed set of typed failures for crypto network calls. CryptoErrorTranslator maps API errors
 * onto these cases, so callers can match them exhaustively. Most cases carry no data; the two data
 * classes keep the decoded error body.
 */
package com.fenretia.wallet.crypto.data.network.error

import androidx.annotation.Keep

import com.fenretia.wallet.crypto.data.network.model.QuestionnaireErrorResponse
import com.fenretia.wallet.crypto.data.network.model.regulatory.response.ItalyInvalidDocumentsErrorResponse

@Keep
sealed class CryptoDataException : Exception() {

    data object TaxIdInvalidDocumentValue : CryptoDataException()
    data object ExchangeFundsBelowMinimum : CryptoDataException()
    /**
     * Holds the body that CryptoErrorTranslator decodes when a non-BFF error body mentions
     * documents.
     */
    data class ItalyInvalidDocumentValue(val error: ItalyInvalidDocumentsErrorResponse) : CryptoDataException()
    data class QuestionnaireInvalidField(val response: QuestionnaireErrorResponse) : CryptoDataException()
    data object RecurringBuyDuplicate : CryptoDataException()
    data object RecurringBuyCreateFailure : CryptoDataException()
    data object LimitOrderFiatAmountBelowMinimum : CryptoDataException()
    data object LimitOrderFiatAmountAboveMaximum : CryptoDataException()
    data object TriggersLimitReached : CryptoDataException()
    data object UserNotPermittedToWithdraw : CryptoDataException()
}
