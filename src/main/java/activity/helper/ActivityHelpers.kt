/*
 * Passes the given activity to KycInjector.injectActivity, and throws NullPointerException when it
 * is null.
 */
package activity.helper

import android.app.Activity
import unnamed.KycInjector

fun closeActivity(activity: Activity?) = activity.closeActivityInternal()

private fun Activity?.closeActivityInternal() {
    KycInjector.injectActivity(this!!)
}
