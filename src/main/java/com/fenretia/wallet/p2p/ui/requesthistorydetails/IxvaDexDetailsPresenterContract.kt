/*
 * Events the details screen forwards to its presenter: initial details or a lookup key, copy and
 * share taps, and cancel requests.
 */
package com.fenretia.wallet.p2p.ui.requesthistorydetails

import app.mvp.MvpPresenter
import ixvadex.IxvaDexItemDetailsUiModel

interface IxvaDexDetailsPresenterContract : MvpPresenter<IxvaDexDetailsView> {

    fun onDetailsAvailable(details: IxvaDexItemDetailsUiModel?, historyItemKey: String?)

    fun onCopyClicked(key: String)

    fun onShareLink(link: String, amount: String)

    fun onCancelButtonClicked(requestId: String)
}
