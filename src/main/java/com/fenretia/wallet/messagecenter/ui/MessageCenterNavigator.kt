/*
 * Implements MessageNavigator by starting the message center screen with the optional message id
 * as a deeplink; null shows the list.
 */
package com.fenretia.wallet.messagecenter.ui

import android.app.Activity
import app.messages3.MessageNavigator

class MessageCenterNavigator(private val companion: MessageCenterActivity.Companion) :
    MessageNavigator {

    override fun openMessage(from: Activity, messageId: String?) {
        companion.start(
            from = from,
            deeplinkMessageId = messageId
        )
    }

}
