/*
 * Two dialog message variants, file-related and general, each holding a title and a description.
 */
package app.message

sealed class DialogValidation {
    data class FileValidation(
        val title: String, val description: String
    ) : DialogValidation()

    data class General(
        val title: String, val description: String
    ) : DialogValidation()
}
