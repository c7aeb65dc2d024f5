/*
 * Converts a network QuariRixResponse into the UI layer's question category and display model,
 * reporting missing fields to the crash tracker instead of failing.
 */
package com.fenretia.wallet.risk.ui.quaririx.mapper

import analytics.Logger2
import com.fenretia.wallet.risk.data.network.model.QuariRixResponse
import com.fenretia.wallet.risk.ui.quaririx.QuaririxQuestionsState.QuestionsState.QuestionType
import quaririx.ui.QuaririxUiModel

class QuaririxMapper(private val crashTracker: Logger2) {
    fun toQuestionType(quariRixResponse: QuariRixResponse): QuestionType {
        // Only the exact upper-case strings match; any other value, including a lower-case one or
        // null, falls to Unknown.
        return when (quariRixResponse.questionsType) {
            "PERSONAL" -> QuestionType.Personal
            "ESCALATION" -> QuestionType.Escalation
            else -> QuestionType.Unknown
        }
    }

    fun toUiModel(quariRixResponse: QuariRixResponse): QuaririxUiModel {
        // Each null field is logged as its own error and replaced by an empty default, so a
        // response missing all three yields three reports and a model of empty strings and an
        // empty list.
        val status = quariRixResponse.status ?: run {
            crashTracker.logError(IllegalArgumentException("Quaririx status is null"))
            ""
        }
        val questions = quariRixResponse.questions ?: run {
            crashTracker.logError(IllegalArgumentException("Quaririx questions are null"))
            listOf()
        }
        val providerSessionId = quariRixResponse.providerSessionId ?: run {
            crashTracker.logError(IllegalArgumentException("Quaririx providerSessionId is null"))
            ""
        }

        return QuaririxUiModel(status, questions, providerSessionId)
    }

    companion object
}
