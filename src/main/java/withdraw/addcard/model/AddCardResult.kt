package withdraw.addcard.model

/**
 * Outcome of adding a withdraw card (WithdrawAddCardRepository.addCard): Success, or Error with
 * the reason the presenter shows a dialog for and the exception that caused it.
 */
sealed class AddCardResult {

    object Success : AddCardResult()

    data class Error(val reason: ErrorReason, val cause: Throwable) : AddCardResult()

    /** One value per AddCardDataException case; OTHER has no dialog of its own. */
    enum class ErrorReason {
        INVALID_CARD,
        EXPIRED_CARD,
        PAYMENT_INSTRUMENT_ALREADY_EXISTS,
        CARDS_MAX_NUMBER_EXCEEDED,
        CANNOT_ADD_SKRILL_CARD,
        CARD_BRAND_ISSUER_COUNTRY_NOT_SUPPORTED,
        OTHER
    }
}
