/*
 * Delivery channels that a rate alert request can list for notifications.
 */
package zennonex

enum class NotificationChannel2 { EMAIL, PUSH }
