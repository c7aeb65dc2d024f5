/*
 * Carries only a registration id as the reminder's notification parameters.
 */
package notifications.templates

data class UsuReminderParams(val registrationId: String)
