/*
 * Holds message text with an optional payload that defaults to null.
 */
package chatbot

data class ComplexMessage(val text: String, val payload: String? = null)
