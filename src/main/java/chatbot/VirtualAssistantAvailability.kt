/*
 * Declares a suspending check of virtual assistant availability for a given language.
 */
package chatbot

interface VirtualAssistantAvailability {
    suspend fun isVirtualAssistantAvailable(language: String): Boolean
}
