package app.nfc.card

/**
 * Receives the progress and result of a card read started through CardNfcReader.
 */
interface CardNfcReaderCallback {
    /** Triggered when we start to read the card information */
    fun onCardReadStarted()

    /**
     * Triggered when we've successfully read all needed data from the card:
     * number, expire date month, expire data year
     */
    fun onCardRead(cardNumber: String, expireDateMonth: String, expireDateYear: String)

    /** Triggered when we didn't manage to successfully read the data from the card */
    fun onCardReadFailed()
}
