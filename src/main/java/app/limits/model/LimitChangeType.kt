/*
 * Two outcomes of a limit change: increase or cancellation.
 */
package app.limits.model

enum class LimitChangeType {
    INCREASED, CANCELLED
}
