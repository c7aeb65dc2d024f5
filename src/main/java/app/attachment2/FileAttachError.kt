/*
 * Pairs a string-resource title with a plain description text.
 */
package app.attachment2

import androidx.annotation.StringRes

data class FileAttachError(
    @StringRes val title: Int,
    val description: String
)
