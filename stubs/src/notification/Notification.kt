// Stand-in for a piece of the chat SDK that its sources here lack: the notice a chat session shows beside its
// messages (an error's message), and its text for the snackbar.
package notification

sealed class Notification {
    sealed class Error : Notification() {
        data class Message(val message: String?) : Error()
    }
}

object NotificationFormatter {
    fun format(notification: Notification): String = when (notification) {
        is Notification.Error.Message -> notification.message.orEmpty()
    }
}
