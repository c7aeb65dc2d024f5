/*
 * Three parcelable flow outcomes: complete, cancelled, or failed with a FlowError reason.
 */
package kyc.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FlowResult : Parcelable {
    @Parcelize
    data class Failed(val reason: FlowError) : FlowResult()

    @Parcelize
    data object Complete : FlowResult()

    @Parcelize
    data object Cancelled : FlowResult()
}
