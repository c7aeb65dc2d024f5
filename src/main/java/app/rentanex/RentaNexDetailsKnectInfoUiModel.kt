/*
 * Three strings, points, title and subtitleSuffix, held as one immutable value.
 */
package app.rentanex

data class RentaNexDetailsKnectInfoUiModel(
    val points: String,
    val title: String,
    val subtitleSuffix: String
)
