/*
 * Enumerates card actions, from activation, PIN and locking to reissue, wallet enrollment and
 * delivery address edits.
 */
package app.cards3

enum class CardAction {
    UNKNOWN,
    ACTIVATE,
    APPLY,
    CANCEL,
    SHOW_PIN,
    SET_PIN,
    SHOW_CARD,
    REPORT_LOST,
    REPLACE_DAMAGED,
    REISSUE,
    SHOW_DCC_MSG,
    LOCK,
    ENABLE,
    EDIT_DELIVERY_ADDRESS,
    MOBILE_WALLET_ENROLLMENT,
    SEPARATE_DELIVERY_ADDRESS;
}
