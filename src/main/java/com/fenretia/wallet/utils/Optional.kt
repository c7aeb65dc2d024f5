/*
 * Holds one possibly null value; empty() returns a single shared instance cast to any T, which
 * works because that instance holds null.
 */
package com.fenretia.wallet.utils

import annotations.MethodMarker

/**
 * Utility class which mimics Java 8 Optional.
 */
class Optional<T> private constructor(private val value: T?) {

    /**
     * A stored null yields the argument.
     */
    fun orElse(value: T?): T? {
        return this.value ?: value
    }

    companion object {
        private val EMPTY = Optional<Any>(null)

        @Suppress("UNCHECKED_CAST")
        @MethodMarker
        fun <T : Any> empty(): Optional<T> {
            return EMPTY as Optional<T>
        }

        @MethodMarker
        fun <T> of(value: T): Optional<T> {
            return Optional(value)
        }
    }
}
