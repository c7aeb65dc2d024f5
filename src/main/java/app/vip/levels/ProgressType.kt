/*
 * Lists the four progress types that LevelsVipLimits parcels by constant name.
 */
package app.vip.levels

enum class ProgressType {
    PROMOTIONAL,
    VIP_MAX,
    EXCLUDE,
    RETAIN,
}
