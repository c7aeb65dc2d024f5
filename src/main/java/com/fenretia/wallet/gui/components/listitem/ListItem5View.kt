/*
 * Small list row in a FrameLayout that shows an optional icon beside a title. XML attributes
 * supply the icon and the title at construction time, and the public setters change them later. A
 * zero resource id or a null drawable hides the icon with GONE, so the row keeps no empty icon
 * space. Any real image makes the icon visible again.
 */
package com.fenretia.wallet.gui.components.listitem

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
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewListItem5Binding
import com.fenretia.wallet.gui.utils.setTint

class ListItem5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated before the init block runs, so applyAttributes can reach the icon and title views.
     */
    private val binding: ViewListItem5Binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_list_item_5,
            this,
            true
    )

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ListItem5View, 0, 0).apply {
            try {
                applyIcon(this)
                applyTitle(this)
            } finally {
                recycle()
            }
        }
    }

    private fun applyIcon(typedArray: TypedArray) {
        // With 0 as the default, a missing icon attribute leads to setImageResource(0), which
        // hides the icon.
        val iconResId = typedArray.getResourceId(R.styleable.ListItem5View_icon, 0)
        setImageResource(iconResId)
    }

    fun setImageDrawable(drawable: Drawable?) {
        with(binding.ivIcon) {
            setImageDrawable(drawable)
            // Visibility follows the drawable, so null collapses the icon view entirely.
            visibility = if (drawable != null) View.VISIBLE else View.GONE
        }
    }

    fun setImageResource(@DrawableRes resId: Int) {
        // Id 0 names no resource, so it is routed to setImageDrawable(null), which clears and
        // hides the icon instead of loading anything.
        if (resId == 0) {
            setImageDrawable(null)
        } else {
            with(binding.ivIcon) {
                setImageResource(resId)
                visibility = View.VISIBLE
            }
        }
    }

    fun setText(text: String?) {
        binding.tvTitle.text = text
    }

    /**
     * A call with null resolves to the String? overload above; this one takes a string resource
     * id.
     */
    fun setText(@StringRes resId: Int) {
        binding.tvTitle.setText(resId)
    }

    private fun applyTitle(typedArray: TypedArray) {
        // getString returns null when the attribute is absent, which leaves the title empty.
        val text = typedArray.getString(R.styleable.ListItem5View_text)
        setText(text)
    }

    fun setIconTint(@AttrRes attrId: Int) {
        // attrId is a theme attribute, not a color value; it is handed to the setTint helper on
        // the icon view.
        with(binding.ivIcon) {
            setTint(attrId)
        }
    }
}
