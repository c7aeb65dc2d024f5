/*
 * Lists the operators a condition can use to compare values.
 */
package app.model4

enum class ConditionOperator {
    ANY_OF,
    EQUALS,
    HAS_VALUE
}
