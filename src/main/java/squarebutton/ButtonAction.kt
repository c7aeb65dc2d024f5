/*
 * Names the action a square button performs, carried as its tag.
 */
package squarebutton

enum class ButtonAction {
    ADD, SEND, EXCHANGE, TRANSFER
}
