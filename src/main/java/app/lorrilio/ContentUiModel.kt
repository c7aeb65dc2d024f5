package app.lorrilio

internal data class ContentUiModel(
    val name: String,
    val content: String
)
