/*
 * Exposes a DepositContext; DepositSessionManager starts a deposit session from any activity
 * implementing it.
 */
package com.fenretia.wallet.deposit.ui

import deposit.DepositContext

interface DepositContextProvider {
    val depositContext: DepositContext
}
