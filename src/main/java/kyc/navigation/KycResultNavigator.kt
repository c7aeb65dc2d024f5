/*
 * Handles the end of a KYC flow from an Activity: finishing with a result, restarting, handling
 * result codes, and supplying AndroidX result contracts for KYC and search.
 */
package kyc.navigation

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContract
import app.limits.model.LimitChangeType
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import kyc2.KycConfiguration

interface KycResultNavigator {
    fun finishWithResult(activity: Activity)
    fun restartKyc(activity: Activity)
    fun handleKycResult(activity: Activity, flagActivityForwardResult: Int, result: Int)
    fun getKycResultContract(): ActivityResultContract<KycConfiguration, KycActivityResult>
    fun getSearchResultContract(): ActivityResultContract<Unit, LimitChangeType>
}
