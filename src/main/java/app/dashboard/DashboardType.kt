/*
 * Two dashboard variants, DASHBOARD and LITE_DASHBOARD, with no extra data.
 */
package app.dashboard

enum class DashboardType {
    DASHBOARD,
    LITE_DASHBOARD,
}
