/*
 * Groups team members under a type string, and equality compares both type and list.
 */
package app.team

data class TeamPlayers(val type: String, val teamMembers: List<TeamMember>)
