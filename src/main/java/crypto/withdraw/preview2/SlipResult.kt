/*
 * Models each possible result of a slip as one case of a closed hierarchy, so a when over
 * SlipResult must handle every case. Each case carries a slip id and a process id, either of which
 * may be null.
 */
package crypto.withdraw.preview2

import com.fenretia.wallet.activation.api.model.ScaEvent
import com.fenretia.wallet.networking.model.DataException

/**
 * The ids are open so that each data class overrides them, which puts them into that case's
 * equals, hashCode and copy.
 */
sealed class SlipResult(
    open val slipId: Long?,
    open val processId: String?,
) {

    data class Success(
        override val slipId: Long?,
        override val processId: String?,
        val addressUrl: String?,
    ) : SlipResult(slipId, processId)

    /**
     * Failure, ConsentChallenge, Pending and Canceled default both ids to null, so they can be
     * built with no arguments.
     */
    data class Failure(
        override val slipId: Long? = null,
        override val processId: String? = null,
    ) : SlipResult(slipId, processId)

    /**
     * Keeps the DataException next to the ids so the caller can inspect it.
     */
    data class RiskFailure(
        override val slipId: Long?,
        override val processId: String?,
        val exception: DataException,
    ) : SlipResult(slipId, processId)

    data class ConsentChallenge(
        override val slipId: Long? = null,
        override val processId: String? = null,
    ) : SlipResult(slipId, processId)

    data class ScaChallenge(
        override val slipId: Long?,
        override val processId: String?,
        val scaEvent: ScaEvent,
    ) : SlipResult(slipId, processId)

    data class Submitted(
        override val slipId: Long?,
        override val processId: String?,
        val addressUrl: String?,
    ) : SlipResult(slipId, processId)

    data class Pending(
        override val slipId: Long? = null,
        override val processId: String? = null,
    ) : SlipResult(slipId, processId)

    data class Canceled(
        override val slipId: Long? = null,
        override val processId: String? = null,
    ) : SlipResult(slipId, processId)
}
