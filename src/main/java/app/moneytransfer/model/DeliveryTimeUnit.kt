/*
 * Lists the time units a delivery estimate can be expressed in.
 */
package app.moneytransfer.model

enum class DeliveryTimeUnit {
    MINUTES,
    HOURS,
    DAYS,
    UNKNOWN;
}
