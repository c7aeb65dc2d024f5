/*
 * Turns back presses into a flow of exit decisions: a first press emits false and opens a
 * TAP_AGAIN_TO_EXIT_INTERVAL window, and a second press inside that window emits true.
 * onBackPressed only advances the enum. The emitting and the timed reset to IDLE run inside
 * transformLatest, so they happen only while state or exitFlow is collected.
 */
package com.fenretia.wallet.utils

import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest

class BackPressProcessor(
    private val _state: MutableStateFlow<BackPressState> = MutableStateFlow(BackPressState.IDLE)
) {
    // A newer press cancels the pending reset to IDLE of the previous one.
    val state: Flow<Boolean> = _state.transformLatest { state ->
        when (state) {
            BackPressState.IDLE -> {
                Unit
            }
            BackPressState.FIRST -> {
                emit(false)
                delay(TAP_AGAIN_TO_EXIT_INTERVAL)
                this@BackPressProcessor._state.value = BackPressState.IDLE
            }
            BackPressState.SECOND -> {
                emit(true)
            }
        }
    }



    /**
     * The same flow as state, under the name most presenters read it by.
     */
    val exitFlow: Flow<Boolean> get() = state

    fun onBackPressed() {
        _state.value = _state.value.next()
    }

    enum class BackPressState {
        IDLE,
        FIRST,
        SECOND;

        fun next(): BackPressState = when (this) {
            IDLE -> FIRST
            FIRST -> SECOND
            // After an exit signal, another press starts a new window instead of emitting true
            // again.
            SECOND -> FIRST
        }
    }

    companion object {
        @VisibleForTesting
        const val TAP_AGAIN_TO_EXIT_INTERVAL = 4000L
    }

}
