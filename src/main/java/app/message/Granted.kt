/*
 * Singleton permission state for the granted case; it carries no data.
 */
package app.message

object Granted : PermissionState
