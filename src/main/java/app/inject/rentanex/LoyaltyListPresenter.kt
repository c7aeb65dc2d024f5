/*
 * Declares the loyalty list screen's presenter contract: setup and item-click handling.
 */
package app.inject.rentanex

import app.mvp.MvpPresenter
import app.rentanex.model.RentaNexItemUiModel

interface LoyaltyListPresenter: MvpPresenter<LoyaltyListView> {
    fun init()
    fun onItemClicked(itemUiModel: RentaNexItemUiModel)
}
