package app.messaging

/**
 * Trims this string and title-cases each whitespace-separated word (first letter title case,
 * remaining letters lowercase), joining the words with single spaces.
 */
fun String.toTitleCase(): String {
    // Example: "  hELLO   wORLD " becomes "Hello World"; an empty or blank string gives "".
    return trim()
        .split(Regex("\\s+"))
        .joinToString(" ") { word -> word.lowercase()
            .replaceFirstChar { it.titlecaseChar() } }
}
