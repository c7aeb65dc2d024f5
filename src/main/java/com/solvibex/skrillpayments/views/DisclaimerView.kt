/*
 * Builds a disclaimer box from the view_disclaimer layout: a text view plus an icon, with the
 * background and icon set by one of three types. On construction the layout is inflated and both
 * child views are looked up before the XML attributes are applied, since applying them writes to
 * those children. The text can be replaced later by resource id or by string. showClickableText
 * hands the text view to a new LimitValidator set up with one clickable string, colour and
 * listener.
 */
package com.solvibex.skrillpayments.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvibex.skrillpayments.ItemSettingsStyles
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.utils.LimitValidator

internal class DisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val disclaimerText: TextView
    private val disclaimerImage: ImageView

    init {
        inflate(context, R.layout.view_disclaimer, this)
        disclaimerText = findViewById(R.id.tv_disclaimer_text)
        disclaimerImage = findViewById(R.id.iv_disclaimer_image)
        // Runs last because applyType and setText write to the two child views found just above.
        setupAttributes(attrs)
    }

    fun setText(@StringRes resId: Int) {
        disclaimerText.setText(resId)
    }

    fun setText(text: String?) {
        disclaimerText.text = text
    }

    fun showClickableText(
        clickableText: String,
        @ColorRes colorResId: Int,
        onLinkClickedListener: LimitValidator.OnLinkClickedListener
    ) {
        // A new LimitValidator is built on every call, and nothing is kept between calls.
        LimitValidator().apply {
            addClickableText(clickableText, colorResId, onLinkClickedListener = onLinkClickedListener)
            applyTo(disclaimerText)
        }
    }

    fun setTextWithClickableText(
        text: String,
        clickableText: String,
        @ColorRes colorResId: Int,
        onLinkClickedListener: LimitValidator.OnLinkClickedListener
    ) {
        // Sets the plain string first, then passes the same text view to showClickableText.
        setText(text)
        showClickableText(clickableText, colorResId, onLinkClickedListener)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        val styledAttributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.DisclaimerView, 0, 0)

        try {
            // Falls back to TYPE_INFO (0) when the attribute is absent; an integer other than 0, 1
            // or 2 makes fromValue throw.
            val updatedType = styledAttributes.getInt(R.styleable.DisclaimerView_disclaimerType, TYPE.TYPE_INFO.value)
            applyType(TYPE.fromValue(updatedType))
            // A missing text attribute gives null, which leaves the text view empty.
            setText(styledAttributes.getString(R.styleable.DisclaimerView_disclaimerText))
        } finally {
            // Recycled in finally so the typed array is released even when fromValue throws.
            styledAttributes.recycle()
        }
    }

    private fun applyType(type: TYPE) {
        val view = this.rootView
        view.setBackgroundResource(type.backgroundRes)

        val padding = view.resources.getDimensionPixelOffset(R.dimen.disclaimer_container_padding)
        view.setPadding(padding, padding, padding, padding)

        disclaimerImage.setBackgroundResource(type.iconRes)
    }

    private enum class TYPE(
        val value: Int,
        @DrawableRes val backgroundRes: Int,
        @DrawableRes val iconRes: Int
    ) {
        TYPE_INFO(
            0,
            R.drawable.disclaimer_type_info,
            R.drawable.ic_disclaimer_type_info
        ),
        TYPE_WARNING(
            1,
            R.drawable.disclaimer_type_warning,
            R.drawable.ic_disclaimer_type_warning
        ),
        TYPE_ERROR(
            2,
            R.drawable.disclaimer_type_error,
            R.drawable.ic_disclaimer_type_error
        );

        companion object {
            /**
             * Uses first, so a value with no matching constant throws NoSuchElementException
             * rather than returning null.
             */
            fun fromValue(value: Int) = values().first { it.value == value }
        }
    }
}
