/*
 * Three enrollment outcomes; only the enrolled case carries a points balance.
 */
package app.elrotia

sealed class EnrollmentStatus {
    data object UserNotEnrolled: EnrollmentStatus()
    data object UserNotEligible: EnrollmentStatus()
    data class UserIsEnrolledWithPoints(val points: Long): EnrollmentStatus()
}
