/*
 * The three outcomes ResultCodeParser assigns to an activity result code.
 */
package activityresult

enum class ResultStatus {
    SUCCESS, CANCELLED, ERROR,
}
