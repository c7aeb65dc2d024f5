/*
 * Closed set of SCA outcomes, where a when over it must cover all five cases.
 */
package activation.sca

import com.fenretia.wallet.activation.api.model.ScaEvent

sealed interface ScaResult2 {

    /**
     * Only outcome carrying data, and both the event and the code may be null.
     */
    data class Success(
        val scaEvent: ScaEvent?,
        val code: String?
    ) : ScaResult2

    data object Canceled : ScaResult2

    data object Failure : ScaResult2

    data object Unknown : ScaResult2

    data object MultipleAttempts : ScaResult2
}
