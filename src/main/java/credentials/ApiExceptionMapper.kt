/*
 * Turns any throwable into a DataException. Only an ApiException with the one special status code
 * becomes NO_CONNECTION, and everything else becomes UNKNOWN.
 */
package credentials

import com.google.android.gms.common.api.ApiException
import network.errors.DataException
import network.errors.ErrorCode

class ApiExceptionMapper {

    fun mapException(exception: Throwable): DataException {
        return if (exception is ApiException) {
            when (exception.statusCode) {
                // Status code -3 is reported as a missing connection
                -3 -> DataException(ErrorCode.NO_CONNECTION, 0, null)
                else -> DataException(ErrorCode.UNKNOWN, 0, null)
            }
        } else {
            // A throwable that is not an ApiException has no status code to check, so it always
            // maps to UNKNOWN.
            DataException(ErrorCode.UNKNOWN, 0, null)
        }
    }

}
