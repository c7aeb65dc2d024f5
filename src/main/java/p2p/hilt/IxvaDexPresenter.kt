/*
 * Presenter contract for a screen that shows one request-money history item and its details.
 */
package p2p.hilt

import app.mvp.MvpPresenter
import ixvadex.IxvaDexItemDetailsUiModel

interface IxvaDexPresenter : MvpPresenter<IxvaDexView> {

    fun init()

    fun onDetailsClosed()

    fun showRequestDetails(detailsUiModel: IxvaDexItemDetailsUiModel?)
}
