/*
 * Turns API failure exceptions into chat errors by network error type. Connectivity and unknown
 * failures become Technical errors carrying the type name, unauthorized becomes Unauthorized, and
 * server or bad-request failures become Server. Each error carries the details as a string.
 */
package mapper.error

import app.failure.ApiErrorException
import app.failure.NetworkErrorType
import app.network.ChatError

class ErrorMapper {

	/**
	 * The when has no else, so every new NetworkErrorType must get a branch here.
	 */
	internal fun map(dataException: ApiErrorException): ChatError = when (dataException.type) {

		NetworkErrorType.NO_CONNECTION,
		NetworkErrorType.TIMEOUT_ERROR,
		NetworkErrorType.EMPTY_RESPONSE,
		NetworkErrorType.SSL_HANDSHAKE_ERROR,
		NetworkErrorType.UNKNOWN
			-> ChatError.Technical(dataException.type.name, dataException.details.toString())

		NetworkErrorType.UNAUTHORIZED -> ChatError.Unauthorized(dataException.details.toString())
		NetworkErrorType.SERVER_ERROR,
		NetworkErrorType.BAD_REQUEST
			-> ChatError.Server(dataException.details.toString())
	}
}
