package com.fenretia.wallet.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding4.TextTripleBinding
import app.image.linkify
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.ui.util.getThemeColor
/**
 * Displays message items along with timestamps.
 */
class CaseMessageListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Indicates background of the issue message.
     *
     * @param id For mapping to/from xml int integer value.
     */
    enum class Background(val id: Int) {
        /**
         * The normal state.
         */
        NORMAL(0),

        /**
         * Highlighted background to make the message visually distinct.
         */
        NEW(1);

        companion object {
            /**
             * Throws NoSuchElementException for an unknown id, so an invalid XML value fails
             * inflation.
             */
            fun getById(id: Int): Background {
                return values().first { it.id == id }
            }
        }
    }

    /**
     * Declared before init because applyAttributes reaches binding through the setters.
     */
    private val binding = TextTripleBinding.inflate(LayoutInflater.from(context), this)
    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.caseListItemAttrs, 0, 0)
        try {
            setTitle(array.getString(StyleableIdHolder.caseMessageListItemTitle))
            setDescription(array.getString(StyleableIdHolder.caseMessageListItemDescription))
            setDate(array.getString(StyleableIdHolder.caseMessageListItemDate))
            // A missing attribute gives NORMAL, so the background starts transparent.
            setBackground(Background.getById(array.getInt(StyleableIdHolder.caseMessageListItemBackground, Background.NORMAL.id)))
        } finally {
            // Recycled in finally so the array is released even if getById throws.
            array.recycle()
        }
    }

    /**
     * Sets the date.
     *
     * @param text the text.
     */
    fun setDate(text: String?) {
        binding.primaryText.text = text
    }

    /**
     * Sets the description as selectable text with links.
     *
     * @param text the text. When null the current text is kept.
     * @return [Unit] when the text was set, null otherwise.
     */
    fun setDescription(text: String?): Unit? {
        val descriptionText = binding.secondaryText
        // Made selectable on every call, including when text is null.
        descriptionText.setTextIsSelectable(true)
        // With null text, linkify is not called and the previous text stays. The returned null
        // signals that nothing was set.
        return text?.let { descriptionText.linkify(it) }
    }

    /**
     * Sets the title.
     *
     * @param text the text.
     */
    fun setTitle(text: String?) {
        binding.tertiaryText.text = text
    }

    /**
     * Sets the title.
     *
     * @param resId the resource [StringRes].
     * @see [setTitle]
     */
    fun setTitle(@StringRes resId: Int) {
        binding.tertiaryText.setText(resId)
    }

    /**
     * Sets the status of the item.
     *
     * @param background The status for displaying appropriate background.
     *
     * @see [Background]
     */
    fun setBackground(background: Background) {
        when (background) {
            // Transparent lets the parent show through and replaces any earlier highlight colour.
            Background.NORMAL -> setBackgroundColor(
                    ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                    )
            )
            Background.NEW -> setBackgroundColor(
                    getThemeColor(context, ColorResources.highlightedBackgroundColor)
            )
        }
    }
}
