/*
 * Outcome of a PIN flow: success with an id, cancellation, or failure.
 */
package com.fenretia.wallet.activation.ui.login

sealed class PinResult {
    data class Success(val id: Long) : PinResult()
    object Cancelled : PinResult()
    object Failure : PinResult()
}
