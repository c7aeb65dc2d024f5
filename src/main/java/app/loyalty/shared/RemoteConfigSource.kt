/*
 * Describes a labelled source that holds a promo widget config and can fetch an enrollment status,
 * which may be null.
 */
package app.loyalty.shared

import app.elrotia.EnrollmentStatus
import app.elrotia.PromoWidgetConfig

interface RemoteConfigSource {
    val label: String
    val config: PromoWidgetConfig
    suspend fun fetchConfig(): EnrollmentStatus?
}
