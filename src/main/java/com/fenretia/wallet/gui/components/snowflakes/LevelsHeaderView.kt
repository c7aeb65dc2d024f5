/*
 * Builds a level header from the view_level_header layout. XML attributes set the badge, the
 * background image, the tag status and the progress-bar background once at construction.
 * buildWithConfiguration later fills the tag text, the progress bar and the container height from
 * a LevelHeaderConfiguration. The background image is rescaled uniformly after the next layout so
 * that it fills its image view.
 */
package com.fenretia.wallet.gui.components.snowflakes

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnNextLayout
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewLevelHeaderBinding
import com.fenretia.wallet.gui.components.tag.TagView
import com.fenretia.wallet.gui.utils.Version
import com.fenretia.wallet.gui.utils.convertDpToPx

@Version(
    version = "2",
    date = "14 Jun 2023"
)
class LevelsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout, and every other method reaches them through this binding.
     */
    private val binding: ViewLevelHeaderBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_level_header,
        this,
        true
    )

    init {
        loadAttributes(attrs)
    }

    private fun buildProgressBar(configuration: LevelHeaderConfiguration) {
        binding.tpbProgress.run {
            // A null progress hides the whole bar and leaves its old texts in place, while any
            // non-null value refreshes all four texts and shows the bar.
            if (configuration.progress == null) {
                visibility = GONE
            } else {
                setProgressPercentage(configuration.progress)
                setStartTopText(configuration.infoText)
                setEndTopText(configuration.periodText)
                setStartBottomText(configuration.requirementsPassedText)
                setEndBottomText(configuration.requirementsLeftText)
                visibility = VISIBLE
            }
        }
    }

    private fun buildTag(configuration: LevelHeaderConfiguration): TagView {
        return binding.tagCurrentLevel.apply {
            setText(configuration.tagText)
            setEllipsizeMiddle()
            // Null and empty text both hide the tag.
            visibility = if (configuration.tagText.isNullOrEmpty()) GONE else VISIBLE
        }
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LevelsHeaderView,
            0, 0
        ).run {
            // The finally block recycles the TypedArray even if a setter throws.
            try {
                // A missing drawable attribute falls back to resource id 0, which leaves the image
                // view without a drawable.
                binding.ivBadge.setImageResource(
                    getResourceId(R.styleable.LevelsHeaderView_badgeIcon, 0)
                )
                binding.ivHeaderBackground.setImageResource(
                    getResourceId(R.styleable.LevelsHeaderView_headerBackgroundDrawable, 0)
                )
                binding.tagCurrentLevel.setStatus(
                    TagView.Status.valueOf(getInt(R.styleable.LevelsHeaderView_tagStatusViewType, 0))
                )

                val progressBarBackground = getResourceId(
                    R.styleable.LevelsHeaderView_progressBarBackground,
                    0
                )
                binding.tpbProgress.apply {
                    setProgressBackground(progressBarBackground)
                }
            } finally {
                recycle()
            }
        }

        // This runs after the background image is set, so the layout callback can find the
        // drawable.
        setupBackgroundTopCrop()
    }

    // Scales the header background so that it covers the view while staying anchored to the top.
    private fun setupBackgroundTopCrop() {
        binding.ivHeaderBackground.run {
            // Deferred because width and height are still zero during construction. The callback
            // runs only once, so later size changes keep this scale.
            doOnNextLayout {
                val matrix = Matrix()

                val viewWidth = width - paddingLeft - paddingRight
                val viewHeight = height - paddingTop - paddingBottom
                val headerDrawable = drawable ?: return@doOnNextLayout
                val drawableWidth = headerDrawable.intrinsicWidth
                val drawableHeight = headerDrawable.intrinsicHeight

                // Compares aspect ratios without dividing. A drawable that is relatively wider
                // than the view is scaled to the view height, and otherwise to the width. For
                // example, a 200x100 drawable in a 100x100 view gives 20000 > 10000, so the scale
                // is 1 and 100 px of width overflows.
                val scale = if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
                    viewHeight.toFloat() / drawableHeight.toFloat()
                } else {
                    viewWidth.toFloat() / drawableWidth.toFloat()
                }

                // The matrix only scales and never translates, so the image stays pinned top-left
                // and any overflow is cut at the right or bottom.
                matrix.setScale(scale, scale)
                imageMatrix = matrix
            }
        }
    }

    private fun setContainerHeight(heightDp: Float) {
        binding.container.apply {
            // Reassigning layoutParams, rather than only mutating them, makes the container
            // request a layout at the new pixel height.
            layoutParams = layoutParams.apply {
                height = convertDpToPx(heightDp, resources)
            }
            invalidate()
        }
    }

    /**
     * Can be called again to replace earlier values, except for the texts of a progress bar hidden
     * by a null progress.
     */
    fun buildWithConfiguration(configuration: LevelHeaderConfiguration) {
        buildTag(configuration)
        buildProgressBar(configuration)
        setContainerHeight(configuration.containerHeight)
    }
}
