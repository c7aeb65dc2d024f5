/*
 * Converts a failure into an IntegrityErrorCode from the status code of a Google Play services
 * ApiException.
 */
package mapper.status

import app.auth2.IntegrityErrorCode
import com.google.android.gms.common.api.ApiException

class ApiErrorMapper {
	fun map(exception: Throwable): IntegrityErrorCode {
		// Any throwable that is not an ApiException maps to UNKNOWN without looking at its status.
		if (exception !is ApiException) {
			return IntegrityErrorCode.UNKNOWN
		}

		// Codes are matched exactly against the listed values. For example, 0 gives NO_ERROR, -3
		// gives NETWORK_ERROR, and an unlisted code such as -18 or -99 falls to UNKNOWN.
		return when (exception.statusCode) {
			0 -> IntegrityErrorCode.NO_ERROR
			-1 -> IntegrityErrorCode.API_NOT_AVAILABLE
			-2 -> IntegrityErrorCode.PLAY_STORE_NOT_FOUND
			-3 -> IntegrityErrorCode.NETWORK_ERROR
			-4 -> IntegrityErrorCode.PLAY_STORE_ACCOUNT_NOT_FOUND
			-5 -> IntegrityErrorCode.APP_NOT_INSTALLED
			-6 -> IntegrityErrorCode.PLAY_SERVICES_NOT_FOUND
			-7 -> IntegrityErrorCode.APP_UID_MISMATCH
			-8 -> IntegrityErrorCode.TOO_MANY_REQUESTS
			-9 -> IntegrityErrorCode.CANNOT_BIND_TO_SERVICE
			-10 -> IntegrityErrorCode.NONCE_TOO_SHORT
			-11 -> IntegrityErrorCode.NONCE_TOO_LONG
			-12 -> IntegrityErrorCode.GOOGLE_SERVER_UNAVAILABLE
			-13 -> IntegrityErrorCode.NONCE_IS_NOT_BASE64
			-14 -> IntegrityErrorCode.PLAY_STORE_VERSION_OUTDATED
			-15 -> IntegrityErrorCode.PLAY_SERVICES_VERSION_OUTDATED
			-16 -> IntegrityErrorCode.CLOUD_PROJECT_NUMBER_IS_INVALID
			-17 -> IntegrityErrorCode.CLIENT_TRANSIENT_ERROR
			-100 -> IntegrityErrorCode.INTERNAL_ERROR
			else -> IntegrityErrorCode.UNKNOWN
		}
	}
}
