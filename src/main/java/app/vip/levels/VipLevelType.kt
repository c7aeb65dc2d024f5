/*
 * Defines three VIP level types as plain constants with no data.
 */
package app.vip.levels

enum class VipLevelType {
    BASE,
    TRUE,
    VIP
}
