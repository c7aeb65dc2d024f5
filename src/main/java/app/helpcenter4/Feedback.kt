/*
 * Maps two feedback kinds to integers: positive 1, negative 2.
 */
package app.helpcenter4

enum class Feedback(val value: Int) {
    POSITIVE(1),
    NEGATIVE(2)
}
