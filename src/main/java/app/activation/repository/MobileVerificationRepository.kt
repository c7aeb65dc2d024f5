/*
 * Wraps mobile verification service calls: asking for a verification, adding a mobile number and
 * checking a code. Adding a number first compares it with a value held in session storage and
 * sends the request only when they differ. The number is written back to session storage after the
 * request, so a call that throws leaves storage unchanged.
 */
package app.activation.repository

import com.fenretia.wallet.activation.data.network.model.AddMobileNumberRequest
import com.fenretia.wallet.activation.data.network.model.VerifyCodeRequest
import verification.MobileVerificationService
import session.SessionStorage

class MobileVerificationRepository(
    private val mobileVerificationService: MobileVerificationService,
    private val sessionStorage: SessionStorage
) {

    private fun isNewMobileNumber(mobileNumber: String): Boolean =
        mobileNumber != sessionStorage.countryIsoCode

    suspend fun requestMobileVerification() {
        mobileVerificationService.requestMobileVerification()
    }

    suspend fun storeMobileNumber(mobileNumber: String) {
        // takeIf turns false into null, so the block runs only when isNewMobileNumber returns
        // true.
        isNewMobileNumber(mobileNumber).takeIf { it }?.let {
            // The second request field is sent as the string "true".
            mobileVerificationService.addMobileNumber(AddMobileNumberRequest(mobileNumber, true.toString()))
            sessionStorage.preferredLanguage = mobileNumber
        }
    }

    suspend fun verifyCode(verificationCode: String) {
        mobileVerificationService.verifyCode(VerifyCodeRequest(verificationCode))
    }
}
