/*
 * Bundles the companion objects of four activities into one value, so they can be passed around
 * together.
 */
package app.ixlafen

import com.fenretia.wallet.p2p.ui.request.amount.RequestMoneyAmountActivity
import com.fenretia.wallet.p2p.ui.request.comingsoon.RequestMoneyComingSoonActivity
import com.fenretia.wallet.p2p.ui.requestfrom.RequestFromActivity
import com.fenretia.wallet.p2p.ui.send.depositsuccess.SendMoneyDepositSuccessActivity

/**
 * As a data class, it gets equals, hashCode and copy over these four read-only companions.
 */
internal data class RequestMoneyFlowImplHolder(
    val requestMoneyAmountActivityCompanion: RequestMoneyAmountActivity.Companion,
    val requestFromActivityCompanion: RequestFromActivity.Companion,
    val requestMoneyComingSoonActivityCompanion: RequestMoneyComingSoonActivity.Companion,
    val moneyDepositSuccessActivity: SendMoneyDepositSuccessActivity.Companion
)
