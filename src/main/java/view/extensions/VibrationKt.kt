/*
 * Runs one vibration of the given number of milliseconds at the device's default strength, picking
 * the vibrator API by platform level. Does nothing when no vibrator service is returned.
 */
package view.extensions

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

fun Context.vibrate2(duration: Long = 50L) {
    // From Android 12 the vibrator comes from VibratorManager; older levels read VIBRATOR_SERVICE
    // directly.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        val vibratorManager = this.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
        vibratorManager?.defaultVibrator?.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (vibrator != null) {
            // VibrationEffect exists only from Android 8, so earlier devices use the deprecated
            // vibrate call that takes just a duration.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(duration)
            }
        }
    }
}
