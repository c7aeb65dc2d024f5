/*
 * Turns knect info into its UI model and formats the points number as text.
 */
package app.cardorder.mapper

import app.rentanex.RentaNexDetailsKnectInfoUiModel
import app.sytavan.RentaNexDetailsKnectInfo
import java.text.NumberFormat
import java.util.Locale

class KnectInfoMapper {

    fun map(knectInfo: RentaNexDetailsKnectInfo): RentaNexDetailsKnectInfoUiModel {
        // Grouping follows the device locale, so 12500 becomes "12,500" in a US locale and
        // "12.500" in a German one.
        val points = NumberFormat.getInstance(Locale.getDefault()).format(knectInfo.points)
        return  RentaNexDetailsKnectInfoUiModel(
            points = points,
            title = knectInfo.title,
            subtitleSuffix = knectInfo.subtitleSuffix
        )
    }

}
