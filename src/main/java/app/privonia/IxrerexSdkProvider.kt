package app.privonia

import app.ixrerex.IxrerexSdkLauncher
import ixrerex.IxrerexSdkAdapter
import com.ixrerex.sdk.IxrerexSDK

class IxrerexSdkProvider {
    fun getSdkCompanion(): IxrerexSDK.Companion = IxrerexSDK.Companion

    /**
     * Wraps the companion in IxrerexSdkAdapter, exposed only as IxrerexSdkLauncher.
     */
    fun wrapSdk(sdkCompanion: IxrerexSDK.Companion): IxrerexSdkLauncher {
        return IxrerexSdkAdapter(sdkCompanion)
    }
}
