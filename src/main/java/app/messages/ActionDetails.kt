package app.messages

/** One action button of a message: its label, web url and in-app destination. */
data class ActionDetails(
    val text: String,
    val url: String?,
    val mobileDestination: DestinationKey
)
