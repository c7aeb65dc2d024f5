/*
 * Ways of requesting money: by, to, via link, or UNKNOWN.
 */
package consent.type

enum class RequestMethod{
    REQUEST_MONEY_BY,
    REQUEST_MONEY_TO,
    REQUEST_MONEY_VIA_LINK,
    UNKNOWN
}
