/*
 * Hides the loading indicator first, then shows on the view the CardInfo this action was built
 * with.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView
import app.card.info.CardInfo

internal class ShowRefreshedAction(
    private val cardInfo: CardInfo,
) : (PrepaidCardManageView) -> Unit {
    override fun invoke(view: PrepaidCardManageView) {
        view.hideLoading()
        view.showCardInfo(cardInfo)
    }
}
