/*
 * Inflates a layout with an icon, a title and a description into itself and fills it once from XML
 * attributes at construction. Its public setters can overwrite each part later.
 */
package com.fenretia.wallet.gui.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewInformationalListItemBinding

class InformationalListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Default for getResourceId when the icon attribute is absent; setImageIcon treats it as a
         * request to clear the image.
         */
        private const val NO_IMAGE_ID = 0
    }

    /**
     * Declared before init, so the binding exists when applyAttributes runs.
     */
    private val binding = DataBindingUtil.inflate<ViewInformationalListItemBinding>(
        LayoutInflater.from(context),
        R.layout.view_informational_list_item,
        this,
        true
    )

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.InformationalListItem, 0, 0)) {
            try {
                setImageIcon(getResourceId(R.styleable.InformationalListItem_icon, NO_IMAGE_ID))
                // Absent text attributes are skipped and leave the layout's own text, while the
                // setters assign null directly.
                getString(R.styleable.InformationalListItem_title)?.let { setTitle(it) }
                getString(R.styleable.InformationalListItem_description)?.let { setDescription(it) }
            } finally {
                recycle()
            }
        }
    }

    /**
     * A zero id clears the icon instead of loading a resource.
     */
    fun setImageIcon(@DrawableRes icon: Int) {
        if (icon != NO_IMAGE_ID) {
            binding.ivIcon.setImageResource(icon)
        } else {
            binding.ivIcon.setImageDrawable(null)
        }
    }

    fun setDescription(description: String?) {
        binding.tvDescription.text = description
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }
}
