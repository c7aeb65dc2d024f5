package sendmoney

/**
 * Status of a send-money transaction as the server reports it. Values the app does not know are
 * read as UNKNOWN (see SendMoneyStatusConverter).
 */
enum class SendMoneyStatus {
    ACTIVE,
    READY,
    CLICK_THROUGH,
    TXN_ACTION,
    CANCELLED,
    TIMEOUT,
    UNKNOWN
}
