/*
 * Validates form fields reactively: each registered field id gets a shared flow of Optional
 * values, and the Builder turns each into a Boolean flow that emits false while a new value waits
 * out the debounce, then the validator's result. A newer value cancels the pending check for the
 * same field. build combines all per-field flows into validationState, which is true only when
 * every field's latest result is true. setValue pushes values into a field's flow and getValue
 * reads its replay cache. Validation runs only while validationState is collected, and combine
 * emits nothing until every field has emitted at least once.
 */
package com.fenretia.wallet.utils

import activityresult.ValidationUtils
import androidx.annotation.IdRes
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Form validator using Kotlin Flow for reactive validation.
 * Each field's validation is debounced.
 */
class FlowFormValidator private constructor(
    private val fieldFlows: Map<Int, MutableSharedFlow<out Optional<*>>>,
    val validationState: Flow<Boolean>
) {

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> getFieldFlow(@IdRes fieldResId: Int): MutableSharedFlow<Optional<T>>? {
        // Returns null for an id never registered, and T is not checked against the type the field
        // was built with.
        return fieldFlows[fieldResId] as MutableSharedFlow<Optional<T>>?
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getValue(@IdRes fieldResId: Int): T? {
        // The replay cache holds at most one element, the latest value; the result is null when
        // the id is unknown, the field was never set, or it holds an empty Optional.
        return getFieldFlow<T>(fieldResId)?.replayCache?.firstOrNull()?.orElse(null)
    }

    fun <T : Any> setValue(@IdRes fieldResId: Int, value: T?) {
        // A null value is stored as an empty Optional. With replay 1 and DROP_OLDEST, tryEmit
        // never suspends and replaces the cached value; unknown ids are ignored.
        getFieldFlow<T>(fieldResId)?.tryEmit(if (value != null) Optional.of(value) else Optional.empty())
    }


    /**
     * A null executionDispatcher leaves debounce and validation in the collector's context;
     * debounceTimeout is in milliseconds.
     */
    data class Builder(
        private val executionDispatcher: CoroutineDispatcher? = null,
        val debounceTimeout: Long = 750L
    ) {

        /**
         * Registering an id twice replaces its map entry, but the earlier field's validation flow
         * stays in validationFlows and still counts toward validationState.
         */
        private val fieldFlows = HashMap<Int, MutableSharedFlow<out Optional<*>>>()
        private val validationFlows = mutableListOf<Flow<Boolean>>()

        fun addEmailField(
            @IdRes fieldIdRes: Int,
            validationCallback: ((String, Boolean) -> Unit)?
        ) =
            addValidatedField(fieldIdRes, ValidationUtils::isValidEmail, validationCallback)

        fun addNonEmptyTextField(
            @IdRes fieldIdRes: Int,
            validationCallback: ((String, Boolean) -> Unit)?
        ) =
            addValidatedField(fieldIdRes, ValidationUtils::isNonBlank, validationCallback)

        fun <T : Any> addValidatedField(
            @IdRes fieldIdRes: Int,
            validator: suspend (T) -> Boolean,
            validationCallback: ((T, Boolean) -> Unit)?
        ): Builder {

            // With no default, this field emits nothing until setValue is called, so
            // validationState stays silent until then.
            val fieldFlow = createSharedFlow<Optional<T>>()
            fieldFlows[fieldIdRes] = fieldFlow
            validationFlows.add(
                createValidationFlow(
                    defaultValue = null,
                    fieldFlow = fieldFlow,
                    validator = validator,
                    callback = validationCallback
                )
            )
            return this
        }

        fun <T : Any> addFieldWithDefault(
            @IdRes fieldIdRes: Int,
            defaultValue: T?,
            validator: suspend (T) -> Boolean,
            validationCallback: ((T, Boolean) -> Unit)?
        ): Builder {
            val fieldFlow = createSharedFlow<Optional<T>>()
            fieldFlows[fieldIdRes] = fieldFlow
            validationFlows.add(
                createValidationFlow(
                    defaultValue = if (defaultValue != null) Optional.of(defaultValue) else Optional.empty(),
                    fieldFlow = fieldFlow,
                    validator = validator,
                    callback = validationCallback
                )
            )
            return this
        }

        fun addPasswordField(
            @IdRes fieldIdRes: Int,
            validator: suspend (String) -> Boolean,
            validationCallback: ((String, Boolean) -> Unit)?
        ): Builder {
            // The custom validator runs only after ValidationUtils.isValidPassword accepts the
            // value.
            return addValidatedField(
                fieldIdRes = fieldIdRes,
                validator = { createPasswordValidator(it, validator) },
                validationCallback = validationCallback
            )
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T> createValidationFlow(
            defaultValue: Optional<T>?,
            fieldFlow: MutableSharedFlow<Optional<T>>,
            validator: suspend (T) -> Boolean,
            callback: ((T, Boolean) -> Unit)?
        ): Flow<Boolean> {
            // Values are compared unwrapped, so setting the same value again does not restart the
            // debounce. flowOn moves only the upstream debounce and validator onto the dispatcher;
            // the onEach callback runs in the collector's context.
            return withDefault(fieldFlow, defaultValue).distinctUntilChanged { old, new -> old.orElse(null) == new.orElse(null) }
                .let { flow -> validateLatest(flow, validator) }
                .let { flow -> executionDispatcher?.let(flow::flowOn) ?: flow }
                .onEach { event ->
                    handleValidation(event) {
                        // The value is read from the replay cache, which holds the latest value
                        // set for this field; an empty field reaches the callback as null, as it
                        // reaches the validator (so T carries no non-null bound here).
                        callback?.invoke(
                            fieldFlow.replayCache[0].orElse(null) as T,
                            it
                        )
                    }
                }.map { isValid(it) }
        }

        fun build(): FlowFormValidator {
            return FlowFormValidator(
                fieldFlows = fieldFlows,
                validationState = combine(validationFlows) { it.allTrue() }
            )
        }

        private suspend fun createPasswordValidator(
            value: String,
            validation: suspend (String) -> Boolean
        ): Boolean {
            // The format check short-circuits, so an invalid password never reaches the possibly
            // remote validator.
            return if (!ValidationUtils.isValidPassword(value)) false else validation(value)
        }

        private fun Array<Boolean>.allTrue(): Boolean {
            // For example, [true, false, true] contains false and yields false.
            return !contains(element = false)
        }

        private fun <T> withDefault(
            fieldFlow: MutableSharedFlow<Optional<T>>,
            defaultValue: Optional<T>?
        ): Flow<Optional<T>> {
            // Emitting here, during building, stores the default in the replay cache before any
            // collector exists.
            defaultValue?.let(fieldFlow::tryEmit)
            return fieldFlow
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T> validateLatest(
            source: Flow<Optional<T>>,
            remoteValidator: suspend (T) -> Boolean
        ): Flow<ValidationEvent> {
            // flatMapLatest cancels the previous inner flow when a value arrives. For example, A
            // at 0 ms and B at 500 ms cancel A's delay, and B is validated at 1250 ms with the
            // default timeout.
            return source.flatMapLatest { value ->
                flow {
                    emit(ValidationEvent.Validating) // Emit validating state first

                    // Debounce period - validation only happens if no new emissions occur
                    delay(debounceTimeout)

                    // Perform validation - will be cancelled if new value arrives. An empty field (a
                    // default of null) reaches the validator as null.
                    val isValid = remoteValidator(value.orElse(null) as T)
                    emit(ValidationEvent.Validation(isValid = isValid))
                }
            }
        }

        private fun handleValidation(
            validationEvent: ValidationEvent,
            callback: (Boolean) -> Unit
        ) {
            // The callback sees only final results, never the pending state.
            return when(validationEvent) {
                ValidationEvent.Validating -> {
                    // Skip callback if validating, we don't know the final outcome yet
                }
                is ValidationEvent.Validation -> {
                    callback(validationEvent.isValid)
                }
            }
        }


        private fun isValid(event: ValidationEvent): Boolean {
            return when(event) {
                // A pending check counts as invalid, so validationState drops to false as soon as
                // any field changes.
                ValidationEvent.Validating -> false
                is ValidationEvent.Validation -> event.isValid
            }
        }

        /**
         * Replay 1 keeps the latest value for getValue and for late collectors; DROP_OLDEST keeps
         * tryEmit from suspending or failing.
         */
        private fun <T> createSharedFlow() =
            MutableSharedFlow<T>(
                replay = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )
    }


    /**
     * Validating marks a value still in its debounce or validation; Validation carries the
     * finished result.
     */
    private sealed class ValidationEvent {
        object Validating : ValidationEvent()
        data class Validation(val isValid: Boolean) : ValidationEvent()
    }

    companion object {
        /**
         * Holds the same number as the Builder's default debounceTimeout.
         */
        @VisibleForTesting
        const val DEBOUNCE_TIMEOUT = 750L
    }

}
