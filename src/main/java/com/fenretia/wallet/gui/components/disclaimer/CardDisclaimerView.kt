/*
 * A card that shows text with an optional icon. A CardDisclaimerType sets the card's background
 * and its icon. The init block inflates the layout, caches the text and icon views, and resolves a
 * theme attribute into a colour resource for links. It then applies the XML type and text
 * attributes. setTextWithLink colours one substring and makes the whole card clickable. The type
 * and the text can both be changed again after construction.
 */
package com.fenretia.wallet.gui.components.disclaimer

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.SpannableModifier

class CardDisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val imageView: ImageView

    /**
     * Holds a colour resource id, not a colour value. setTextWithLink converts it to a colour each
     * time it runs.
     */
    @ColorRes
    private val linkColor: Int

    init {
        View.inflate(context, R.layout.view_card_disclaimer, this)

        textView = findViewById(R.id.tvText)
        imageView = findViewById(R.id.ivIcon)

        val typedValue = TypedValue()
        // Passing true follows references, so resourceId names the resource that the attribute
        // finally points to.
        context.theme.resolveAttribute(R.attr.action_secondary_normal, typedValue, true)
        linkColor = typedValue.resourceId

        setupAttributes(attrs, defStyleAttr)
    }

    private fun setupAttributes(attrs: AttributeSet?, defStyle: Int) {
        // Unlike the other attribute reads, defStyle is passed here, so a style referenced by that
        // attribute can supply defaults.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CardDisclaimerView, defStyle, 0
        )

        typedArray.apply {
            try {
                // A missing type means NEUTRAL (id 1). An id with no entry, e.g. 7, makes valueOf
                // throw NoSuchElementException. The exception leaves the constructor after finally
                // has recycled the array.
                val type = CardDisclaimerType.valueOf(
                    getInt(
                        R.styleable.CardDisclaimerView_cardDisclaimerType,
                        CardDisclaimerType.NEUTRAL.id
                    )
                )
                setType(type)
                // The text is set only when the attribute is present; otherwise the layout's own
                // text stays.
                getString(R.styleable.CardDisclaimerView_cardDisclaimerText)?.let {
                    setText(it)
                }
            } finally {
                recycle()
            }
        }
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun setText(@StringRes textRes: Int) {
        textView.setText(textRes)
    }

    fun setTextWithLink(text: String, link: String, onClickListener: View.OnClickListener) {
        // Passes link as the only part to modify, with a lambda that creates a ForegroundColorSpan
        // in the resolved link colour.
        val modifiedText = SpannableModifier.modifyTextParts(text, listOf(link)) {
            ForegroundColorSpan(
                ContextCompat.getColor(context, linkColor)
            )
        }

        textView.setText(modifiedText, TextView.BufferType.SPANNABLE)

        // The listener is set on the whole card, so a tap anywhere fires it, not only a tap on the
        // link text.
        setOnClickListener(onClickListener)
    }

    fun setType(type: CardDisclaimerType) {
        setBackgroundResource(type.backgroundResId)
        // With no icon, the image is GONE, so it takes no space in the layout. Otherwise the image
        // is made visible again, which matters when a type with an icon follows one without.
        if (type.iconResId == null) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(type.iconResId)
        }
    }

    /**
     * Each id must match the cardDisclaimerType values in the styleable. UNKNOWN and NEUTRAL give
     * the same look.
     */
    enum class CardDisclaimerType(
        val id: Int,
        @DrawableRes val backgroundResId: Int,
        @DrawableRes val iconResId: Int?
    ) {

        UNKNOWN(
            id = 0,
            backgroundResId = R.drawable.card_disclaimer_neutral,
            iconResId = null
        ),
        NEUTRAL(
            id = 1,
            backgroundResId = R.drawable.card_disclaimer_neutral,
            iconResId = null
        ),
        INFO(
            id = 2,
            backgroundResId = R.drawable.card_disclaimer_info,
            iconResId = R.drawable.ic_ui_info_template
        ),
        WARNING(
            id = 3,
            backgroundResId = R.drawable.card_disclaimer_warning,
            iconResId = R.drawable.ic_ui_warning_template
        ),
        ERROR(
            id = 4,
            backgroundResId = R.drawable.card_disclaimer_error,
            iconResId = R.drawable.ic_error_template
        );

        companion object {

            /**
             * This is an overload taking an Int, separate from the enum's own valueOf(String). It
             * is a linear search that returns the first entry with a matching id and throws
             * NoSuchElementException when none matches.
             */
            fun valueOf(id: Int) = values().first { it.id == id }
        }
    }
}
