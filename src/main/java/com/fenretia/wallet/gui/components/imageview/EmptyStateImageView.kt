/*
 * Shows an empty-state block of one image with an optional title and subtitle beneath it, inflated
 * from its own layout into this frame. The constructor inflates the layout, keeps its binding,
 * then reads the image, title and subtitle attributes from XML and applies them through the same
 * public setters callers use later. The title and subtitle views collapse whenever their text is
 * null or empty, so a view with no text attributes shows only the image.
 */
package com.fenretia.wallet.gui.components.imageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewEmptyStateImageBinding
import com.fenretia.wallet.gui.utils.Version

/**
 * Custom [FrameLayout] view with vertical alignment used in empty states.
 * Contains title, subtitle and image.
 *
 * Can be set via XML layout:
 * app:image="@drawable/some_image"
 * app:title="@string/some_title"
 * app:subtitle="@string/some_subtitle"
 */
@Version(
    version = "1.0",
    date = "17 Aug 2022"
)
class EmptyStateImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val NO_RESOURCE = 0
    }

    /**
     * Must be assigned before applyAttributes runs, because the attribute values are applied
     * through setters that read the child views from it.
     */
    private val binding: ViewEmptyStateImageBinding

    init {
        val inflater = LayoutInflater.from(context)
        val contentView = DataBindingUtil.inflate<ViewEmptyStateImageBinding>(
            inflater,
            R.layout.view_empty_state_image,
            this,
            true
        )
        binding = contentView

        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.EmptyStateImageView,
            0,
            0
        )

        try {
            val image = styledAttributes.getResourceId(
                R.styleable.EmptyStateImageView_image,
                NO_RESOURCE
            )

            // getResourceId returns 0 when app:image is absent, and in that case the image view
            // keeps whatever the layout gives it.
            if (image != NO_RESOURCE) {
                setImageResource(image)
            }

            // Called even when the attribute is missing, so a null string hides the title; the
            // subtitle is handled the same way.
            setTitle(styledAttributes.getString(R.styleable.EmptyStateImageView_title))
            setSubtitle(styledAttributes.getString(R.styleable.EmptyStateImageView_subtitle))
        } finally {
            // Runs in finally so the TypedArray is recycled even if a setter throws.
            styledAttributes.recycle()
        }
    }

    private fun initTextView(textView: TextView, value: String?) {
        // Null and empty both clear the text and hide the view with GONE, so it takes no space;
        // for example "" gives text null and GONE, and "Hi" gives VISIBLE.
        textView.text = if (value.isNullOrEmpty().not()) value else null
        textView.visibility = if (value.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun initTextAppearance(textView: TextView, @StyleRes resId: Int) {
        TextViewCompat.setTextAppearance(textView, resId)
    }

    /**
     * Sets the image bitmap
     */
    fun setImageBitmap(bitmap: Bitmap?) {
        binding.ivImage.setImageBitmap(bitmap)
    }

    /**
     * Sets the image drawable
     */
    fun setImageDrawable(drawable: Drawable?) {
        binding.ivImage.setImageDrawable(drawable)
    }

    /**
     * Sets the image resource
     */
    fun setImageResource(@DrawableRes resId: Int) {
        binding.ivImage.setImageResource(resId)
    }

    /**
     * Sets the image view title
     */
    fun setTitle(title: String?) = with(binding) {
        // The text appearance is reapplied on every call before the text is set, so any style
        // applied to tvTitle elsewhere is replaced.
        initTextAppearance(
            textView = tvTitle,
            resId = R.style.TextAppearance_Subtitle2_LabelPrimaryOnBase
        )
        initTextView(tvTitle, title)
    }

    /**
     * Sets the image view subtitle
     */
    fun setSubtitle(subtitle: String?) = with(binding) {
        initTextAppearance(
            textView = tvSubtitle,
            resId = R.style.TextAppearance_Text2_LabelSecondaryOnBase
        )
        initTextView(tvSubtitle, subtitle)
    }
}
