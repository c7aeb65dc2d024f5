/*
 * Three score categories, detractor, passive and promoter, visible only inside this module.
 */
package com.fenretia.chatbot.model

internal enum class ScoreType {
    DETRACTOR,
    PASSIVE,
    PROMOTER
}
