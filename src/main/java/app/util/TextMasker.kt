package app.util

import activityresult.ValidationUtils

class TextMaskerImpl {
    /**
     * Replaces every match of [regexStr] within the first [maskingLength] characters with [maskChar];
     * returns an empty string for blank or null input.
     */
    fun mask(
        text: String?,
        maskChar: String = "*",
        maskingLength: Int = 7,
        regexStr: String = "[0-9]",
    ): String =
        text.takeIf(ValidationUtils::isNonBlank)?.let { nonBlankInput ->
            if (nonBlankInput.length <= maskingLength) {
                // The whole input fits the window, so every matching character is masked.
                regexStr.toRegex().replace(nonBlankInput, maskChar)
            } else {
                // Example with defaults: "12345678901" becomes "*******8901"; characters past the
                // window stay unchanged.
                val substring: String =
                    nonBlankInput.substring(0, maskingLength).replace(regexStr.toRegex(), maskChar)
                substring + nonBlankInput.substring(maskingLength)
            }
        } ?: ""
}
