/*
 * Supplies no-op bodies for six lifecycle callbacks so subclasses override only what they need;
 * onActivityCreated has no body here, so every concrete subclass must implement it.
 */
package app.util2

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal abstract class ActivityCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
