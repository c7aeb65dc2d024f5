/*
 * Processing states; shares every TransferStatus name except TO_BE_CANCELED, and adds four more.
 */
package app.model6

enum class ProcessingStatus {
    UNKNOWN,

    TEMPORARY,

    FAILED,

    CANCELED,

    PENDING,

    SCHEDULED,

    PROCESSED,

    CONFIRMED,

    DECLINED,

    REFUNDED,

    NOT_FUNDED,

    SENT,

    REVERSED
}
