/*
 * Places a disclaimer above or below the element it belongs to.
 */
package form.ui

enum class DisclaimerPosition {
    ABOVE,
    BELOW
}
