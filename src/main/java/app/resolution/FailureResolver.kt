/*
 * Maps two retry flags to a failure type: try-another-way wins when both are true, then try-again,
 * else FAILED.
 */
package app.resolution

import app.actions.model.PaymentFailureType

class FailureResolver {

    fun toFailureType(canTryAgain: Boolean, canTryAnotherWay: Boolean): PaymentFailureType {
        return when {
            canTryAnotherWay -> PaymentFailureType.FAILED_TRY_ANOTHER_WAY
            canTryAgain -> PaymentFailureType.FAILED_TRY_AGAIN
            else -> PaymentFailureType.FAILED
        }
    }
}
