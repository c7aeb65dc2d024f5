/*
 * Each time any activity resumes, asks the Play update service for the app's update info and, if
 * the install status equals a fixed value, shows an indefinite snackbar whose action calls
 * completeUpdate. Control runs from the lifecycle callback to requestUpdateInfo, then
 * promptUpdate, then showSnackbar. No state is kept between resumes, and nothing happens until
 * registerLifecycle has been called with the Application.
 */
package com.solvibex.skrillpayments.v2.ui.launcher

import android.app.Activity
import android.app.Application
import android.view.View
import app.lifecycle.ActivityCallbacksAdapter
import app.ui.util.getThemeColor
import com.google.android.material.snackbar.Snackbar
import com.solvibex.skrillpayments.R
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class AppLauncher {
    fun registerLifecycle(app: Application) {
        app.registerActivityLifecycleCallbacks(object : ActivityCallbacksAdapter() {
            // Fires on every resume of every activity, so the check repeats whenever the user
            // returns to any screen.
            override fun onActivityResumed(activity: Activity) = requestUpdateInfo(activity)
        })
    }

    private fun requestUpdateInfo(activity: Activity) {
        // A fresh manager bound to the resumed activity is created per resume, and the same
        // instance is the one later asked to complete the update.
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        // The query is asynchronous and only a success listener is attached, so a failed query
        // shows nothing.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            // status 11 makes the restart prompt appear
            if (appUpdateInfo.installStatus() == 11) {
                promptUpdate(appUpdateManager, activity)
            }
        }
    }

    private fun promptUpdate(appUpdateManager: AppUpdateManager, activity: Activity) =
        activity.findContentView()?.showSnackbar {
            appUpdateManager.completeUpdate()
        }

    /**
     * Looks up the content view on the activity first, then on the window's decor view; if both
     * are null, promptUpdate shows no snackbar.
     */
    private fun Activity.findContentView(): View? =
        findViewById(android.R.id.content) ?: window.decorView.findViewById(android.R.id.content)

    private fun View.showSnackbar(onComplete: () -> Unit) {
        Snackbar
            .make(this, R.string.launcher_update_restart_title, Snackbar.LENGTH_INDEFINITE)
            .apply {
                // Tapping the action runs onComplete, which here calls completeUpdate on the
                // manager that reported the status.
                setAction(R.string.launcher_update_restart_button) { onComplete() }
                setActionTextColor(context.getThemeColor(R.attr.colorBackgroundOverLight))
                setBackgroundTint(context.getThemeColor(R.attr.colorSurface))
                show()
            }
    }
}
