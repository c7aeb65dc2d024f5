/*
 * Holds one odds button's coefficient and label text, shown together.
 */
package app.calriria.model

data class OddsButton(
    val coefficient: String,
    val text: String,
)
