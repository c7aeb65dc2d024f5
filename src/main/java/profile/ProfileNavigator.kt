/*
 * Navigation contract whose single method launches from a supplied Activity.
 */
package profile

import android.app.Activity

interface ProfileNavigator {
    fun launchFrom(from: Activity)
}
