/*
 * Sealed screen-data state: not yet requested, empty, loaded with a result, or failed with a
 * throwable.
 */
package com.fenretia.wallet.p2p.ui.send.amount.content

sealed class UiState<out T> {
    object InitialState : UiState<Nothing>()
    object EmptyState : UiState<Nothing>()
    data class Loaded<out T>(val result: T) : UiState<T>()
    data class Error(val throwable: Throwable) : UiState<Nothing>()
}
