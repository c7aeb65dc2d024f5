/*
 * Models an error response as one of three shapes, and every shape keeps the raw error body text.
 */
package app.apierror

sealed class ApiError {
    abstract val errorBody: String
    data class BffApiError(override val errorBody: String, val code: String, val message: String) : ApiError()
    data class NonBffApiError(
        override val errorBody: String,
        val error: String,
        val code: String,
        val message: String,
        val parameter: String
    ) : ApiError()

    /**
     * Carries only the raw body, with no parsed fields.
     */
    data class UnidentifiedApiError(override val errorBody: String) : ApiError()
}
