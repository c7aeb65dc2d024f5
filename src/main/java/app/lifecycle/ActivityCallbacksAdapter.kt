/*
 * Implements the seven base activity lifecycle callbacks as no-ops. Subclasses then override only
 * what they need, as ForegroundObserver does with onActivityStarted. Being abstract, it is used
 * only through such subclasses.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ActivityCallbacksAdapter : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
