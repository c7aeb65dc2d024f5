/*
 * Suspends while emitting a value into the given shared flow.
 */
package com.fenretia.chatbot.internal.viewmodel

import kotlinx.coroutines.flow.MutableSharedFlow

private suspend fun <T> emitValue(
    flow: MutableSharedFlow<T>,
    value: T
) {
    flow.emit(value)
}
