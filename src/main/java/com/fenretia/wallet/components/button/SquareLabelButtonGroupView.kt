/*
 * Arranges square label buttons in a horizontal row, with dividers drawn only between neighbouring
 * children and none at the ends. The divider drawable follows the button size attribute, which
 * defaults to SMALL. setButtonSize can be called later to swap the divider.
 */
package com.fenretia.wallet.components.button

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.fenretia.wallet.components.button.SquareLabelButtonView.SquareButtonSize
import app.res.ids.DrawableIds
import app.res.ids.StyleableIdHolder

class SquareLabelButtonGroupView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	init {
		orientation = HORIZONTAL
		showDividers = SHOW_DIVIDER_MIDDLE
		applyStyledAttributes(context, attrs)
	}

	private fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
		context.theme
			.obtainStyledAttributes(
				attrs,
				StyleableIdHolder.squareLabelButtonGroupView,
				0,
				0
			).apply {
				try {
					setButtonSize(
						getInt(
							StyleableIdHolder.squareLabelButtonGroupViewButtonSize,
							SquareButtonSize.SMALL.id
						).let { SquareButtonSize.valueOf(it) }
					)
				} finally {
					recycle()
				}
			}
	}

	/**
	 * Only the divider changes here, and the child buttons are not resized.
	 */
	fun setButtonSize(size: SquareButtonSize) {
		dividerDrawable = when (size) {
			SquareButtonSize.SMALL -> AppCompatResources.getDrawable(context, DrawableIds.dividerSmall)
			SquareButtonSize.BIG -> AppCompatResources.getDrawable(context, DrawableIds.dividerBig)
		}
	}
}
