/*
 * Holds whether a support case is open, along with the call and message waiting times.
 */
package app.helpcenter4

data class AdditionalSupportInfo(
    val hasActiveSupportCase: Boolean,
    val callUsWaitingTime: Int,
    val messageUsWaitingTime: Int
)
