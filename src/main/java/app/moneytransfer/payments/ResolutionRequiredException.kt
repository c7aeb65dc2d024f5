/*
 * Exception carrying a SendDirectResult that needs a user step; subclasses start that step from an
 * Activity and may throw SendIntentException.
 */
package app.moneytransfer.payments

import android.app.Activity
import android.content.IntentSender
import app.moneytransfer.model.SendDirectResult

abstract class ResolutionRequiredException(val sendDirectResult: SendDirectResult) : Exception() {

    @Throws(IntentSender.SendIntentException::class)
    abstract fun launchResolution(activity: Activity, requestCode: Int)
}
