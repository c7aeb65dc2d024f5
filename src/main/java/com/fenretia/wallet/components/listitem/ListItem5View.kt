/*
 * Shows one text with an optional icon, initialized from XML and changeable through setters. The
 * icon's visibility follows what is set: a null drawable or resource id 0 hides it, anything else
 * shows it.
 */
package com.fenretia.wallet.components.listitem

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.binding4.IconTextFrameBinding
import app.image.tintCurrentDrawable
import app.res.ids.StyleableIdHolder

class ListItem5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated views are added as children of this FrameLayout.
     */
    private val binding = IconTextFrameBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attributeSet: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attributeSet, StyleableIdHolder.listItem5Attributes, 0, 0)
        try {
            loadIconAttributes(typedArray)
            loadTextAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    private fun loadIconAttributes(typedArray: TypedArray) {
        // A missing icon attribute gives 0, which setImageResource treats as no icon and hides the
        // view.
        setImageResource(typedArray.getResourceId(StyleableIdHolder.ListItem5View_l5Icon, 0))
    }

    private fun loadTextAttributes(typedArray: TypedArray) {
        // A missing text attribute gives null, which clears the text.
        setText(typedArray.getString(StyleableIdHolder.ListItem5View_l5Text))
    }

    fun setIconTint(@AttrRes colorAttr: Int) {
        binding.ivIcon.tintCurrentDrawable(colorAttr)
    }

    fun setImageDrawable(icon: Drawable?) {
        binding.ivIcon.apply {
            setImageDrawable(icon)
            visibility = if (icon != null) View.VISIBLE else View.GONE
        }
    }

    fun setImageResource(@DrawableRes iconResId: Int) {
        // Id 0 is routed through setImageDrawable(null) so clearing and hiding follow the same
        // path as a null drawable.
        if (iconResId == 0) {
            setImageDrawable(null)
        } else {
            binding.ivIcon.apply {
                setImageResource(iconResId)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Two overloads: one takes the string itself, the other a string resource id that the TextView
     * resolves.
     */
    fun setText(title: String?) {
        binding.text.text = title
    }

    fun setText(@StringRes titleResId: Int) {
        binding.text.setText(titleResId)
    }
}
