/*
 * Four experiment group constants, with NONE and UNKNOWN kept as distinct values.
 */
package app.sytavan

enum class PromoExperimentGroup {
    VARIANT, CONTROL, NONE, UNKNOWN
}
