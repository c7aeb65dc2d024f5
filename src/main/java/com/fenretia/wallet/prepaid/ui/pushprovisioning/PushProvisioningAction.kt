package com.fenretia.wallet.prepaid.ui.pushprovisioning

import android.os.Parcelable
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import kotlinx.parcelize.Parcelize
import prepaidcard.ManualTokenizationConfiguration

/**
 * Parcelable so it can travel as an intent extra. Each subtype selects one wallet call.
 */
sealed class PushProvisioningAction : Parcelable {

    @Parcelize
    data class ManualTokenize(val config: ManualTokenizationConfiguration) : PushProvisioningAction()

    @Parcelize
    data class PushTokenize(
        val request: PushTokenizeRequest
    ) : PushProvisioningAction()

    /**
     * Carries no data; it starts wallet creation.
     */
    @Parcelize
    object StartProvisioningAction : PushProvisioningAction()

}
