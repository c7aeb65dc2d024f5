package notifications.mapping

/**
 * Handed to the push-notifications repository, which calls nothing on it.
 */
class NotificationPreferencesMapper
