/*
 * Reports a disclaimer only when its text has a non-whitespace character.
 */
package solrano

fun PointsHistoryDetailsUiModel.hasDisclaimer(): Boolean {
    return this.pointsHistoryDisclaimer.text.isNotBlank()
}
