/*
 * Launches 3-D Secure screens by replacing whatever is in the caller's container with a new
 * fragment. A challenge uses ThreeDsFragment, built from the platform type and fingerprint input.
 * A redirect uses ThreeDsRedirectionFragment, built from the success and failure callback URLs.
 */
package com.fenretia.wallet.threeds.ui.start

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import authentication.PlatformType
import com.fenretia.wallet.threeds.ui.v2.ThreeDsFragment
import com.fenretia.wallet.threeds.ui.v2.redirection.ThreeDsRedirectionFragment
import threeds.DeviceFingerprintInput
import threeds.ThreeDsChallengeLauncher

class ThreeDsStartPresenterImpl : ThreeDsChallengeLauncher {
    override fun launchChallenge(
        threeDsType: PlatformType,
        deviceFingerprintInput: DeviceFingerprintInput,
        fragmentManager: FragmentManager,
        @IdRes containerViewId: Int
    ) {

        // commitNow applies the replace synchronously, so the fragment is attached by the time
        // this returns. No back-stack entry is added, so the replaced fragment is not restored.
        fragmentManager.beginTransaction()
            .replace(containerViewId, ThreeDsFragment.newInstance(threeDsType, deviceFingerprintInput))
            .commitNow()
    }

    override fun launchRedirect(
        successCallbackUrl: String,
        failureCallbackUrl: String,
        fragmentManager: FragmentManager,
        containerViewId: Int
    ) {
        // Same synchronous replace as launchChallenge, into the caller's container.
        fragmentManager.beginTransaction()
            .replace(containerViewId, ThreeDsRedirectionFragment.newInstance(successCallbackUrl, failureCallbackUrl))
            .commitNow()
    }
}
