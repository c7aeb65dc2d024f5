/*
 * Contract for opening a single message screen from a given activity.
 */
package app.messages3

import android.app.Activity

interface MessageNavigator {

    fun openMessage(from: Activity, messageId: String?)
}
