/*
 * A social security number string plus whether the user may edit it.
 */
package kyc3

data class SocialSecurityNumber(val ssn: String, val isEditable: Boolean)
