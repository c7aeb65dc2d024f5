/*
 * Nests a GlobalContext inside a request context; with builds both layers from one SystemContext.
 */
package com.fenretia.chatbot.model.context

data class RequestContext(
    val global: GlobalContext
) {

    companion object {
        fun with(systemContext: SystemContext): RequestContext {
            return RequestContext(
                GlobalContext(systemContext)
            )
        }
    }
}
