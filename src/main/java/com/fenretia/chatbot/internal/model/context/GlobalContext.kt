/*
 * Holds the SystemContext as the global part of a request's context.
 */
package com.fenretia.chatbot.internal.model.context

data class GlobalContext(val system: SystemContext)
