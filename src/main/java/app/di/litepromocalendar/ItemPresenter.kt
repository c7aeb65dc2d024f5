/*
 * Declares the item screen presenter's calls: initial load and item clicks.
 */
package app.di.litepromocalendar

import app.mvp.MvpPresenter
import app.rentanex.model.RentaNexItemUiModel

internal interface ItemPresenter : MvpPresenter<ItemView> {

    fun init()

    fun onItemClick(itemUiModel: RentaNexItemUiModel)
}
