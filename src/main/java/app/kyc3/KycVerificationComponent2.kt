/*
 * Declares an injector for KycVerificationActivity and a Factory that creates it from a Context.
 */
package app.kyc3

import android.content.Context
import com.fenretia.wallet.kyc.internal.ui.KycVerificationActivity

internal interface KycVerificationComponent2 {

    fun inject(activity: KycVerificationActivity)

    interface Factory {
        fun create(
            context: Context
        ): KycVerificationComponent2
    }
}
