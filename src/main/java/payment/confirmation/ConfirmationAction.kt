/*
 * Lists the two actions a confirmation screen's button can offer: adding money or confirming.
 */
package payment.confirmation

enum class ConfirmationAction {
    ADD_MONEY, CONFIRM
}
