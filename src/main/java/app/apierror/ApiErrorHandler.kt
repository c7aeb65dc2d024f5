/*
 * Turns an HTTP status and a parsed error into a throwable, or null.
 */
package app.apierror

import java.io.IOException

interface ApiErrorHandler<T : Throwable> {
    @Throws(IOException::class)
    fun handleApiError(httpStatus: Int, apiError: ApiError): T?
}
