package moneytransfer.repository

import authentication.PlatformType
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRemoteConfig
import threeds.ThreeDsServiceFactory

class ThreeDsPlatformProvider(
    private val threeDsSharedApi: ThreeDsServiceFactory,
    private val moneyTransferRemoteConfig: MoneyTransferRemoteConfig
) : PlatformProvider {

    override fun get(): PlatformType {
        // WEB only when 3DS is available and the JS 3DS feature is on; the feature is not checked when 3DS is
        // unavailable.
        val available = threeDsSharedApi.isAvailable() && moneyTransferRemoteConfig.isSmt3dsJsEnabled()
        return if (available) PlatformType.WEB else PlatformType.MOBILE
    }
}
