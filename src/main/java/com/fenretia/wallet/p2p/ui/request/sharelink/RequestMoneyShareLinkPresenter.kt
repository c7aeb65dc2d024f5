/*
 * Presenter contract for the share-link screen, covering sharing, closing and copying, each
 * triggered by the activity.
 */
package com.fenretia.wallet.p2p.ui.request.sharelink

import app.mvp.MvpPresenter

interface RequestMoneyShareLinkPresenter : MvpPresenter<RequestMoneyShareLinkView> {

    fun shareLink(formattedAmount: String, link: String)

    fun onCloseRequested()

    fun onCopyLinkClicked()
}
