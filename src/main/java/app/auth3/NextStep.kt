/*
 * Five next-step values, from NONE to OPEN_DASHBOARD, carrying no extra data.
 */
package app.auth3

enum class NextStep {
    NONE,
    PASSWORD,
    PIN,
    FINISH,
    OPEN_DASHBOARD
}
