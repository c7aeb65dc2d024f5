/*
 * Length option for the indicator text, which defaults to ONE.
 */
package app.matchdetails

public enum class TextLength {
    ONE,
    TWO
}
