package threeds

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import authentication.PlatformType

/**
 * Public contract for launching 3DS authentication challenges.
 */
interface ThreeDsChallengeLauncher {

    /**
     * Launches the 3DS challenge for the specified 3DS type.
     */
    fun launchChallenge(
        threeDsType: PlatformType,
        deviceFingerprintInput: DeviceFingerprintInput,
        fragmentManager: FragmentManager,
        @IdRes containerViewId: Int,
    )

    /**
     * Launches the redirect challenge with the given success and failure callback URLs.
     */
    fun launchRedirect(
        successCallbackUrl: String,
        failureCallbackUrl: String,
        fragmentManager: FragmentManager,
        @IdRes containerViewId: Int,
    )
}
