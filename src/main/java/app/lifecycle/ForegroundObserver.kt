/*
 * Records the most recently started activity through activity lifecycle callbacks. It hands that
 * activity to the listener when its owner lifecycle starts. register must be called for activities
 * to be recorded, and the observer must also be added to a lifecycle for onStart and onStop to
 * run.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ForegroundObserver : DefaultLifecycleObserver {

    private var listener: ForegroundCallback? = null
    private var activity: Activity? = null

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : ActivityCallbacksAdapter() {
            override fun onActivityStarted(activity: Activity) {
                setActivity(activity)
            }
        })
    }

    fun setListener(listener: ForegroundCallback?) {
        this.listener = listener
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    override fun onStart(owner: LifecycleOwner) {
        listener?.onStarted(activity)
        // Cleared after each delivery, so a later start with no newly started activity passes null
        // rather than a stale one.
        activity = null
    }

    override fun onStop(owner: LifecycleOwner) {
        listener?.onStopped()
    }
}
