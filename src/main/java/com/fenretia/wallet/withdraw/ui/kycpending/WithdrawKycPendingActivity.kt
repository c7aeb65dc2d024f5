/*
 * Hosts the screen driven by KycPendingPresenterContract, with Any as its view type. It centers
 * the header and content, does nothing when the page is shown, and finishes when closeScreen is
 * called.
 */
package com.fenretia.wallet.withdraw.ui.kycpending

import android.view.Gravity
import hb0.KycPendingPresenterContract
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity as MvpSimpleActivity
class WithdrawKycPendingActivity : MvpSimpleActivity<Any, KycPendingPresenterContract>() {

    override val presenterClass: Class<KycPendingPresenterContract> = KycPendingPresenterContract::class.java

    override fun getHeaderGravity(): Int = Gravity.CENTER

    override fun getContentGravity(): Int = Gravity.CENTER

    override fun onPageShown() = Unit

    override fun closeScreen() = finish()

    companion object
}
