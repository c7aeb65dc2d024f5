/*
 * Possible outcomes of a 3-D Secure deposit step: Frictionless carries the upload, Failure carries
 * the error with optional suggested actions, and the other outcomes carry nothing.
 */
package com.fenretia.wallet.deposit.ui.threeds

import deposit6.DepositFundsUpload
import deposit6.SuggestedActions

sealed class ThreeDsResult {
    data class Frictionless(val depositFundsUpload: DepositFundsUpload) : ThreeDsResult()
    data object Success : ThreeDsResult()
    data object Canceled : ThreeDsResult()
    data object Unknown : ThreeDsResult()

    data class Failure(
        val throwable: Throwable,
        val suggestedActions: SuggestedActions?,
    ) : ThreeDsResult()
}
