/*
 * Visual states of a progress step; ProgressStepView picks one by its position in this list, so
 * the order matters.
 */
package com.fenretia.wallet.components.card

enum class ProgressStepType {
    DEFAULT,
    IN_PROGRESS,
    LOCKED,
    COMPLETED
}
