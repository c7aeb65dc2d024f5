/*
 * Holds a jersey's packed colour ints and the drawable resource id for its detail image.
 */
package ui.jersey

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class JerseyUiModel(
	@ColorInt val baseColor : Int,
	@ColorInt val sleevesColor : Int,
	@ColorInt val accentColor : Int,
	@ColorInt val detailColor : Int,
	@DrawableRes val detailImage: Int
)
