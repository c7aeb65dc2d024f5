/*
 * Lists transfer states; UNKNOWN is declared last here, unlike in ProcessingStatus.
 */
package app.model6

enum class TransferStatus {

    PENDING,

    CONFIRMED,

    DECLINED,

    REFUNDED,

    NOT_FUNDED,

    TO_BE_CANCELED,

    TEMPORARY,

    FAILED,

    CANCELED,

    UNKNOWN
}
