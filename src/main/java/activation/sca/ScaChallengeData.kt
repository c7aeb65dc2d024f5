/*
 * Parcelable value holding an email, a recipient and two event ids, so it can travel in an Android
 * Bundle or Intent.
 */
package activation.sca

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScaChallengeData(
    val email: String,
    val clientEventId: String,
    val eventId: String,
    val recipient: String
) : Parcelable
