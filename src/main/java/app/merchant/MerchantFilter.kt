/*
 * Three filter options for a merchant list; no behaviour is attached to the constants here.
 */
package app.merchant

enum class MerchantFilter {

    FULL_LIST,
    NON_GAMBLING,
    US_SPECIFIC
}
