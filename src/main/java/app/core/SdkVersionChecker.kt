/*
 * Compares the device's API level with a required level; the annotation marks the argument as that
 * minimum for lint.
 */
package app.core

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import session.VersionChecker

class SdkVersionChecker: VersionChecker {

    @ChecksSdkIntAtLeast(parameter = 0)
    override fun isVersionSupported(requiredVersion: Int): Boolean {
        return Build.VERSION.SDK_INT >= requiredVersion
    }
}
