package com.fenretia.chatbot.internal.viewmodel

/**
 * One-off UI effects of the chat session, such as showing a dialog or closing the screen.
 */
internal sealed interface SessionEffect {
    /**
     * Effects carry no data, so repeated effects of one kind are equal.
     */
    data object WarningDialog : SessionEffect
    data object ScreenClose : SessionEffect
}
