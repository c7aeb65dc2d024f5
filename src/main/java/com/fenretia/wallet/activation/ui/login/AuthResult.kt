package com.fenretia.wallet.activation.ui.login

import com.fenretia.wallet.activation.data.network.model.AuthResponse
import com.fenretia.wallet.activation.data.network.model.TwoFactorConfigurationResponse

/**
 * A stored-account login's token response together with the two-factor configuration fetched
 * right after it.
 */
internal data class AuthResult(
    val authResponse: AuthResponse,
    val twoFactorConfiguration: TwoFactorConfigurationResponse,
) {
    fun isScaRequired(): Boolean = twoFactorConfiguration.hasScaMethodsRequired()
}
