/*
 * Sends a password to the validation API and reports whether the response succeeded.
 */
package app.activation.repository

import activation.api.PasswordValidationApi
import com.fenretia.wallet.activation.data.network.model.ValidatePasswordRequest

class ValidatePasswordRepository(private val validatePasswordService: PasswordValidationApi) {

    /**
     * Returns the isSuccess value of the API response.
     */
    suspend fun validatePassword(password: String): Boolean {
        return validatePasswordService.validatePassword(ValidatePasswordRequest(password)).isSuccess
    }
}
