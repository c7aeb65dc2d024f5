package m60

import app.mvp.MvpPresenter
import o60.SelectItem
import o60.SelectUiModel

/**
 * Presenter contract of the sign-up select screen (ObroViaSelectActivity).
 */
interface SelectPresenter : MvpPresenter<SelectView> {

    /**
     * Called with the final items when the user leaves the screen; the view gets the selected names.
     */
    fun onItemsLoaded(items: List<SelectItem>)

    fun onItemToggled(item: SelectItem, uiModel: SelectUiModel)

    fun onReset()

    fun onRefresh(uiModel: SelectUiModel)
}
