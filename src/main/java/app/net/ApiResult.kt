/*
 * Represents an outcome as either Success with data or Failure with an error.
 */
package app.net

sealed class ApiResult<out T, out E> {
    data class Success<T>(val data: T) : ApiResult<T, Nothing>()
    data class Failure<E>(val error: E) : ApiResult<Nothing, E>()
}
