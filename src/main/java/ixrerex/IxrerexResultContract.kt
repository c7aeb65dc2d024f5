/*
 * Builds the launch intent for IxrerexActivity, passing the input token, the configured data
 * center and the app's theme resource id as extras.
 */
package ixrerex

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import com.ixrerex.defaultui.IxrerexActivity
import com.fenretia.wallet.ixrerex.ui.IxrerexResultParser
import app.res.IxrerexConfig
import app.res.ResourceIds
import app.ixrerex.IxrerexInput
import app.ixrerex.IxrerexSdkResult

/**
 * The base contract hands the returned result to IxrerexResultParser to produce a IxrerexSdkResult.
 */
internal class IxrerexResultContract : ParsingResultContract<IxrerexInput, IxrerexSdkResult>(
    IxrerexResultParser()
) {

    /**
     * The extra keys are the activity's fully qualified name plus a suffix, and the data center is
     * sent as its name string.
     */
    override fun createIntent(context: Context, input: IxrerexInput): Intent =
        Intent(context, IxrerexActivity::class.java)
            .putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN", input.token)
            .putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_DATACENTER", IxrerexConfig.dataCenter.name)
            .putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_CUSTOM_THEME", ResourceIds.themeId)
}
