/*
 * Outcome for results that carry no data: success, cancel or failure.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

sealed class SimpleResult {
    object Success : SimpleResult()

    object Canceled : SimpleResult()

    object Failed : SimpleResult()
}
