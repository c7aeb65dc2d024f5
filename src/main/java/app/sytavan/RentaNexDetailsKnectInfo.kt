/*
 * Points held as an exact BigDecimal, with a title and a subtitle suffix.
 */
package app.sytavan

import java.math.BigDecimal

data class RentaNexDetailsKnectInfo(
    val points: BigDecimal,
    val title: String,
    val subtitleSuffix: String,
)
