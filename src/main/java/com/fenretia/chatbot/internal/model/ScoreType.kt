/*
 * Three-constant enum of score groups, ordered DETRACTOR, PASSIVE, PROMOTER by ordinal.
 */
package com.fenretia.chatbot.internal.model

internal enum class ScoreType {
    DETRACTOR,
    PASSIVE,
    PROMOTER,
}
