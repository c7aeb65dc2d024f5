/*
 * DepositPurposePickerResultParser maps RESULT_OK, RESULT_CANCELED and every other code to these
 * three.
 */
package com.fenretia.wallet.p2p.ui.common.model

sealed class TransferResult {
    data class Success(val isGamblingPurpose: Boolean) : TransferResult()
    object Canceled : TransferResult()
    object Failed : TransferResult()
}
