/*
 * Displays a level header with a tag, a progress bar with four surrounding texts, and two icons.
 * Construction inflates the row layout and applies the icons, tag status and progress background
 * from XML. It then attaches a one-time listener that scales the right icon to cover its area at
 * the first layout. bind pushes a LevelHeaderConfiguration into the tag, the progress bar and the
 * container height, then starts loading the left icon from a URL. The loaded image arrives later
 * in the inner bitmap target, which writes it to the left icon.
 */
package com.fenretia.wallet.components.snowflakes

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.fenretia.wallet.components.tag.TagView
import app.ui.binding4.TagRowBinding
import app.image.DrawableSource
import app.image.ImageLoader
import app.image.ImageResource
import app.image.ImageTarget.BitmapTarget
import app.res.ids.StyleableIdHolder
import util.toPixels

class LevelsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * One target is kept for the view's lifetime and reused by every bind. It touches binding only
     * in its callbacks, which come after construction.
     */
    private val imageTarget = ImageTarget(resources)
    private val binding = TagRowBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        loadAttributes(attrs)
    }

    /**
     * Tag first, then progress, then height. The height comes from the same tag and progress
     * values, so a header with both gets the taller container that fits them.
     */
    fun bind(configuration: LevelHeaderConfiguration) {
        bindTag(configuration)
        bindProgress(configuration)
        setContainerHeight(configuration.containerHeight)
        bindIconImage(configuration)
    }

    private fun bindProgress(configuration: LevelHeaderConfiguration) {
        // A null progress hides the whole bar. Its texts keep their old values and are not read.
        if (configuration.progress == null) {
            binding.progressBar.isVisible = false
            return
        }

        with(binding.progressBar) {
            setProgressPercentage(configuration.progress)
            setStartTopText(configuration.infoText)
            setEndTopText(configuration.periodText)
            setStartBottomText(configuration.requirementsPassedText)
            setEndBottomText(configuration.requirementsLeftText)
            isVisible = true
        }
    }

    /**
     * Returns the TagView through apply, and bind ignores it. The tag is hidden for null or empty
     * text, the same rule containerHeight uses.
     */
    private fun bindTag(configuration: LevelHeaderConfiguration) = binding.tag.apply {
        binding.tag.setText(configuration.tagText)
        binding.tag.refresh()
        isVisible = !configuration.tagText.isNullOrEmpty()
    }

    private fun bindIconImage(configuration: LevelHeaderConfiguration) {
        val iconConfiguration = configuration.levelHeaderIconConfiguration
        val url = iconConfiguration?.imageUrl

        // Without an icon config, or with a null or empty URL, nothing loads, and the left icon
        // keeps its previous image from XML or an earlier bind.
        if (iconConfiguration != null && !url.isNullOrEmpty()) {
            ImageLoader.load(
                context = context,
                imageResource = ImageResource.Url(url),
                targetView = imageTarget,
                placeholderDrawable = DrawableSource.FromResource(iconConfiguration.defaultIcon)
            )
        }
    }

    private fun setupImageLayoutListener() {
        binding.rightIcon.addOnLayoutChangeListener(
            ImageScaleListener(binding.rightIcon)
        )
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.levelsHeaderView, 0, 0).apply {
            try {
                binding.leftIcon.setImageResource(
                    getResourceId(
                        StyleableIdHolder.levelsHeaderViewLeftIcon,
                        0
                    )
                )
                binding.rightIcon.setImageResource(
                    getResourceId(
                        StyleableIdHolder.levelsHeaderViewRightIcon,
                        0
                    )
                )
                binding.tag.setStatus(
                    getInt(StyleableIdHolder.levelsHeaderViewTagStatus, 0).let(TagView.Status.Companion::fromId)
                )
                binding.progressBar.setProgressBackground(
                    getResourceId(StyleableIdHolder.levelsHeaderViewProgressBackground, 0)
                )
            } finally {
                recycle()
            }
        }
        // Runs after the right icon's image is set, so the listener finds a drawable at the first
        // layout.
        setupImageLayoutListener()
    }

    private inner class ImageTarget(
        resources: Resources
    ) : BitmapTarget(resources) {
        override fun onSuccess(bitmap: Bitmap) {
            isVisible = true
            binding.leftIcon.setImageBitmap(bitmap)
        }

        override fun onError(errorDrawable: Drawable?) {
            // The error drawable may be null, which clears the left icon.
            binding.leftIcon.setImageDrawable(errorDrawable)
        }
    }

    private fun setContainerHeight(height: Float) {
        binding.contentLayout.apply {
            val params = layoutParams
            params.height = height.toPixels()
            // Assigning layoutParams back, rather than only editing height, makes the view request
            // a new layout. The height, such as 262, goes through toPixels first.
            layoutParams = params
            invalidate()
        }
    }

    // Scales the drawable uniformly so that it covers the padded area of the view.
    private class ImageScaleListener(private val imageView: ImageView) : OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {

            // The listener is removed at once, so the scale is computed at the first layout only.
            // Later changes to size or drawable are not rescaled.
            v.removeOnLayoutChangeListener(this)

            val matrix = Matrix()
            val availableWidth = imageView.width - imageView.paddingLeft - imageView.paddingRight
            val availableHeight = imageView.height - imageView.paddingTop - imageView.paddingBottom

            // Needs a drawable on the right icon. A zero resource id clears it, and then there is
            // nothing to scale.
            val drawable = imageView.drawable ?: return
            val imageWidth = drawable.intrinsicWidth
            val imageHeight = drawable.intrinsicHeight

            // Cross-multiplies to compare aspect ratios without dividing. A relatively wider image
            // is fitted to the height and overflows in width; otherwise it is fitted to the width.
            // For example, a 100x50 image in an 80x80 area gives 8000 > 4000, so the scale is
            // 80/50 = 1.6 and it is drawn at 160x80.
            val (drawSize, imageSize) =
                when ((imageWidth * availableHeight) > (imageHeight * availableWidth)) {
                    true -> Pair(availableHeight.toFloat(), imageHeight.toFloat())
                    false -> Pair(availableWidth.toFloat(), imageWidth.toFloat())
                }

            val scale = drawSize / imageSize
            matrix.setScale(scale, scale)

            // The matrix takes effect only when the ImageView's scale type is MATRIX.
            imageView.imageMatrix = matrix
        }
    }
}
