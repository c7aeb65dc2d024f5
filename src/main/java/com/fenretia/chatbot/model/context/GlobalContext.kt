/*
 * Holds one SystemContext as the only value of the global context.
 */
package com.fenretia.chatbot.model.context

data class GlobalContext(
    val system: SystemContext
)
