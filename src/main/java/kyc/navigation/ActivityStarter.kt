/*
 * Abstracts launching a screen from a caller-supplied Activity.
 */
package kyc.navigation

import android.app.Activity

interface ActivityStarter {
    fun start(activity: Activity)
}
