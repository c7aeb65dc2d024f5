/*
 * Wraps an optional ApiError with a live-mode flag that defaults to false.
 */
package app.api

data class ErrorResponse(
    val liveMode: Boolean = false,
    val error: ApiError? = null,
)
