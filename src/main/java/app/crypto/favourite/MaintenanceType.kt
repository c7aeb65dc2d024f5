/*
 * Lists three maintenance kinds, with NONE meaning no maintenance.
 */
package app.crypto.favourite

enum class MaintenanceType {
    NONE, RATES, COIN
}
