/*
 * View contract that adds a request-list display to inherited progress and error handling.
 */
package com.fenretia.wallet.p2p.ui.request.allrequests

import app.auth3.ProgressErrorView
import ixvadex.IxvaDexItemUiModel

interface RequestMoneyAllRequestsView: ProgressErrorView {

    fun showRequests(items: List<IxvaDexItemUiModel>)

}
