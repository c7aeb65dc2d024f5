/*
 * Holds the points text, the earned spin count and a URL for spin notifications.
 */
package notifications.templates

import java.math.BigInteger

data class SpinTheWheelParams(
    val points: String,
    val earnedSpins: BigInteger,
    val url: String,
)
