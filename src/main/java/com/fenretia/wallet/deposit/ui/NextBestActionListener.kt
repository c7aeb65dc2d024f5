/*
 * Receives a chosen next-best action, typed as DepositInstrument2 under the NextBestAction alias.
 */
package com.fenretia.wallet.deposit.ui

import deposit6.DepositInstrument2 as NextBestAction
interface NextBestActionListener {
    fun onNextBestAction(nextBestAction: NextBestAction)
}
