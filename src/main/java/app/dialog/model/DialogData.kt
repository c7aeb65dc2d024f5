package app.dialog.model

/**
 * Texts of a two-button alert: without negativeButtonText the dialog shows only the positive
 * button.
 */
data class DialogData(
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val negativeButtonText: String? = null
)
