/*
 * Forwards every activity pause and resume to Adjust, so its session tracking follows whichever
 * activity is in the foreground.
 */
package com.solvibex.skrillpayments

import android.app.Activity
import app.lifecycle.ActivityCallbacksAdapter
import com.adjust.sdk.Adjust

internal class AdjustLifecycleCallbacks : ActivityCallbacksAdapter() {

    override fun onActivityPaused(activity: Activity) = Adjust.onPause()

    override fun onActivityResumed(activity: Activity) = Adjust.onResume()
}
