package app.transfer.recipient

/**
 * Outcome of applying a promo code; CODE_APPLIED_BUT_CONDITIONS_NOT_MET still means it was applied
 * to the transaction.
 */
enum class PromoCodeStatus {

    /**
     * Occurs when the promo code was applied
     */
    CODE_APPLIED,

    /**
     * Occurs when the promotion was not applied to the transaction.
     */
    CODE_NOT_APPLIED,

    /**
     * Occurs when a promotion has been successfully applied onto an initiated transaction, but the conditions of promotion have not been met.
     */
    CODE_APPLIED_BUT_CONDITIONS_NOT_MET,

    /**
     * Occurs when the user is not eligible for promotion
     */
    NOT_ELIGIBLE
}
