package app.messages

/** Media attached to a message; type is the server's name for it (image, video…). */
data class Multimedia(
    val url: String,
    val type: String
)
