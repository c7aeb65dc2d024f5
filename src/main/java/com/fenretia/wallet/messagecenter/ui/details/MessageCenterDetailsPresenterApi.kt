/*
 * Declares the four entry points the details UI calls: one when a message is bound, two for button
 * taps with their deep-link flag, and one for a chosen destination.
 */
package com.fenretia.wallet.messagecenter.ui.details

import actions.MessageAction
import actions.MessageDetailsUiModel as MessageDetails
import app.mvp.MvpPresenter

interface MessageCenterDetailsPresenterApi : MvpPresenter<MessageCenterDetailsView> {

    fun onItemBound(item: MessageDetails)
    fun onPrimaryActionClicked(
        messageDetailsUiModel: MessageDetails,
        isMessageOpenedFromDeepLink: Boolean,
    )

    fun onSecondaryActionClicked(
        messageDetailsUiModel: MessageDetails,
        isMessageOpenedFromDeepLink: Boolean,
    )

    fun onDestinationSelected(destination: MessageAction)
}
