package app.messages

import java.util.Calendar

/** A message opened from the inbox, with its full text, actions and media. */
data class MessageDetails(
    val id: String,
    val title: String,
    val type: MessageType,
    val shortText: String,
    val iconUrl: String,
    val darkIconUrl: String,
    val category: String?,
    val creationDateTime: Calendar,
    val expirationDateTime: Calendar,
    val status: String,
    val text: String,
    val actions: List<ActionDetails>,
    val multimedia: Multimedia?
) {
    /** The same fields under the names the details screen mapper reads. */
    val creationTime: Calendar get() = creationDateTime
    val expirationTime: Calendar get() = expirationDateTime
    val actionDetails: List<ActionDetails> get() = actions
    val description: String get() = text
}
