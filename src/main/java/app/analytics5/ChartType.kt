/*
 * Chart styles an analytics screen can show: pie or column.
 */
package app.analytics5

enum class ChartType {
    PIE, COLUMN
}
