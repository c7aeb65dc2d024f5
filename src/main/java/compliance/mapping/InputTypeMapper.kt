/*
 * Converts a server input-type name into Android InputType flags for an input field.
 */
package compliance.mapping

import android.text.InputType

internal class InputTypeMapper {

    /**
     * Matching ignores case, so "Password" also matches. Any other name gets multi-line text with
     * sentence capitalisation.
     */
    @Suppress("LongMethod")
    fun mapInputType(inputType: String): Int = when (inputType.lowercase()) {
        "number" -> InputType.TYPE_CLASS_NUMBER
        "password" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }

}
