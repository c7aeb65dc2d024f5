/*
 * Factory functions that build concrete ThreeDs collaborators behind their interface types. Each
 * call returns a new instance, and the module keeps no state of its own. The service and challenge
 * objects get their dependencies from the caller as parameters instead of the module holding them.
 */
package threeds.di

import android.content.Context
import app.hilt.fragment.IntentSenderLauncher
import app.hilt.fragment.IntentSenderLauncherImpl
import app.threeds.ThreeDsGateway
import com.fenretia.wallet.threeds.domain.ThreeDsServiceFactory
import com.fenretia.wallet.threeds.domain.mapper.ThreeDsChallengeResultMapper
import com.fenretia.wallet.threeds.domain.repository.ThreeDsRemoteConfig
import com.fenretia.wallet.threeds.ui.start.ThreeDsStartPresenterImpl
import threeds.DeviceFingerprintService
import threeds.ThreeDsChallengeLauncher
import threeds.ThreeDsServiceFactory as ThreeDsChallengeUseCase
import threeds.auth.ThreeDsAuthProvider

internal class ThreeDsModule {

    fun createDeviceDataCollector(): IntentSenderLauncher {
        return IntentSenderLauncherImpl()
    }

    fun createThreeDsService(context: Context, threeDsServiceFactory: ThreeDsServiceFactory): DeviceFingerprintService {
        return ThreeDsAuthProvider(context, threeDsServiceFactory)
    }

    fun createStartPresenter(): ThreeDsChallengeLauncher {
        return ThreeDsStartPresenterImpl()
    }

    /**
     * The return type is the threeds-package ThreeDsServiceFactory imported under an alias, which
     * is a different type from the domain ThreeDsServiceFactory taken as a parameter.
     */
    fun createChallengeUseCase(
        threeDsRemoteConfig: ThreeDsRemoteConfig,
        threeDsServiceFactory: ThreeDsServiceFactory,
        threeDsChallengeResultMapper: ThreeDsChallengeResultMapper
    ): ThreeDsChallengeUseCase {
        return ThreeDsGateway(threeDsRemoteConfig, threeDsServiceFactory, threeDsChallengeResultMapper)
    }

}
