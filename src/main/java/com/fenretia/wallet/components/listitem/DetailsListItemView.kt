/*
 * Builds a two-column details row with labels on the left and right, subtitles beneath them, and a
 * right-hand slot. That slot shows the detail text, a status tag or an action button. XML
 * attributes are read once in init and passed through the same public setters that callers use
 * later, so a row inflated from XML and a row set up in code end up in the same state. setType
 * picks one of five private style routines, and each routine decides which right-hand widget is
 * visible and how the labels are styled. The two subtitles share the space under the row: making
 * one visible hides the other.
 */
package com.fenretia.wallet.components.listitem

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding4.GuidelineCardBinding
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.components.tag.TagView
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.consent2.dpToPx
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
/**
 * List item with a left and a right label, optional subtitles, and a status tag or an action button on the right
 */
class DetailsListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /* Range of available property types */
    enum class Type(val id: Int) {
        /**
         * Each id is matched against the integer value of the type XML attribute in init, and
         * NORMAL (0) is used when that attribute is absent.
         */
        NORMAL(0),
        ATTENTION(1),
        ACCENT(2),
        STATUS(3),
        ACTION(4);

        companion object {
            /**
             * This is a linear search over the entries. An id with no match, such as 5, makes
             * first throw NoSuchElementException instead of returning a fallback.
             */
            fun valueOf(id: Int): Type = values().first { it.id == id }
        }
    }

    /**
     * Inflating with this as the parent puts the layout's views into this row, and every setter
     * below works through these views.
     */
    private val binding: GuidelineCardBinding = GuidelineCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each getter reads the view's current text, so a label that was never set or was cleared with
     * null reads back as an empty string, never null.
     */
    val leftLabel: String
        get() = binding.titleText.text.toString()
    val rightLabel: String
        get() = binding.detailText.text.toString()
    val leftSubtitle: String
        get() = binding.subtitleText.text.toString()
    val rightSubtitle: String
        get() = binding.footerText.text.toString()

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.DetailsListItemView,
            0,
            0
        )

        with(attributes) {
            try {
                // The type is applied first, so the style routine settles the visibility of the
                // tag, button and detail text before any text setter runs.
                setType(Type.valueOf(getInt(StyleableIdHolder.DetailsListItemView_type, Type.NORMAL.id)))
                // getString returns null for an absent attribute, and the CharSequence overloads
                // accept that null and show empty text.
                setLeftLabel(getString(StyleableIdHolder.DetailsListItemView_leftLabel))
                setRightLabel(getString(StyleableIdHolder.DetailsListItemView_rightLabel))
                // The right subtitle is applied before the left one, so when XML sets both, the
                // left one wins because setLeftSubtitle hides footerText. With only rightSubtitle
                // set, the later null left call hides subtitleText but leaves footerText visible.
                setRightSubtitle(getString(StyleableIdHolder.DetailsListItemView_rightSubtitle))
                setLeftSubtitle(getString(StyleableIdHolder.DetailsListItemView_leftSubtitle))
                setButtonTitle(
                    getString(StyleableIdHolder.DetailsListItemView_buttonTitle) ?: ""
                )
                // Margins default to on, which gives the 16dp inset unless the XML turns it off.
                setHasHorizontalMargins(getBoolean(StyleableIdHolder.DetailsListItemView_hasHorizontalMargins, true))
            } finally {
                // Recycling in finally releases the TypedArray even when valueOf throws on an
                // unknown type id.
                recycle()
            }
        }
    }

    /**
     * Change heading text
     *
     * @param titleResId string resource to replace the current heading with
     */
    fun setLeftLabel(@StringRes titleResId: Int) = binding.titleText.setText(titleResId)

    fun setLeftLabel(title: CharSequence?) {
        binding.titleText.text = title
    }

    /**
     * This resource overload always shows the left subtitle and always hides the right one,
     * whatever the string contains.
     */
    fun setLeftSubtitle(@StringRes resId: Int) = with(binding.subtitleText) {
        setText(resId)
        visibility = View.VISIBLE
        binding.footerText.visibility = View.GONE
    }

    fun setLeftSubtitle(subtitle: CharSequence?) = with(binding.subtitleText) {
        text = subtitle
        // Null or blank text hides this subtitle and leaves the right subtitle untouched; only
        // non-blank text takes the space from it. For example, setLeftSubtitle(" ") after
        // setRightSubtitle("Paid") keeps "Paid" visible.
        visibility = if (subtitle.isNullOrBlank().not()) View.VISIBLE else View.GONE

        if (subtitle.isNullOrBlank().not())
            binding.footerText.visibility = View.GONE
    }

    /**
     * @param titleResId string resource to replace the current sub heading with
     */
    fun setRightLabel(@StringRes titleResId: Int) = binding.detailText.setText(titleResId)

    fun setRightLabel(title: CharSequence?) {
        binding.detailText.text = title
    }

    /**
     * This mirrors setLeftSubtitle(Int): it shows footerText and hides subtitleText.
     */
    fun setRightSubtitle(@StringRes resId: Int) = with(binding.footerText) {
        setText(resId)
        visibility = View.VISIBLE
        binding.subtitleText.visibility = View.GONE
    }

    fun setRightSubtitle(subtitle: CharSequence?) = with(binding.footerText) {
        text = subtitle
        // The same rule as setLeftSubtitle(CharSequence?) applies here, with the two views
        // swapped.
        visibility = if (subtitle.isNullOrBlank().not()) View.VISIBLE else View.GONE

        if (subtitle.isNullOrBlank().not())
            binding.subtitleText.visibility = View.GONE
    }

    fun setRightLabelSelectable(isSelectable: Boolean) = binding.detailText.setTextIsSelectable(isSelectable)

    fun setEllipsizeRightLabel(where: TextUtils.TruncateAt) = with(binding.detailText) {
        // Forcing a single line lets ellipsize take effect; multi-line text would wrap instead of
        // being truncated.
        setSingleLine()
        ellipsize = where
    }

    /**
     * @param type Change current item theme to the given type
     */
    fun setType(type: Type) = when (type) {
        // Each branch sets the visibility of detailText, tag and actionButton, so after any call
        // exactly one of the three is visible, whatever the previous type was.
        Type.NORMAL -> applyNormalStyle()
        Type.ATTENTION -> applyAttentionStyle()
        Type.ACCENT -> applyAccentStyle()
        Type.STATUS -> applyStatusStyle()
        Type.ACTION -> applyActionStyle()
    }

    /**
     * @param status new status for tag view
     */
    fun setTagStatus(status: TagView.Status) = binding.tag.setStatus(status)

    fun setTagText(text: String) = binding.tag.setText(text)

    /**
     * A null title becomes an empty string before it reaches the button.
     */
    fun setButtonTitle(title: String?) = binding.actionButton.setButtonTitle(title ?: "")

    fun setButtonClickListener(onClickListener: OnClickListener?) {
        c_2.C(binding.actionButton, onClickListener)
    }

    fun setHasHorizontalMargins(hasMargins: Boolean) {
        val margin = if (hasMargins) {
            app.ui.util.DimensionUtils.dpToPx(16f)
        } else {
            app.ui.util.DimensionUtils.dpToPx(0f)
        }
        // Left-column views (titleText, subtitleText) get a start margin, and right-column views
        // (detailText, tag, footerText) get an end margin. Reassigning layoutParams makes the view
        // request a new layout pass.
        with(binding.titleText) {
            layoutParams = (layoutParams as LayoutParams).apply {
                marginStart = margin
            }
        }
        with(binding.detailText) {
            layoutParams = (layoutParams as LayoutParams).apply {
                marginEnd = margin
            }
        }
        with(binding.tag) {
            layoutParams = (layoutParams as LayoutParams).apply {
                marginEnd = margin
            }
        }
        with(binding.subtitleText) {
            layoutParams = (layoutParams as LayoutParams).apply {
                marginStart = margin
            }
        }
        with(binding.footerText) {
            layoutParams = (layoutParams as LayoutParams).apply {
                marginEnd = margin
            }
        }
    }

    /**
     * Reset the view to the default style
     */
    private fun applyNormalStyle() {
        // setTextColor runs after setTextAppearance so that the theme color overrides any color
        // the appearance carries. NORMAL pairs the primary appearance with the secondary color.
        binding.titleText.setTextAppearance(getThemeStyleResId(context, ColorResources.primaryTextAppearance))
        binding.titleText.setTextColor(getThemeColor(context, ColorResources.secondaryTextColor))
        binding.detailText.setTextAppearance(getThemeStyleResId(context, ColorResources.secondaryTextAppearance))
        binding.detailText.setTextColor(getThemeColor(context, ColorResources.secondaryTextColor))
        binding.detailText.visibility = View.VISIBLE
        binding.tag.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
        // Resource 0 removes the background, which undoes the color that ATTENTION sets.
        setBackgroundResource(0)
    }

    /**
     * Change background to an accented theme
     */
    private fun applyAttentionStyle() {
        binding.titleText.setTextAppearance(getThemeStyleResId(context, ColorResources.secondaryTextAppearance))
        binding.titleText.setTextColor(getThemeColor(context, ColorResources.secondaryTextColor))
        binding.detailText.setTextAppearance(getThemeStyleResId(context, ColorResources.secondaryTextAppearance))
        binding.detailText.setTextColor(getThemeColor(context, ColorResources.secondaryTextColor))
        binding.detailText.visibility = View.VISIBLE
        binding.tag.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
        // This is the only style that sets a background; every other style clears it with
        // setBackgroundResource(0).
        setBackgroundColor(getThemeColor(context, ColorResources.accentBackgroundColor))
    }

    /**
     * Display both labels in the primary text color
     */
    private fun applyAccentStyle() {
        binding.titleText.setTextAppearance(getThemeStyleResId(context, ColorResources.primaryTextAppearance))
        binding.titleText.setTextColor(getThemeColor(context, ColorResources.primaryTextColor))
        binding.detailText.setTextAppearance(getThemeStyleResId(context, ColorResources.secondaryTextAppearance))
        binding.detailText.setTextColor(getThemeColor(context, ColorResources.primaryTextColor))
        binding.detailText.visibility = View.VISIBLE
        binding.tag.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
        setBackgroundResource(0)
    }

    /**
     * Display the TagView in the right information portion
     */
    private fun applyStatusStyle() {
        binding.titleText.setTextAppearance(getThemeStyleResId(context, ColorResources.primaryTextAppearance))
        binding.titleText.setTextColor(getThemeColor(context, ColorResources.secondaryTextColor))
        // detailText keeps whatever appearance the previous style gave it, since it is hidden
        // here.
        binding.detailText.visibility = View.GONE
        binding.tag.visibility = View.VISIBLE
        binding.actionButton.visibility = View.GONE
        setBackgroundResource(0)
    }

    /**
     * Display the action button in the right information portion
     */
    private fun applyActionStyle() {
        // The title styling is the same as STATUS; only the right-hand widget that is shown
        // differs.
        binding.titleText.setTextAppearance(getThemeStyleResId(context, ColorResources.primaryTextAppearance))
        binding.titleText.setTextColor(getThemeColor(context, ColorResources.secondaryTextColor))
        binding.detailText.visibility = View.GONE
        binding.tag.visibility = View.GONE
        binding.actionButton.visibility = View.VISIBLE
        setBackgroundResource(0)
    }
}
