/*
 * Wraps a 3D Secure provider. initialize must run first to create the provider from the
 * credentials, and after that the card lookup and the challenge intent calls delegate to it.
 * Parsing a challenge result goes through the factory instead of the provider, so that step needs
 * no initialization.
 */
package app.payment.auth

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import authentication.ChallengeResult2
import authentication.PlatformType
import com.fenretia.wallet.p2p.data.network.model.S3dCredentials
import threeds.FingerprintIntentProvider
import threeds.ThreeDsServiceFactory

class ThreeDsAuthenticator(
    private val context: Context,
    private val threeDsSharedApi: ThreeDsServiceFactory
) {

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var threeDsService: FingerprintIntentProvider

    fun initialize(credentials: S3dCredentials) {
        // Initializing the 3D secure library.
        threeDsService = threeDsSharedApi.createProvider(
            credentials.apiKey,
            credentials.accountId,
            PlatformType.MOBILE
        )
    }

    suspend fun lookupCard(cardBin: String): String? {
        return threeDsService.fetchDeviceData(cardBin)
    }

    suspend fun createChallengeIntent(payload: String): PendingIntent? {
        return threeDsService.buildFingerprintIntent(context, payload)
    }

    fun parseChallengeResult(data: Intent): String? {
        // Success yields its authentication id, and Failure maps to null.
        return when (val response = threeDsSharedApi.parseResult(data, PlatformType.MOBILE)) {
            is ChallengeResult2.Success -> response.authenticationId
            is ChallengeResult2.Failure -> null
        }
    }
}
