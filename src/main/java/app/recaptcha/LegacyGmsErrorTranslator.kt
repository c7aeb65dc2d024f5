/*
 * Maps a throwable to a DataException keyed on ErrorCode. An ApiException whose status code is the
 * literal -3 becomes NO_CONNECTION. Any other status, and any other throwable, becomes UNKNOWN.
 * The status code is always 0 and the details always null.
 */
package app.recaptcha

import app.errors.ErrorCode
import com.google.android.gms.common.api.ApiException
import com.fenretia.wallet.networking.model.DataException

/**
 * Translates a GMS [ApiException] to our internal format.
 */
class LegacyGmsErrorTranslator {

    fun translate(exception: Throwable): DataException {
        return when (exception) {
            is ApiException -> {
                when (exception.statusCode) {
                    -3 -> DataException(ErrorCode.NO_CONNECTION, 0, null)
                    else -> DataException(ErrorCode.UNKNOWN, 0, null)
                }
            }
            else -> DataException(ErrorCode.UNKNOWN, 0, null)
        }
    }
}
