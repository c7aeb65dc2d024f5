/*
 * Receives ForegroundObserver's start and stop events; the activity may be null.
 */
package app.lifecycle

import android.app.Activity

interface ForegroundCallback {

    fun onStarted(activity: Activity?)

    fun onStopped()
}
