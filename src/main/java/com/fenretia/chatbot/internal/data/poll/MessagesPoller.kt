/*
 * Polls the repository for chat messages every 3 seconds as a cold flow running on the given
 * dispatcher, sending the cached latest message id with each request. Call setSessionId before
 * collecting, because sessionId is read on every poll; stop ends the loop.
 */
package com.fenretia.chatbot.internal.data.poll

import chatbot.ChatMessageRepository
import com.fenretia.chatbot.internal.data.cache.MessagesLocalCache
import com.fenretia.chatbot.presentation.view.chat.model.Message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class MessagesPoller(
  private val repository: ChatMessageRepository,
  private val dispatcher: CoroutineDispatcher,
  private val messagesLocalCache: MessagesLocalCache,
) {
  private var running: Boolean = true
  private lateinit var sessionId: String

  fun setSessionId(sessionId: String) {
    this.sessionId = sessionId
  }

  fun start(): Flow<List<Message>> {
    running = false
    return flow {
        // The loop runs while running is false. Stop sets it to true, so polling ends at the next
        // check after the delay.
        while (!running) {
          emit(
            repository.getMessages(
              sessionId = sessionId,
              lastMessageId = messagesLocalCache.cachedMessageId
            )
          )
          delay(3000)
        }
      }
      .flowOn(dispatcher)
  }

  fun stop() {
    running = true
    dispatcher.cancel()
  }

  companion object
}
