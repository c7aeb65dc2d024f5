/*
 * Holds one team member's name, country and jersey image URL as plain strings.
 */
package app.team

data class TeamMember(val name: String, val country: String, val jerseyImageUrl: String)
