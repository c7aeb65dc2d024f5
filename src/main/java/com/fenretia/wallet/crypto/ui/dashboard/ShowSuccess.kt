/*
 * Takes a wallet account and, when invoked, sends the view an event whose effect is a
 * ViewEffectFailure built from that account's id.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
import wallet.model.WalletAccount
import zi.ViewEffect
import zi.ViewEffectEvent

private class ShowSuccess(
    private val account: WalletAccount
) : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.onViewEffect(ViewEffectEvent(ViewEffect.ViewEffectFailure(account.id)))
    }
}
