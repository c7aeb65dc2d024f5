/*
 * Chooses a captcha mode from a remote config string and fetches tokens from the captcha
 * repository, wrapping them in a DeepLinkResolution. getResult maps the config key to an
 * AccountType, then calls one of three private fetchers. Each fetcher catches any Throwable and
 * returns a Failed result tagged with its own mode instead of throwing. A Bundle carries a V2
 * token, an Enterprise token with its action name, or both in shadow mode.
 */
package com.fenretia.wallet.activation.domain.interactor

import com.fenretia.wallet.activation.data.util.RecaptchaCustomAction
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import com.fenretia.wallet.activation.domain.repository.CaptchaRepository
import activation.interactor.AccountType

class RecaptchaInteractor(
    private val activationRemoteConfig: ActivationRemoteConfig,
    private val captchaRepository: CaptchaRepository
) {
    /**
     * On success v2Token is null and action is the enum constant's name, so RESET_PASSWORD is sent
     * as "RESET_PASSWORD".
     */
    private suspend fun getEnterprise(action: RecaptchaCustomAction): DeepLinkResolution {
        return try {
            val enterpriseToken = captchaRepository.getEnterpriseToken(action)
            DeepLinkResolution.Bundle(
                v2Token = null,
                enterpriseToken = enterpriseToken,
                action = action.name,
                mode = AccountType.ENTERPRISE
            )
        } catch (e: Throwable) {
            DeepLinkResolution.Failed(e, AccountType.ENTERPRISE)
        }
    }

    /**
     * The V2 token must come first: if it throws, SHADOW fails without trying Enterprise, while an
     * Enterprise failure only drops enterpriseToken and action, so a SHADOW Failed means the V2
     * call threw.
     */
    private suspend fun getShadow(action: RecaptchaCustomAction): DeepLinkResolution {
        val v2 = try {
            captchaRepository.getRecaptchaToken()
        } catch (e: Throwable) {
            return DeepLinkResolution.Failed(e, AccountType.SHADOW)
        }

        return try {
            // If this fails, fall back to V2 without propagating Enterprise error.
            val enterprise = captchaRepository.getEnterpriseToken(action)
            DeepLinkResolution.Bundle(
                v2Token = v2,
                enterpriseToken = enterprise,
                action = action.name,
                mode = AccountType.SHADOW
            )
        } catch (e: Throwable) {
            // Fallback to V2-only when Enterprise fails
            DeepLinkResolution.Bundle(
                v2Token = v2,
                enterpriseToken = null,
                action = null,
                mode = AccountType.SHADOW
            )
        }
    }

    private suspend fun getV2(): DeepLinkResolution {
        return try {
            val v2 = captchaRepository.getRecaptchaToken()
            DeepLinkResolution.Bundle(
                v2Token = v2,
                enterpriseToken = null,
                action = null,
                mode = AccountType.V2
            )
        } catch (e: Throwable) {
            DeepLinkResolution.Failed(e, AccountType.V2)
        }
    }

    // Unknown remote config values fall back to V2
    private fun typeFromKey(key: String) = when (key) {
        "shadow" -> AccountType.SHADOW
        "enterprise" -> AccountType.ENTERPRISE
        "recaptcha_v2" -> AccountType.V2
        else -> AccountType.V2
    }

    /**
     * The config is queried on each call, and matching is case-sensitive, so "Enterprise" or an
     * empty key resolves to V2.
     */
    suspend fun getResult(action: RecaptchaCustomAction): DeepLinkResolution = when (typeFromKey(activationRemoteConfig.getRecaptchaMode())) {
        AccountType.V2 -> getV2()
        AccountType.ENTERPRISE -> getEnterprise(action)
        AccountType.SHADOW -> getShadow(action)
    }
}
