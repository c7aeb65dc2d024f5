/*
 * Reads the first number inside the braces of a regex pattern, such as 3 from the pattern \d{3,5}.
 */
package app.ui.util3

private fun Regex.extractBracedText(): String {
    val openingParenthesis: Int = pattern.indexOf("{") + 1
    val closingBraces: Int = pattern.indexOf("}")

    return if (openingParenthesis == -1 || closingBraces == -1) ""
    else pattern.substring(openingParenthesis, closingBraces)
}

/**
 * If no closing brace is found, the text is empty, toInt throws, and the result falls back to 1.
 */
fun Regex.parseFirstBracedInt(): Int {
    return extractBracedText().split(",")
        .run {
            return@run try {
                first().toInt()
            } catch (e: NumberFormatException) {
                // Falls back to 1 when the first value is not a number.
                1
            }
        }
}
