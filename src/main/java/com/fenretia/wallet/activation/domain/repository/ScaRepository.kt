/*
 * Wraps ScaApi calls for strong customer authentication: registering and verifying a mobile
 * number, starting email or SMS challenges, verifying their OTPs, answering push login attempts
 * and sending SCA events. Each suspend method builds a request model from its arguments and awaits
 * the API. Failures from the API are not caught here and reach the caller. Two methods also write
 * to SessionStorage after their call returns, so that write happens only when the call does not
 * throw.
 */
package com.fenretia.wallet.activation.domain.repository

import activation.api.ScaApi
import com.fenretia.wallet.activation.api.model.ScaEvent
import com.fenretia.wallet.activation.data.network.model.AuthResponse
import com.fenretia.wallet.activation.data.network.model.InitializeScaChallengeRequest
import com.fenretia.wallet.activation.data.network.model.RegisterMobileNumberRequest
import com.fenretia.wallet.activation.data.network.model.ScaChallengeResponse
import com.fenretia.wallet.activation.data.network.model.VerifyMobileNumberRequest
import com.fenretia.wallet.activation.data.network.model.VerifyScaChallengeRequest
import com.fenretia.wallet.activation.data.network.model.VerifyScaLoginAttemptRequest
import session.CaptionSource
import session.SessionStorage
import java.security.SecureRandom

class ScaRepository(private val scaService: ScaApi, private val sessionStorage: SessionStorage, private val clientIdProvider:  CaptionSource) {

    suspend fun registerMobileNumber(
        mobileNumber: String,
    )  {
         scaService.registerMobileNumber(
            RegisterMobileNumberRequest(
                mobileNumber = mobileNumber

            )
        )
        sessionStorage.preferredLanguage = mobileNumber
    }

    /**
     * initializeScaChallenge and initializeScaChallengeV2 take the same arguments and build the
     * same request. They differ only in calling initializeEmailChallenge versus
     * initializeSmsChallenge.
     */
    suspend fun initializeScaChallenge(
        clientEventId: String,
        eventId: String,
    ): ScaChallengeResponse {
        return scaService.initializeEmailChallenge(
            InitializeScaChallengeRequest(
                clientEventId = clientEventId,
                eventId = eventId
            )
        )
    }

    suspend fun initializeScaChallengeV2(
        clientEventId: String,
        eventId: String,
    ): ScaChallengeResponse {
        return scaService.initializeSmsChallenge(
            InitializeScaChallengeRequest(
                clientEventId = clientEventId,
                eventId = eventId
            )
        )
    }

    /**
     * The email and SMS verify methods build identical requests apart from the endpoint and the
     * type string, OTP_EMAIL or OTP_SMS. In both, username is the email argument and clientId is a
     * fresh random string on each call. redirectId is passed to the API beside the request, not
     * inside it.
     */
    suspend fun verifyScaChallengeOtpEmail(
        email: String,
        clientEventId: String,
        eventId: String,
        otpCode: String,
        redirectId: String?,
    ): AuthResponse {
        return scaService.verifyEmailChallenge(
            request =
                VerifyScaChallengeRequest(
                    type = "OTP_EMAIL",
                    otpCode = otpCode,
                    clientEventId = clientEventId,
                    eventId = eventId,
                    username = email,
                    clientId = generateRandomString(),
                    password = clientIdProvider.getCaption(),
                ),
            redirectId = redirectId
        )
    }

    suspend fun verifyScaChallengeOtpSms(
        email: String,
        clientEventId: String,
        eventId: String,
        otpCode: String,
        redirectId: String?,
    ): AuthResponse {
        return scaService.verifySmsChallenge(
            request =
                VerifyScaChallengeRequest(
                    type = "OTP_SMS",
                    otpCode = otpCode,
                    clientEventId = clientEventId,
                    eventId = eventId,
                    username = email,
                    clientId = generateRandomString(),
                    password = clientIdProvider.getCaption(),
                ),
            redirectId = redirectId
        )
    }


    suspend fun verifyMobileNumber(
        smsCode: String,
    ) {
         scaService.verifyMobileNumber(
            request =
                VerifyMobileNumberRequest(
                    smsCode = smsCode
                )
        )
        sessionStorage.isBiometricEnabled = true
    }

    /**
     * tmxId may be null and is passed through unchanged, and no local state is touched.
     */
    suspend fun verifyScaLoginAttempt(
        eventId: String,
        challengeAccepted: Boolean,
        otpCode: String,
        tmxId: String?
    ) {
        scaService.verifyPushChallenge(
            request = VerifyScaLoginAttemptRequest(
                eventId = eventId,
                challengeAccepted = challengeAccepted,
                otpCode = otpCode,
                tmxId = tmxId
            )
        )
    }

    /**
     * submitScaEvent and recordScaEvent each hand the event straight to the API, to
     * verifyTransactionPin and verifyTransactionBiometrics respectively, and return nothing.
     */
    suspend fun submitScaEvent(
        scaEvent: ScaEvent
    ) {
        scaService.verifyTransactionPin(
            scaEvent = scaEvent
        )
    }

    suspend fun recordScaEvent(
        scaEvent: ScaEvent
    ) {
        scaService.verifyTransactionBiometrics(
            scaEvent = scaEvent
        )
    }

    companion object {
        /**
         * Builds an eight-character string in which each character is drawn uniformly from the 62
         * letters and digits by SecureRandom.nextInt. That gives 62^8, about 2.18e14, possible
         * values. A new SecureRandom is created on every call.
         */
        private fun generateRandomString(): String {
            val random = SecureRandom()
            val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
            val result = StringBuilder(8)
            for (i in 0 until 8) {
                result.append(chars[random.nextInt(chars.length)])
            }
            return result.toString()
        }
    }
}
