package com.fenretia.wallet.deposit.ui

import depositoption.NextBestAction

/**
 * DepositFlowView extends this, so every flow view must handle it.
 */
interface NextBestActionListener {
    fun onNextBestAction(nextBestAction: NextBestAction)
}
