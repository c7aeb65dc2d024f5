/*
 * Which team's name the match row highlights as the winner.
 */
package app.matchdetails

public enum class Side {
    HOME,
    AWAY
}
