package app.apierror

/**
 * Every case keeps the raw errorBody. Unidentified carries nothing else.
 */
sealed class ApiError {
    abstract val errorBody: String
    data class Bff(override val errorBody: String, val code: String, val message: String) : ApiError()
    data class NonBff(
        override val errorBody: String,
        val error: String,
        val code: String,
        val message: String,
        val parameter: String
    ) : ApiError()

    data class Unidentified(override val errorBody: String) : ApiError()
}
