/*
 * Turns a gambling block status response into a GamblingBlockUiModel, which has a checked flag and
 * an optional localized message. toUiModel picks one of the three state builders from the response
 * state. Callers can also use the builders directly.
 */
package app.risk.ui

import android.content.res.Resources
import app.kyc.model.AccountStatus2 as GamblingBlockState
import app.resources3.ResourceIds
import app.verification.ui.GamblingBlockUiModel
import com.fenretia.wallet.risk.data.network.model.GamblingBlockStatusResponse

class GamblingBlockStatusMapper(private val resources: Resources) {

    fun disabledState(): GamblingBlockUiModel =
    GamblingBlockUiModel(isChecked = false, message = null)

    fun blockedState(): GamblingBlockUiModel =
        GamblingBlockUiModel(
            isChecked = true,
            message = resources.getString(ResourceIds.gamblingBlockActiveMessage),
        )

    /**
     * checkNotNull throws IllegalStateException when the hours are null. The hours fill the format
     * argument of the pending message, and the toggle stays unchecked.
     */
    fun pendingBlockState(blockedForHoursLeft: Int?): GamblingBlockUiModel =
        GamblingBlockUiModel(
            isChecked = false,
            message = resources.getString(ResourceIds.gamblingBlockPendingMessage, checkNotNull(blockedForHoursLeft)),
        )

    fun toUiModel(response: GamblingBlockStatusResponse): GamblingBlockUiModel =
        when (response.state) {
            GamblingBlockState.ACTIVE -> blockedState()
            GamblingBlockState.INACTIVE -> disabledState()
            GamblingBlockState.PENDING_DEACTIVATION ->
                pendingBlockState(
                    blockedForHoursLeft = response.blockedForHoursLeft,
                )
            // error throws IllegalStateException, so an UNKNOWN state fails the call instead of
            // returning a model.
            GamblingBlockState.UNKNOWN -> error("Unknown gambling block state")
        }
}
