/*
 * Adapts 3-D Secure components to the imported provider interface by delegating each call:
 * provider creation goes to the service factory, availability to a remote config flag, and result
 * parsing to the challenge result mapper. The gateway holds no state of its own beyond these three
 * collaborators.
 */
package app.threeds

import android.content.Intent
import authentication.ChallengeResult2
import authentication.PlatformType
import com.fenretia.wallet.threeds.domain.ThreeDsServiceFactory
import com.fenretia.wallet.threeds.domain.mapper.ThreeDsChallengeResultMapper
import com.fenretia.wallet.threeds.domain.repository.ThreeDsRemoteConfig
import threeds.FingerprintIntentProvider
import threeds.ThreeDsServiceFactory as ThreeDsServiceProvider

/**
 * The internal constructor keeps construction within this module.
 */
class ThreeDsGateway internal constructor(
    private val threeDsRemoteConfig: ThreeDsRemoteConfig,
    private val threeDsServiceFactory: ThreeDsServiceFactory,
    private val threeDsChallengeResultMapper: ThreeDsChallengeResultMapper,
) : ThreeDsServiceProvider {
    override fun createProvider(
        apiKey: String,
        accountId: String,
        type: PlatformType,
    ): FingerprintIntentProvider = threeDsServiceFactory.createService(apiKey, accountId, type)

    override fun isAvailable(): Boolean = threeDsRemoteConfig.isThreeDsWebViewEnabled()

    override fun parseResult(data: Intent, type: PlatformType): ChallengeResult2 =
        threeDsChallengeResultMapper.map(data, type)
}
