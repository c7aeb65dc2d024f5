/*
 * States a question flow can reach: questions to show with their category, or one of three fixed
 * outcomes that carry no data.
 */
package com.fenretia.wallet.risk.ui.quaririx

import quaririx.ui.QuaririxUiModel

sealed interface QuaririxQuestionsState {
    data class QuestionsState(val quaririxUiModel: QuaririxUiModel, val type: QuestionType) : QuaririxQuestionsState {
        enum class QuestionType {
            Personal,
            Escalation,
            Unknown
        }

        override fun toString(): String {
            return "Questions(quaririxUiModel=$quaririxUiModel, type=$type)"
        }
    }

    /**
     * As a singleton object this equals only itself, so a fixed hashCode stays consistent with
     * equals; the same holds for the other objects here.
     */
    object SuccessState : QuaririxQuestionsState {
        override fun hashCode(): Int {
            return -1555292500
        }

        override fun toString(): String {
            return "Success"
        }
    }

    object SmtSuccessState : QuaririxQuestionsState {
        override fun hashCode(): Int {
            return 653817344
        }

        override fun toString(): String {
            return "SmtSuccess"
        }
    }

    object FailedState : QuaririxQuestionsState {
        override fun hashCode(): Int {
            return 113556596
        }

        override fun toString(): String {
            return "Failed"
        }
    }
}
