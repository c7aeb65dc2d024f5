package app.messages

/** One page of the inbox: the messages and the total count the server reports. */
data class MessageList(
    val numberOfMessages: Int,
    val messages: List<MessageItem>
)
