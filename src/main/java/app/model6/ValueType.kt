/*
 * Tags a value as either a plain string or a date.
 */
package app.model6

enum class ValueType {

    STRING,

    DATE
}
