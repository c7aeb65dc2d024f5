/*
 * Four redemption states; RedeemPoints defaults to UNKNOWN when none is passed.
 */
package app.points

enum class RedeemStatus {
    COMPLETED, IN_PROGRESS, DELAYED, UNKNOWN
}
