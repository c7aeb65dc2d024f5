package app.payment2

internal object RepeatCountParser {
    // Reads the upper bound of a "\d{min,max}" quantifier inside the given pattern.
    fun parseMaxRepeat(regex: String): Int? {
        // Null when no "\d{min,max}" is present or max overflows Int; "\d{3,12}" gives 12.
        return runCatching {
            val rangeRegex = Regex("""\\d\{(\d+),(\d+)\}""")
            val matchResult = rangeRegex.find(regex)
            matchResult?.groups?.get(2)?.value?.toInt()
        }.getOrNull()
    }
}
