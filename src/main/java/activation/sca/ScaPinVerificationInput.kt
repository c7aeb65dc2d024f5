/*
 * Parcelable input pairing display and tracking strings with the ScaType to run.
 */
package activation.sca

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScaPinVerificationInput(
    val transactionInfoText: String,
    val screenStartTrackingEventName: String?,
    val scaType: ScaType,
    val pinVerificationStatusNotifierMultibindingKey: String? = null,
) : Parcelable
