/*
 * Being a single-method fun interface, this can be implemented by a lambda that takes an Activity.
 */
package sendmoney

import android.app.Activity

fun interface ActivityLauncher {

    fun launch(from: Activity)
}
