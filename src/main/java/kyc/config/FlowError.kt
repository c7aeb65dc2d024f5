/*
 * Lists the parcelable reasons a flow can fail; PermissionDenied names a permission and
 * ServerError carries an optional message.
 */
package kyc.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FlowError : Parcelable {
    @Parcelize
    data object InternalError : FlowError()

    @Parcelize
    data object NotInitialized : FlowError()

    @Parcelize
    data class PermissionDenied(val permission: String) : FlowError()

    @Parcelize
    data object SessionExpired : FlowError()

    @Parcelize
    data class ServerError(val message: String?) : FlowError()
}
