/*
 * Holds an upload-funds record and classifies its status text, ignoring case. A null status makes
 * every check false, and isPending accepts any status that contains the word rather than one that
 * equals it.
 */
package com.fenretia.wallet.deposit.domain.repository.model

import deposit6.SuggestedActions

data class UploadFundsStatus(
    val id: String? = null,
    val status: String? = null,
    val suggestedActions: SuggestedActions? = null,
) {

    companion object

    fun isProcessed(): Boolean {
        return status.equals("processed", ignoreCase = true)
    }

    fun isFailed(): Boolean {
        return status.equals("failed", ignoreCase = true)
    }

    fun isPending(): Boolean {
        return status?.contains("pending", ignoreCase = true) ?: false
    }

    fun isInProgress(): Boolean {
        return status.equals("in_progress", ignoreCase = true)
    }

}
