/*
 * Lists the three requests the push provisioning activity can carry out. They are Parcelable so
 * the contract can store them in the launch intent.
 */
package com.fenretia.wallet.prepaid.ui.pushprovisioning

import android.os.Parcelable
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import app.prepaidcard.PrepaidCardManualTokenizationConfiguration as ManualTokenizationConfiguration

sealed class PushProvisioningAction : Parcelable {

    @Parcelize
    data class ManualTokenize(val config: ManualTokenizationConfiguration) : PushProvisioningAction()

    @Parcelize
    data class PushTokenize(
        val request: @RawValue PushTokenizeRequest
    ) : PushProvisioningAction()

    @Parcelize
    object StartProvisioningAction : PushProvisioningAction()

}
