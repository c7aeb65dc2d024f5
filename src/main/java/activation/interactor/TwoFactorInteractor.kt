/*
 * Turns login events into the next LoginResult for navigation. handleLoginEvent stores the granted
 * tokens in tokenProvider and then calls requestTwoFactorStatus. That method fetches the
 * two-factor configuration and hands it to handleTwoFactorResponse, which picks the setup route.
 * checkBiometricResult and mapSecondFactorResult map the results of later screens, and a null
 * return means there is no navigation step.
 */
package activation.interactor

import app.activation.repository.UserAccountRepository
import app.auth.navigation.LoginResult
import com.fenretia.wallet.activation.data.network.model.TwoFactorConfigurationResponse
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.activation.domain.repository.TwoFactorConfigurationRepository
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupResult as BiometricResult
import cylanix.SecurePromptManager
import session.WalletAccountRepository

class TwoFactorInteractor(
    private val twoFactorConfigurationRepository: TwoFactorConfigurationRepository,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val userAccountRepository: UserAccountRepository,
    private val tokenProvider: TokenProvider,
    private val biometrics: SecurePromptManager,
) {
    private suspend fun handleTwoFactorResponse(
        tfcResponse: TwoFactorConfigurationResponse,
        email: String,
    ): LoginResult {
        currentWalletAccountRepository.getWalletAccount()
        // Branches are tried in order, so the first match wins. The nullable flags are compared
        // with == true or != true, which treats null as false. Example: for an unknown email with
        // no resilience flag and biometrics available, the result is fingerprint enrollment even
        // when shouldSetPin is true, and that flag is passed on as shouldSetupPin.
        return when {
            !userAccountRepository.existsByEmail(email) &&
                    tfcResponse.isResilienceExperience != true &&
                    biometrics.isAvailable() ->
                LoginResult.EnableLoginWithFingerprint(email, tfcResponse.hasScaMethodsRequired(), shouldSetupPin = tfcResponse.shouldSetPin == true)

            // A null or false shouldSetPin skips this branch and the next one, so the flow ends in
            // the PIN-login route.
            tfcResponse.shouldSetPin == true &&
                    tfcResponse.isResilienceExperience != true ->
                LoginResult.FirstTimeSetupPin(email, tfcResponse.hasScaMethodsRequired(), isFingerprintEnabled = false)

            // When the resilience flag is on and a PIN is required, no setup screen is chosen and
            // Idle is returned.
            tfcResponse.shouldSetPin == true &&
                    tfcResponse.isResilienceExperience == true ->
                LoginResult.Idle

            else ->
                LoginResult.EnableLoginWithPin(email, tfcResponse.hasScaMethodsRequired(), isFingerprintEnabled = false)
        }
    }

    fun checkBiometricResult(
        result: BiometricResult,
    ): LoginResult? {
        // Without an email there is nothing to route, so no result is produced.
        val email = result.email ?: return null
        // Any variant other than Success counts as fingerprint not set up, yet the flow still goes
        // on to a PIN step.
        val isFingerprintSetup = result is BiometricResult.Success

        return when {
            result.shouldSetPin -> LoginResult.FirstTimeSetupPin(email, result.shouldSetSca, isFingerprintSetup)
            else -> LoginResult.EnableLoginWithPin(email, result.shouldSetSca, isFingerprintSetup)
        }
    }

    /**
     * Both result types share the simple name LoginResult, so the screen's type is written out in
     * full. Every result other than Success yields null.
     */
    fun mapSecondFactorResult(
        result: com.fenretia.wallet.activation.ui.login.LoginResult,
    ): LoginResult? {
        return when (result) {
            is com.fenretia.wallet.activation.ui.login.LoginResult.Success -> {
                if (result.isScaRequired) {
                    LoginResult.SetupScaMethod(3467)
                } else {
                    LoginResult.StartInitialAppScreenAfterLogin
                }
            }
            else -> null
        }
    }

    suspend fun requestTwoFactorStatus(
        email: String,
    ): LoginResult? {
        val tfcResponse = twoFactorConfigurationRepository.fetchConfiguration("ALL")
        return handleTwoFactorResponse(tfcResponse, email)
    }

    suspend fun handleLoginEvent(
        previousLoginEvent: LoginResult,
        email: String
    ): LoginResult? {
        // On a granted token, both tokens and the access token's expiry are stored before the
        // configuration request. Any other event is returned unchanged.
        return when (previousLoginEvent) {
            is LoginResult.AccessTokenGranted -> {
                tokenProvider.accessToken = previousLoginEvent.response.accessToken
                tokenProvider.accessTokenExpiryTime = previousLoginEvent.response.expiresIn
                tokenProvider.refreshToken = previousLoginEvent.response.refreshToken
                requestTwoFactorStatus(email)
            }

            else -> previousLoginEvent
        }
    }
}
