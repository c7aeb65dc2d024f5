/*
 * Lists four upload outcomes: Success and Pending carry nothing, Failure carries the deposit, and
 * Unknown carries an integer result code.
 */
package com.fenretia.wallet.deposit.ui.apm.multibanco

import deposit6.DepositFundsUpload

sealed class UploadResult {
    data object Success : UploadResult()
    data class Failure(val depositFundsUpload: DepositFundsUpload) : UploadResult()
    data object Pending : UploadResult()
    data class Unknown(val resultCode: Int) : UploadResult()
}
