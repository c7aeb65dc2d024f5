/*
 * Four progress states; a when over them can be exhaustive without an else branch.
 */
package app.sytavan

enum class PromoProgressStatus {
    COMPLETED, NOT_COMPLETED, MISSED, UNKNOWN
}
