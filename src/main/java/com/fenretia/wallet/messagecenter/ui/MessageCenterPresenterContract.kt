/*
 * Calls the activity makes on its presenter: load-state updates with an item count, deeplink
 * handling on resume, and opening an item.
 */
package com.fenretia.wallet.messagecenter.ui

import androidx.paging.LoadState
import app.mvp.MvpPresenter

interface MessageCenterPresenterContract : MvpPresenter<MessageCenterView> {

    fun onLoadStateChanged(state: LoadState, itemCount: Int)

    fun handleDeeplink(deeplinkMessageId: String?)

    fun onItemClicked(itemId: String, isDeepLink: Boolean)
}
