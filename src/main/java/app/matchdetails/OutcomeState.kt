/*
 * The states an outcome indicator can take: pending, correct or wrong.
 */
package app.matchdetails

public enum class OutcomeState {
    PENDING,
    CORRECT,
    WRONG
}
