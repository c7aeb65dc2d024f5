/*
 * Renders a list row with a leading icon, a title, a description and a tinted trailing action
 * icon, all reached through a view binding. Attributes are read once in init, and the public
 * setters let callers change any part of the row later. An icon resource id of NO_IMAGE_ID clears
 * the image instead of loading it.
 */
package com.fenretia.wallet.gui.legacycomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.components.databinding.ViewRedirectionalListItemBinding

/**
 * Custom component for list items with an icon, title, description and action icon
 */
class RedirectionListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Default that getResourceId returns when an icon attribute is absent; 0 is never a valid
         * Android resource id.
         */
        private const val NO_IMAGE_ID = 0
    }

    private val binding: ViewRedirectionalListItemBinding

    init {
        val inflater = LayoutInflater.from(context)

        // The two-argument binding inflate attaches the inflated views directly to this layout.
        binding = ViewRedirectionalListItemBinding.inflate(inflater, this)

        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(
            attrs, ComponentResources.styleable.RedirectionListItem, 0, 0
        )

        try {
            setImageIcon(array.getResourceId(
                ComponentResources.styleable.RedirectionListItem_icon, NO_IMAGE_ID
            ))
            // Title and description are set only when the attribute exists, so the layout's own
            // text is kept otherwise. The public setters, in contrast, accept null.
            array.getString(ComponentResources.styleable.RedirectionListItem_title)?.let {
                setTitle(it)
            }
            array.getString(ComponentResources.styleable.RedirectionListItem_description)?.let {
                setDescription(it)
            }
            setActionImageIcon(array.getResourceId(
                ComponentResources.styleable.RedirectionListItem_actionIcon, NO_IMAGE_ID
            ))
        } finally {
            // Returns the typed array even when reading an attribute fails.
            array.recycle()
        }
    }

    fun setActionImageIcon(@DrawableRes imageId: Int) {
        if (imageId != NO_IMAGE_ID) {
            binding.ivAction.setImageResource(imageId)
            // The tint comes from the current theme's action icon colour and is applied each time
            // a new action icon is set.
            binding.ivAction.setColorFilter(context.getThemeColor(ColorResources.actionIconColor))
        } else {
            // Clearing the image does not reset the colour filter set by an earlier call.
            binding.ivAction.setImageDrawable(null)
        }
    }

    fun setDescription(text: String?) {
        binding.tvDescription.text = text
    }

    fun setImageIcon(@DrawableRes imageId: Int) {
        if (imageId != NO_IMAGE_ID) {
            // Unlike the action icon, the leading icon is shown untinted.
            binding.ivIcon.setImageResource(imageId)
        } else {
            binding.ivIcon.setImageDrawable(null)
        }
    }

    fun setTitle(text: String?) {
        binding.tvTitle.text = text
    }

}
