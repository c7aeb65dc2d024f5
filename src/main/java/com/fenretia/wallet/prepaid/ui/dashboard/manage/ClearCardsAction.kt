/*
 * A stateless view action whose only effect is calling reset on the view it receives.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView

internal object ClearCardsAction : (PrepaidCardManageView) -> Unit {
    override fun invoke(view: PrepaidCardManageView): Unit = view.reset()
}
