package authentication

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which 3-D Secure platform a challenge or fingerprint runs on: the native SDK on the device
 * (MOBILE) or the browser-based flow (WEB).
 */
@Parcelize
enum class PlatformType : Parcelable {
    MOBILE,
    WEB
}
