package com.fenretia.wallet.deposit.ui

import com.fenretia.wallet.withdraw.data.network.model.NextBestAction
/**
 * DepositFlowView extends this, so every flow view must handle it.
 */
interface NextBestActionListener {
    fun onNextBestAction(nextBestAction: NextBestAction)
}
