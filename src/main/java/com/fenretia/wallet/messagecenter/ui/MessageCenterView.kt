/*
 * Calls the presenter makes on the screen: replacing the paged list, toggling the empty state,
 * opening details, plus the inherited progress and error calls.
 */
package com.fenretia.wallet.messagecenter.ui

import actions.ContentItem
import actions.MessageDetailsUiModel as MessageDetails
import androidx.paging.PagingData
import app.auth3.ProgressErrorView

interface MessageCenterView : ProgressErrorView {

    fun showMessages(items: PagingData<ContentItem>)

    fun showEmptyState()

    fun hideEmptyState()

    fun openMessageDetails(
        item: MessageDetails,
        isOpenedFromDeepLink: Boolean,
    )
}
