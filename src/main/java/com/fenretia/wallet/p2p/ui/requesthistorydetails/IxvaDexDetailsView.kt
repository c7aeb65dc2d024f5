/*
 * Screen contract that the details presenter drives, with one call per field, label, action button
 * and expiry indicator, plus copy, share and close outputs. The showProgress and hideProgress
 * calls the presenter makes come through ProgressErrorView.
 */
package com.fenretia.wallet.p2p.ui.requesthistorydetails

import app.auth3.ProgressErrorView
import ixvadex.IxvaDexItemDetailsUiModel

interface IxvaDexDetailsView : ProgressErrorView {

    fun showDetails(details: IxvaDexItemDetailsUiModel)

    fun showAmount(amount: String)

    fun showViaLinkLabel()

    fun showPersonLabel()

    fun showCancelAction()

    fun showKey(key: String)

    fun showLinkExpiryDate(date: String)

    fun showRequestedTo(detail: String)

    fun showRequestedBy(detail: String)

    fun showRequestViaLink()

    fun showMessage(message: String)

    fun showDate(date: String)

    fun showSendAction()

    fun showDeclineAction()

    fun showLinkExpired()

    fun showShareLinkAction()

    fun showLink(link: String, amount: String)

    fun close()
}
