/*
 * Draws a rounded placeholder block filled with the theme's skeleton fill color. Corner rounding
 * is read from XML at construction: an absolute dimension if one is set, otherwise a relative
 * fraction defaulting to 0.5. Both public setters go through setBackground, which rebuilds the
 * whole background drawable.
 */
package com.fenretia.wallet.components.skeleton

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Px
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import designsystem.Colors
import designsystem.Styleable
import com.fenretia.wallet.components.util.ColorUtils

class SkeletonItemView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

	init {
		// No default style is applied, and recycle runs in finally so the TypedArray is released
		// even if reading an attribute throws.
		context.theme.obtainStyledAttributes(attrs, Styleable.SkeletonItemView, 0, 0).apply {
			try {
				// -1 means no absolute radius was set, so the relative one is used
				val skeletonCornerRadius = getDimension(Styleable.SkeletonItemView_skeletonCornerRadius, -1f)
				if (skeletonCornerRadius == -1f) {
					val skeletonRelativeCornerRadius =
						getFloat(Styleable.SkeletonItemView_skeletonRelativeCornerRadius, 0.5f)
					// A relative size is a fraction of the shorter side, so 0.5 on a 40px-tall bar
					// gives 20px corners, a pill shape.
					setRelativeCornerRadius(skeletonRelativeCornerRadius)
				} else {
					setAbsoluteCornerRadius(skeletonCornerRadius)
				}
			} finally {
				recycle()
			}
		}
	}

	/**
	 * Each call builds a new drawable with all four corners equal and replaces the background,
	 * re-resolving the fill color from the theme each time.
	 */
	private fun setBackground(cornerSize: CornerSize) {
		MaterialShapeDrawable(
			ShapeAppearanceModel
				.builder()
				.setAllCornerSizes(cornerSize)
				.build(),
		).apply {
			fillColor = ColorStateList.valueOf(ColorUtils.resolveColor(context, Colors.skeletonFill))
		}.let {
			background = it
		}
	}

	/**
	 * Fixed pixel radius: 8f gives 8px corners whatever the view's size.
	 */
	fun setAbsoluteCornerRadius(@Px skeletonCornerRadius: Float) {
		setBackground(AbsoluteCornerSize(skeletonCornerRadius))
	}

	fun setRelativeCornerRadius(skeletonRelativeCornerRadius: Float) {
		setBackground(RelativeCornerSize(skeletonRelativeCornerRadius))
	}

	companion object
}
