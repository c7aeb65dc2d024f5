/*
 * Two-value outcome of a verification; both are singletons with fixed hashCodes, and SuccessResult
 * prints the same text as QuaririxQuestionsState.SuccessState.
 */
package com.fenretia.wallet.risk.ui.quaririx

sealed interface QuaririxVerificationResult {
    object SuccessResult : QuaririxVerificationResult {
        override fun hashCode(): Int {
            return 1232233142
        }

        override fun toString(): String {
            return "Success"
        }
    }

    object FailedResult : QuaririxVerificationResult {
        override fun hashCode(): Int {
            return 203476778
        }

        override fun toString(): String {
            return "Failed"
        }
    }
}
