/*
 * Maps a failure to a DataException with an ErrorCode, status 0 and no details. An ApiException
 * whose status is CommonStatusCodes.NETWORK_ERROR becomes NO_CONNECTION. Every other ApiException,
 * and any other throwable, becomes UNKNOWN.
 */
package app.recaptcha

import app.errors.ErrorCode
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.fenretia.wallet.networking.model.DataException

/**
 * Translates a GMS [ApiException] to our internal format.
 */
class GmsErrorTranslator {

    fun translate(exception: Throwable): DataException {
        return when (exception) {
            is ApiException -> {
                when (exception.statusCode) {
                    CommonStatusCodes.NETWORK_ERROR -> DataException(ErrorCode.NO_CONNECTION, 0, null)
                    else -> DataException(ErrorCode.UNKNOWN, 0, null)
                }
            }
            else -> DataException(ErrorCode.UNKNOWN, 0, null)
        }
    }
}
