/*
 * Hands the list of card items captured at construction to the view, which shows them as given.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView
import cardmanage.CardListItem

internal class ShowCardListAction(private val items: List<CardListItem>) : (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.showCardList(items = items)
    }
}
