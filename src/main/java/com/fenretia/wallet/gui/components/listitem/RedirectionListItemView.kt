/*
 * Builds a clickable row with a leading icon, a title, a description and a trailing action icon.
 * It is configured from XML attributes at construction or through the setters afterwards. An image
 * id of NO_IMAGE_ID clears an icon instead of loading one. The action icon is tinted with the
 * secondary label colour whenever an image is set. The action click listener is installed on the
 * whole row.
 */
package com.fenretia.wallet.gui.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewRedirectionalListItemBinding

@Deprecated("Use GenericListItemView or ListItemContainer with nested ImageView and GenericListItemView")
class RedirectionListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's views directly to this view.
     */
    private val binding = ViewRedirectionalListItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.RedirectionListItem, 0, 0
        )
        try {
            with(typedArray) {
                // The icon is always applied; when the attribute is unset, the default 0 clears
                // any drawable the layout set.
                setImageIcon(getResourceId(R.styleable.RedirectionListItem_icon, NO_IMAGE_ID))
                // Title and description are set only when their attribute is present, so otherwise
                // the layout's own text stays.
                getString(R.styleable.RedirectionListItem_title)?.let {
                    setTitle(it)
                }
                getString(R.styleable.RedirectionListItem_description)?.let {
                    setDescription(it)
                }
                setActionImageIcon(
                    getResourceId(
                        R.styleable.RedirectionListItem_actionIcon,
                        NO_IMAGE_ID
                    )
                )
            }
        } finally {
            typedArray.recycle()
        }
    }


    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setDescription(description: String?) {
        binding.tvDescription.text = description
    }

    /**
     * Registers on the row itself, so a tap anywhere on the item fires it, not only a tap on
     * ivAction.
     */
    fun setOnActionClickListener(clickListener: View.OnClickListener) {
        setOnClickListener(clickListener)
    }

    fun setImageIcon(@DrawableRes resId: Int) {
        if (resId != NO_IMAGE_ID) {
            binding.ivIcon.setImageResource(resId)
        } else {
            binding.ivIcon.setImageDrawable(null)
        }
    }

    fun setActionImageIcon(@DrawableRes resId: Int) {
        if (resId != NO_IMAGE_ID) {
            binding.ivAction.setImageResource(resId)
            // The tint is reapplied with each non-zero id, so every action icon shown uses the
            // secondary label colour.
            binding.ivAction.setColorFilter(
                ContextCompat.getColor(context, R.color.label_secondary_on_surface)
            )
        } else {
            binding.ivAction.setImageDrawable(null)
        }
    }

    companion object {
        /**
         * 0 is never a valid resource id, so it serves as both getResourceId's default and the
         * no-image value for both icon setters.
         */
        private const val NO_IMAGE_ID = 0
    }
}
