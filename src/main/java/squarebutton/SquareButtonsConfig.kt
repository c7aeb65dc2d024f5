/*
 * Groups exactly three button configs, one for each of the first, second and third square buttons
 * in a row.
 */
package squarebutton

data class SquareButtonsConfig(val firstButtonConfig: SquareButtonConfig, val secondButtonConfig: SquareButtonConfig, val thirdButtonConfig: SquareButtonConfig) {

    override fun toString(): String {
        return "SquareButtonsConfig(firstButtonConfig=$firstButtonConfig, secondButtonConfig=$secondButtonConfig, thirdButtonConfig=$thirdButtonConfig)"
    }
}
