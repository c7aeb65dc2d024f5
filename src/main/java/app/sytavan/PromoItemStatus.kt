/*
 * Seven item states; ordinal() follows declaration order, from EXPIRED at 0 to UNKNOWN at 6.
 */
package app.sytavan

enum class PromoItemStatus {
    EXPIRED, ACTIVE, UPCOMING, LOCKED, PENDING, KNECT, UNKNOWN
}
