/*
 * Every Notification maps to ChatbotStrings.notificationDefault, because the when has only an else
 * branch.
 */
package view.extensions

import app.chat.res.ChatbotStrings
import notification.Notification

internal fun Notification.defaultResourceId() = when (this) {
    else -> ChatbotStrings.notificationDefault
}
