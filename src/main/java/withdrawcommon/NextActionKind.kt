package withdrawcommon

/**
 * Key of a next-best-action the server offers after a failed withdraw; UNKNOWN is the
 * fallback NextBestActionKeyConverter reads for values this app does not know.
 */
enum class NextActionKind {
    TRY_AGAIN,
    GO_HOME,
    TRY_ANOTHER_OPTION,
    UNKNOWN
}
