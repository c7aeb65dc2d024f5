/*
 * Lists the payment methods a merchant entry can name, including UNKNOWN besides the named
 * methods.
 */
package merchant

enum class PaymentMethod {
    BALANCE,

    CARDS,

    MULTIBANCO,

    BANK_TRANSFER,

    RAPID_TRANSFER,

    PAYSAFECARD,

    PAYSAFECASH,

    GIROPAY,

    KLARNA,

    GLUEPAY,

    UNKNOWN
}
