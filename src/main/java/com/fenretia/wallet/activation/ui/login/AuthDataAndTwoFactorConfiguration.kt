/*
 * Pairs an authentication response with its two-factor configuration response so both travel as
 * one value.
 */
package com.fenretia.wallet.activation.ui.login

import com.fenretia.wallet.activation.data.network.model.AuthResponse
import com.fenretia.wallet.activation.data.network.model.TwoFactorConfigurationResponse

data class AuthDataAndTwoFactorConfiguration(
    val authResponse: AuthResponse,
    val twoFactorConfigurationResponse: TwoFactorConfigurationResponse
)
