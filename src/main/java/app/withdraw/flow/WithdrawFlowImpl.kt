/*
 * Implements the withdraw entry points. start hands off to WithdrawFlowProxy, which calls back
 * into startOptions only when withdrawal is enabled. createFragment builds the dynamic form screen
 * from the given fields.
 */
package app.withdraw.flow

import android.app.Activity
import androidx.fragment.app.Fragment
import app.form.FormField
import com.fenretia.wallet.withdraw.ui.dynamicviews.DynamicViewsFragment
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerActivity
import app.withdraw.api.WithdrawFlow

class WithdrawFlowImpl (
    private val withdrawFlowProxy: WithdrawFlowProxy,
    private val dynamicViewsFragmentCompanion: DynamicViewsFragment.Companion,
    private val withdrawOptionsContainerActivityCompanion: WithdrawOptionsContainerActivity.Companion
) : WithdrawFlow {

    override fun start(from: Activity) {
        withdrawFlowProxy.startWithdraw(this, from)
    }

    override fun createFragment(dynamicFields: List<FormField>): Fragment =
        dynamicViewsFragmentCompanion.newInstance(dynamicFields)

    /**
     * The proxy calls this directly, so calling it bypasses the enabled check that start applies.
     */
    fun startOptions(from: Activity) {
        withdrawOptionsContainerActivityCompanion.start(from)
    }
}
