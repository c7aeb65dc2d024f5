/*
 * Draws a plain rounded block filled with the theme's LINE1 colour, for use as a skeleton
 * placeholder. The constructor reads the corner radius from XML and builds the background once.
 * Either public setter can replace it later, and each call builds a new MaterialShapeDrawable
 * instead of changing the old one.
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
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class SkeletonBaseItemView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    init {
        context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.SkeletonView,
                0, 0
        ).run {
            try {
                // -1 marks a missing attribute, so a dimension that itself resolves to exactly
                // -1px is also treated as absent.
                val radius = getDimension(R.styleable.SkeletonView_skeleton_corner_radius, -1f)
                // no absolute radius given, fall back to a radius relative to the view size
                if (radius == -1f) {
                    // The relative radius is used only when no absolute radius is set, and it
                    // defaults to 0.5.
                    setRelativeCornerRadius(
                            getFloat(R.styleable.SkeletonView_skeleton_corner_radius_relative, 0.5f)
                    )
                } else {
                    setAbsoluteCornerRadius(radius)
                }
            } finally {
                // The TypedArray is recycled in finally, so it is released even when reading an
                // attribute throws.
                recycle()
            }
        }
    }

    private fun setBackground(cornerSize: CornerSize) {
        val shapeModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(cornerSize)
                .build()

        val shapeDrawable = MaterialShapeDrawable(shapeModel).apply {
            // The colour is resolved from the theme when the drawable is built, so a later theme
            // change shows only after a setter runs again.
            fillColor = ColorStateList.valueOf(context.getThemeColor(ColorResources.LINE1))
        }

        background = shapeDrawable
    }

    fun setAbsoluteCornerRadius(@Px cornerRadius: Float) {
        setBackground(AbsoluteCornerSize(cornerRadius))
    }

    fun setRelativeCornerRadius(cornerRadius: Float) {
        setBackground(RelativeCornerSize(cornerRadius))
    }

    companion object
}
