/*
 * Collects message lists for a SessionViewModel. Each list goes to the model's success handler,
 * and then a new-message notification built from the chat config is sent.
 */
package com.fenretia.chatbot.internal.viewmodel

import com.fenretia.chatbot.presentation.view.chat.model.Message
import kotlinx.coroutines.flow.FlowCollector

private class MessageCollector(
    private val model: SessionViewModel,
) : FlowCollector<List<Message>> {
    override suspend fun emit(list: List<Message>) {
        emitResponse(list)
    }

    suspend fun emitResponse(data: List<Message>) {
        with(model) {
            handleSuccessResponseFor(data)
            // Runs after the handler for every list, including empty ones.
            components.messageNotifier().notifyNewMessage(components.chatConfig().newMessageNotification())
        }
    }
}
