/*
 * Turns 401 error responses into AccountStatusDataException values by parsing the body with Moshi
 * into an AccountStatus and choosing the first condition that matches. handleApiError is the entry
 * point and calls fromJsonOrNull, then mapAccountStatus. A null from either step means the error
 * is not one this translator recognises.
 */
package com.fenretia.wallet.activation.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler
import com.fenretia.wallet.networking.model.AccountStatus
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.EOFException

class AccountStatusErrorTranslator(
    private val moshi: Moshi
) : ApiErrorHandler<AccountStatusDataException> {

    /**
     * Builds a new adapter on each call and returns null instead of throwing when Moshi reports a
     * type mismatch or the body ends early, so a malformed body yields no mapping rather than an
     * exception.
     */
    private fun <T> fromJsonOrNull(classType: Class<T>, errorBody: String): T? {
        return try {
            moshi.adapter(classType).fromJson(errorBody)
        } catch (e: JsonDataException) {
            null
        } catch (e: EOFException) {
            null
        }
    }

    private fun AccountStatus.mapAccountStatus(): AccountStatusDataException? {
        // Branches are checked from top to bottom and the first true one wins, so a status flagged
        // as both wrong username and wrong password gives UnauthorizedWrongUsernameError. Only the
        // CHALLENGE comparison ignores case; the other strings must match exactly.
        return when {
            hasDynamicDescriptor ->
                AccountStatusDataException.UnauthorizedDynamicError(this)
            isMultipleAccountsLocked ->
                AccountStatusDataException.UnauthorizedMultipleAccountsError
            isWrongPasswordNoAttemptsLeft ->
                AccountStatusDataException.UnauthorizedMaxAttemptsError
            isWrongUsername ->
                AccountStatusDataException.UnauthorizedWrongUsernameError
            isWrongPassword ->
                AccountStatusDataException.UnauthorizedWrongPasswordError
            "CHALLENGE".equals(challenge, ignoreCase = true) ->
                AccountStatusDataException.UnauthorizedUnknownChallengeError
            "DEVICE_FAILURE" == reason ->
                AccountStatusDataException.UnauthorizedDeviceFailureError
            "SCA_CHALLENGE" == challenge ->
                AccountStatusDataException.UnauthorizedScaChallengeError(this)
            "CAPTCHA_CHALLENGE" == challenge ->
                AccountStatusDataException.UnauthorizedCaptchaChallengeError
            else ->  null
        }
    }

    override fun handleApiError(httpStatus: Int, apiError: ApiError): AccountStatusDataException? {
        // Any other status, such as 403, returns null without reading the body.
        if (httpStatus != 401) {
            return null
        }
        val accountStatus = fromJsonOrNull(AccountStatus::class.java, apiError.errorBody)
        return accountStatus?.mapAccountStatus()
    }

    companion object
}
