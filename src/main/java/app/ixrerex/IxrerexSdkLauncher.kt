package app.ixrerex

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

interface IxrerexSdkLauncher {
    fun isAvailable(context: Context): Boolean

    /**
     * Returns a launcher that takes a IxrerexInput and delivers each outcome to onResult.
     */
    fun createLauncher(
        from: ComponentActivity,
        onResult: (IxrerexSdkResult) -> Unit
    ): ActivityResultLauncher<IxrerexInput>
}
