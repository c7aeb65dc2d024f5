/*
 * Three export format values with no fields or behaviour of their own.
 */
package app.format2

enum class ExportFormat {
    DEFAULT,
    PDF,
    UNKNOWN
}
