/*
 * Converts a nullable Jersey into a JerseyUiModel of colour ints plus one pattern drawable,
 * parsing every colour through the injected ColorParser with 0 as the default. At most one pattern
 * is used, chosen by a fixed priority of horizontals, split, squares, then stripes, while the
 * base, sleeves and accent colours are each parsed on their own.
 */
package com.fenretia.wallet.elsato.ui.mapper

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.betting.Jersey
import com.fenretia.wallet.gui.components.R
import elsato.ui.mapper.ColorParser
import ui.jersey.JerseyUiModel

class JerseyUiMapper(
    private val jerseyColorUiMapper: ColorParser
) {

    fun map(jersey: Jersey?): JerseyUiModel {
        // Example: a jersey with both split and stripes set gets the split colour and drawable,
        // and a jersey with no pattern, or a null jersey, gets 0 for both.
        val (@ColorInt parsedPatternColor, @DrawableRes patternDrawable) = when {
            jersey?.horizontals != null -> {
                jerseyColorUiMapper
                    .parseColor(jersey.horizontals?.color, 0) to
                    R.drawable.ic_jersey_details_horizontals
            }
            jersey?.split != null -> {
                jerseyColorUiMapper.parseColor(jersey.split?.color, 0) to
                    R.drawable.ic_jersey_details_split
            }
            jersey?.squares != null -> {
                jerseyColorUiMapper.parseColor(jersey.squares?.color, 0) to
                    R.drawable.ic_jersey_details_squares
            }
            jersey?.stripes != null -> {
                jerseyColorUiMapper.parseColor(jersey.stripes?.color, 0) to
                    R.drawable.ic_jersey_details_stripes
            }
            else -> 0 to 0
        }
        // A null jersey or a null part passes a null colour to parseColor, with 0 as the default.
        @ColorInt val parsedBaseColor = jerseyColorUiMapper.parseColor(jersey?.base?.color, 0)
        @ColorInt val parsedSleevesColor = jerseyColorUiMapper.parseColor(jersey?.sleeves?.color, 0)
        @ColorInt val parsedAccentColor = jerseyColorUiMapper.parseColor(jersey?.accent?.color, 0)

        return JerseyUiModel(
            parsedBaseColor,
            parsedSleevesColor,
            parsedAccentColor,
            parsedPatternColor,
            patternDrawable
        )
    }
}
