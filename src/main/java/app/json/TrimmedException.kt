/*
 * Exception whose reported stack trace is a fixed array given at construction.
 */
package app.json

internal class TrimmedException(
    message: String,
    private val trimmedStackTrace: Array<StackTraceElement>
) : Exception(message) {
    override fun getStackTrace(): Array<StackTraceElement> = trimmedStackTrace
}
