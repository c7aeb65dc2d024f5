/*
 * Three sport kinds, listed as soccer, basketball and football.
 */
package app.betting

enum class SportType {
    SOCCER,
    BASKETBALL,
    FOOTBALL
}
