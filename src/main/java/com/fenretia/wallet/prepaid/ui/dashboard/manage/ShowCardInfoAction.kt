/*
 * Opens a card-info dialog on the view from a CardStatusModel, resolving its text through the
 * presenter.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView
import cardmodel.CardStatusModel
import resources.DialogStyle
import resources.ManageStrings

internal class ShowCardInfoAction(private val uiModel: CardStatusModel, private val presenter: PrepaidCardManagePresenter) : (PrepaidCardManageView) -> Unit {

    /**
     * Inside with(presenter), resources is read through the presenter, so the subtitle id and the
     * formatted card number become strings, while the title and icon are passed on unchanged.
     */
    override fun invoke(view: PrepaidCardManageView) { with(presenter) {
        view.showCardInfo(
            title = uiModel.titleRes,
            subtitle = resources.getString(uiModel.subtitle),
            image = uiModel.icon,
            style = DialogStyle.cardInfoStyle,
            number = resources.getString(ManageStrings.cardNumberFormat, uiModel.number),
            flag = uiModel.flag
        )
    }}
}
