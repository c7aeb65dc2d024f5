/*
 * Builds the origin request for a message call: a deep link is labelled as a push notification,
 * anything else as the message center.
 */
package com.fenretia.wallet.messagecenter.data.network.mapper

import com.fenretia.wallet.messagecenter.data.network.model.MessageOriginRequest

class MessageOriginRequestMapper {

    companion object {
        private const val PUSH_NOTIFICATION = "Push notification"
        private const val MESSAGE_CENTER = "Message center"
    }

    fun createOriginRequest(isDeepLink : Boolean) : MessageOriginRequest {
       return if (isDeepLink){
           MessageOriginRequest(PUSH_NOTIFICATION)
       }else{
           MessageOriginRequest(MESSAGE_CENTER)
       }
    }
}
