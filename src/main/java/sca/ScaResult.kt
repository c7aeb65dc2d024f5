package sca

import com.fenretia.wallet.activation.api.model.ScaEvent

/**
 * The outcome of an SCA step for the crypto withdrawal confirmation.
 */
sealed class ScaResult {
    data class Challenge(val event: ScaEvent?) : ScaResult()
    data object Cancelled : ScaResult()
    data object Failed : ScaResult()
    data object Error : ScaResult()
    data object Timeout : ScaResult()
}
