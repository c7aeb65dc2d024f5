/*
 * Adapts the IxrerexSDK companion to the app's IxrerexSdkLauncher: availability defers to the
 * SDK's platform support check, and launching registers IxrerexResultContract so each parsed
 * result reaches the callback.
 */
package ixrerex

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import com.ixrerex.sdk.IxrerexSDK
import app.ixrerex.IxrerexInput
import app.ixrerex.IxrerexSdkLauncher
import app.ixrerex.IxrerexSdkResult

internal class IxrerexSdkAdapter(
    private val companion: IxrerexSDK.Companion
) : IxrerexSdkLauncher {

    override fun isAvailable(context: Context): Boolean {
        return companion.isSupportedPlatform(context)
    }

    override fun createLauncher(
        from: ComponentActivity,
        onResult: (IxrerexSdkResult) -> Unit
    ): ActivityResultLauncher<IxrerexInput> {
        // AndroidX requires registration before the activity is started, so call this during
        // setup.
        return from.registerForActivityResult(IxrerexResultContract(), onResult::invoke)
    }
}
