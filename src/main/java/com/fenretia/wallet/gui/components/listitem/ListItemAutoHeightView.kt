/*
 * A list row view that inflates its layout into itself and fills an icon, a title, a subtitle and
 * two suffix texts, first from XML attributes during construction and later through the public
 * setters. Type only switches the text appearances of the four text views between a NORMAL and a
 * BRAND set; it leaves text content and the icon alone.
 */
package com.fenretia.wallet.gui.components.listitem

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewListItemAutoHeightBinding
import com.fenretia.wallet.gui.utils.Version

@Version(version = "2", date = "29 Mar 2023")
class ListItemAutoHeightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * getResourceId returns this when the icon attribute is absent, and setImageResource
         * treats it as a request to clear the icon.
         */
        private const val NO_IMAGE_ID = 0
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view; it sits
     * above the init block because initializers run in order and applyAttributes needs it.
     */
    private val binding: ViewListItemAutoHeightBinding = DataBindingUtil.inflate<ViewListItemAutoHeightBinding>(
        LayoutInflater.from(context),
        R.layout.view_list_item_auto_height,
        this,
        true
    )

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // A missing type falls back to NORMAL, and each text setter runs only when its attribute
        // is present, so an absent subtitle keeps the layout's own visibility.
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ListItemAutoHeightView,
            0, 0
        )
        try {
            // An id with no matching Type, such as 2, makes Type.valueOf throw
            // NoSuchElementException during construction.
            setType(Type.valueOf(attributes.getInt(R.styleable.ListItemAutoHeightView_listItemAutoHeightType, Type.NORMAL.id)))
            setImageResource(attributes.getResourceId(R.styleable.ListItemAutoHeightView_icon, NO_IMAGE_ID))
            attributes.getString(R.styleable.ListItemAutoHeightView_title)?.let { setTitle(it) }
            attributes.getString(R.styleable.ListItemAutoHeightView_subtitle)?.let { setSubtitle(it) }
            attributes.getString(R.styleable.ListItemAutoHeightView_titleSuffix)?.let { setTitleSuffix(it) }
            attributes.getString(R.styleable.ListItemAutoHeightView_subtitleSuffix)?.let { setSubtitleSuffix(it) }
        } finally {
            // In finally so the TypedArray is recycled even if a setter throws.
            attributes.recycle()
        }
    }

    /**
     * The title and its suffix share one appearance, the subtitle and its suffix another.
     */
    private fun setBrandType() {
        TextViewCompat.setTextAppearance(binding.tvTitle, R.style.TextAppearance_Subtitle2_LabelPrimaryOnAlwaysDark)
        TextViewCompat.setTextAppearance(binding.tvSubtitle, R.style.TextAppearance_Text2_LabelSecondaryOnAlwaysDark)
        TextViewCompat.setTextAppearance(binding.tvTitleSuffix, R.style.TextAppearance_Subtitle2_LabelPrimaryOnAlwaysDark)
        TextViewCompat.setTextAppearance(binding.tvSubtitleSuffix, R.style.TextAppearance_Text2_LabelSecondaryOnAlwaysDark)
    }

    /**
     * Sets the same four views as setBrandType, so switching type back and forth fully restores
     * the look.
     */
    private fun setDefaultType() {
        TextViewCompat.setTextAppearance(binding.tvTitle, R.style.TextAppearance_Subtitle2_LabelPrimaryOnBase)
        TextViewCompat.setTextAppearance(binding.tvSubtitle, R.style.TextAppearance_Text2_LabelSecondaryOnBase)
        TextViewCompat.setTextAppearance(binding.tvTitleSuffix, R.style.TextAppearance_Subtitle2_LabelPrimaryOnBase)
        TextViewCompat.setTextAppearance(binding.tvSubtitleSuffix, R.style.TextAppearance_Text2_LabelSecondaryOnBase)
    }

    /**
     * iconColor is a color resource id, not an ARGB value; SRC_IN keeps the icon's alpha and
     * replaces its color.
     */
    fun setIconColor(iconColor: Int) {
        binding.ivIcon.setColorFilter(ContextCompat.getColor(context, iconColor), PorterDuff.Mode.SRC_IN)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        if (resId != NO_IMAGE_ID)
            binding.ivIcon.setImageResource(resId)
        else binding.ivIcon.setImageDrawable(null)
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setTitle(@StringRes title: Int) {
        binding.tvTitle.text = resources.getString(title)
    }

    /**
     * Every subtitle setter forces the view VISIBLE, even for null text; nothing in this class
     * hides it again.
     */
    fun setSubtitle(subtitle: String?) {
        binding.tvSubtitle.visibility = VISIBLE
        binding.tvSubtitle.text = subtitle
    }

    fun setSubtitle(@StringRes subtitle: Int) {
        binding.tvSubtitle.visibility = VISIBLE
        binding.tvSubtitle.text = binding.tvSubtitle.resources.getString(subtitle)
    }

    fun setTitleSuffix(title: String?) {
        binding.tvTitleSuffix.text = title
    }

    fun setTitleSuffix(@StringRes titleSuffix: Int) {
        binding.tvTitleSuffix.text = resources.getString(titleSuffix)
    }

    fun setSubtitleSuffix(subtitle: String?) {
        binding.tvSubtitleSuffix.visibility = VISIBLE
        binding.tvSubtitleSuffix.text = subtitle
    }

    fun setSubtitleSuffix(@StringRes subtitle: Int) {
        binding.tvSubtitleSuffix.visibility = VISIBLE
        binding.tvSubtitleSuffix.text = binding.tvSubtitleSuffix.resources.getString(subtitle)
    }

    /**
     * The when is exhaustive, so a new Type needs a branch here.
     */
    fun setType(type: Type) {
        when (type) {
            Type.NORMAL -> setDefaultType()
            Type.BRAND -> setBrandType()
        }
    }

    enum class Type(val id: Int) {
        NORMAL(0), BRAND(1);

        companion object {
            /**
             * Linear search by id: valueOf(1) returns BRAND.
             */
            fun valueOf(id: Int) : Type = Type.values().first { type -> type.id == id }
        }
    }
}
