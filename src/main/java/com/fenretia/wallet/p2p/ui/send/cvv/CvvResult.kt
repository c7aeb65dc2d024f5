/*
 * Outcome of the CVV screen: either the entered CVV or a cancellation.
 */
package com.fenretia.wallet.p2p.ui.send.cvv

sealed interface CvvResult {

    data class Success(val cvv: String) : CvvResult

    object Cancelled : CvvResult
}
