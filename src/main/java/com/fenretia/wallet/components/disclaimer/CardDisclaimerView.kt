/*
 * Renders a disclaimer banner whose background and optional icon come from a CardDisclaimerType,
 * with body text that is plain, from a string resource, or carries a coloured link. The
 * constructor inflates the layout and looks up the text and icon views before applying XML
 * attributes, because applyAttributes writes to both views. The type and the text are stored in
 * separate views, so setType and the setText overloads can be called in any order.
 */
package com.fenretia.wallet.components.disclaimer

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenretia.wallet.components.R
import com.fenretia.wallet.components.util.ColorUtils
import com.fenretia.wallet.components.util.SpanUtils

class CardDisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val iconView: ImageView

    init {
        inflate(context, R.layout.card_disclaimer_view, this)
        textView = findViewById(R.id.tvText)
        iconView = findViewById(R.id.ivIcon)
        applyAttributes(attrs, defStyleAttr)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CardDisclaimerView,
                defStyleAttr,
                0
            )
        try {
            // When no type attribute is given, NEUTRAL's id (1) is used. An id with no matching
            // enum entry makes fromId throw.
            val typeId = typedArray.getInt(R.styleable.CardDisclaimerView_type, CardDisclaimerType.NEUTRAL.id)
            setType(CardDisclaimerType.fromId(typeId))
            val text = typedArray.getString(R.styleable.CardDisclaimerView_text)
            // Text is only set when the attribute is present, so a missing attribute leaves the
            // layout's own text in place.
            if (text != null) {
                setText(text)
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * SpanUtils receives the link as a one-item list along with a factory that builds a
     * ForegroundColorSpan in the link colour. The listener is set on the whole view, so a tap
     * anywhere on the banner fires it, not only a tap on the link text.
     */
    fun setClickableLink(text: String, link: String, onClickListener: OnClickListener) {
        val spanString = SpanUtils.applySpans(text, listOf(link)) {
            val color = ColorUtils.getColor(context, R.color.link)
            ForegroundColorSpan(color)
        }
        textView.setText(spanString, TextView.BufferType.SPANNABLE)
        setOnClickListener(onClickListener)
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun setType(type: CardDisclaimerType) {
        setBackgroundResource(type.backgroundResId)
        // A null icon hides the image with GONE, so it takes no layout space. UNKNOWN and NEUTRAL
        // both take this path.
        if (type.iconResId == null) {
            iconView.visibility = View.GONE
        } else {
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(type.iconResId)
        }
    }

    fun setText(@StringRes textResId: Int) {
        textView.setText(textResId)
    }

    /**
     * Each entry's id is the integer that the type attribute carries in XML, and fromId maps it
     * back to the entry.
     */
    enum class CardDisclaimerType(id: Int, @DrawableRes val backgroundResId: Int, @DrawableRes val iconResId: Int?) {
        UNKNOWN(id = 0, backgroundResId = R.drawable.bg_card_disclaimer_neutral, iconResId = null),
        NEUTRAL(id = 1, backgroundResId = R.drawable.bg_card_disclaimer_neutral, iconResId = null),
        INFO(id = 2, backgroundResId = R.drawable.bg_card_disclaimer_info, iconResId = R.drawable.ic_disclaimer_info),
        WARNING(id = 3, backgroundResId = R.drawable.bg_card_disclaimer_warning, iconResId = R.drawable.ic_disclaimer_warning),
        ERROR(id = 4, backgroundResId = R.drawable.bg_card_disclaimer_error, iconResId = R.drawable.ic_disclaimer_error),
        ;

        val id: Int

        init {
            this.id = id
        }

        companion object {
            fun fromId(id: Int): CardDisclaimerType {
                // Searches all entries in order. first throws NoSuchElementException when no entry
                // has the id, so fromId(5) fails.
                return values().first { it.id == id }
            }
        }
    }
}
