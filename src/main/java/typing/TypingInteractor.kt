package typing

import app.chatbot.errors.ChatbotErrorHandler
import chatbot.LiveAgentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob

/**
 * Tells the live-agent repository when chat typing starts and ends. The first keystroke cancels
 * the live agent, and ending typing requests it. The shared typing flag makes each transition fire
 * once.
 */
class TypingInteractor(
    dispatcher: CoroutineDispatcher,
    private val liveAgentRepository: LiveAgentRepository,
    private val errorHandler: ChatbotErrorHandler
) {

    private val typingDelayMs = 5000L
    /**
     * SupervisorJob keeps one failed child from cancelling the scope and every later launch.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob(null))

    private var typing = false
    private var typingJob: Job? = null

    /**
     * Unlike stopTyping, this clears the flag without requesting the live agent.
     */
    fun cancelTyping() {
        typingJob?.cancel()
        typing = false
    }

    fun stopTyping() {
        typingJob?.cancel()
        endTyping()
    }

    fun onType() {
        if (!typing) {
            typing = true
            scope.launch {
                try {
                    liveAgentRepository.cancelLiveAgent()
                } catch (e: Throwable) {
                    errorHandler.handle(e)
                }
            }
        }
        // Every keystroke restarts the 5000 ms timer, so keys at 0 s and 3 s end typing at 8 s.
        typingJob?.cancel()
        // Typing ends on its own once no further input arrives within the delay
        typingJob = scope.launch {
            delay(typingDelayMs)
            endTyping()
        }
    }

    private fun endTyping() {
        if (typing) {
            typing = false
            scope.launch {
                try {
                    liveAgentRepository.requestLiveAgent()
                } catch (e: Throwable) {
                    errorHandler.handle(e)
                }
            }
        }
    }
}
