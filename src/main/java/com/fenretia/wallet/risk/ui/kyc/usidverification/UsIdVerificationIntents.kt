/*
 * Builds the Intents that open each screen of the US ID verification flow, each method handing off
 * to a factory on the target activity so callers never name those activities directly. The class
 * holds no state, so its methods can be called in any order.
 */
package com.fenretia.wallet.risk.ui.kyc.usidverification

import android.content.Context
import android.content.Intent
import com.fenretia.wallet.risk.ui.complianceform.ComplianceFormActivity
import com.fenretia.wallet.risk.ui.quaririx.QuariRixStartActivity
import com.fenretia.wallet.risk.ui.quaririx.occupation.QuariRixAttestFullSsnActivity
import com.fenretia.wallet.risk.ui.quaririx.occupation.QuariRixOccupationSsnActivity
import com.fenretia.wallet.risk.ui.kyc.address.KycAddressActivity
import com.fenretia.wallet.risk.ui.kyc.attestinformation.AttestInformationActivity
import com.fenretia.wallet.risk.ui.kyc.id.UsaKycActivity
import kyc2.KycConfiguration
import kyc3.KycStatus

internal class UsIdVerificationIntents {

    fun attestFullSsnIntent(context: Context): Intent = QuariRixAttestFullSsnActivity.createIntent(context)
    /**
     * Unlike its neighbours, this one uses the activity's for-result factory instead of
     * createIntent.
     */
    fun attestInformationIntent(context: Context): Intent = AttestInformationActivity.getForResultIntent(context)
    fun quaririxStartIntent(context: Context): Intent = QuariRixStartActivity.createIntent(context)
    fun occupationSsnIntent(context: Context): Intent = QuariRixOccupationSsnActivity.createIntent(context)
    /**
     * formName may be null and is passed through unchanged, so ComplianceFormActivity decides what
     * a missing name means.
     */
    fun complianceFormIntent(context: Context, formName: String?): Intent = ComplianceFormActivity.createIntentWithName(
        context,
        formName
    )

    fun kycAddressIntent(context: Context, kycStatus: KycStatus): Intent = KycAddressActivity.createIntent(
        context,
        kycStatus
    )

    fun usaKycIntent(context: Context, configuration: KycConfiguration): Intent = UsaKycActivity.createIntent(
        context,
        configuration
    )
}
