/*
 * Shows a banner whose background colour and icon come from a severity Type, with text and
 * severity set from XML or code. Construction inflates the banner layout into this view before
 * reading the styled attributes, so the child views looked up by id exist when text and type are
 * applied. Callers attach the close and body click handlers separately.
 */
package com.fenretia.wallet.moneytransfer.ui.common.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.clickListener
import app.ui.util.getThemeColor
import com.fenretia.wallet.gui.components.R as GuiR
import com.fenretia.wallet.moneytransfer.R

class NotificationBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up by id on every access rather than cached, and it is the same view that
     * setIconResource writes to.
     */
    val icon: ImageView
        get() = findViewById(R.id.il_ib_icon)

    init {
        inflate(context, R.layout.notification_banner, this)
        loadAttributes(attrs)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        // Only attributes from XML or the theme are read, because the default style attribute and
        // resource are both 0. The finally block recycles the TypedArray even if applying a value
        // throws.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.NotificationBannerView, 0, 0)
        try {
            applyTextAttribute(array)
            applyTypeAttribute(array)
        } finally {
            array.recycle()
        }
    }

    private fun applyTextAttribute(typedArray: TypedArray) {
        // A missing nbv_text leaves the layout's own text untouched.
        typedArray.getString(R.styleable.NotificationBannerView_nbv_text)?.let {
            setNotificationText(it)
        }
    }

    private fun applyTypeAttribute(typedArray: TypedArray) {
        // Unlike the text, the type is always applied. With no nbv_type, the default id 1 selects
        // INFO.
        setNotificationType(
            type = Type.withId(typedArray.getInt(R.styleable.NotificationBannerView_nbv_type, Type.INFO.id))
        )
    }

    fun setNotificationText(text: String) {
        findViewById<TextView>(R.id.il_ib_text).text = text
    }

    fun setNotificationType(type: Type) {
        updateBackgroundColor(type.backgroundColor)
        setIconResource(type.icon)
    }

    fun setOnCloseClickListener(action: () -> Unit) {
        findViewById<View>(R.id.il_ib_close) clickListener { action() }
    }

    fun setOnNotificationClickListener(action: () -> Unit) {
        findViewById<View>(R.id.il_ib_root) clickListener { action() }
    }

    private fun setIconResource(@DrawableRes iconResource: Int) {
        findViewById<ImageView>(R.id.il_ib_icon).setImageResource(iconResource)
    }

    /**
     * color is a theme attribute, not a colour value, so it is resolved against the current theme
     * first.
     */
    private fun updateBackgroundColor(@AttrRes color: Int) {
        findViewById<ConstraintLayout>(R.id.il_ib_root_layout).setBackgroundColor(context.getThemeColor(color))
    }

    enum class Type(
        val id: Int,
        @AttrRes val backgroundColor: Int,
        @DrawableRes val icon: Int
    ) {
        SUCCESS(0, R.attr.icColorSuccessBackground, GuiR.drawable.ic_il_success),
        INFO(1, R.attr.icColorInfoBackground, GuiR.drawable.ic_il_info),
        WARNING(2, R.attr.icColorWarningBackground, GuiR.drawable.ic_il_warning),
        ERROR(3, R.attr.icColorErrorBackground, GuiR.drawable.ic_il_error);

        companion object {
            /**
             * first throws NoSuchElementException when no entry has the id, for example an
             * nbv_type of 7.
             */
            fun withId(id: Int) = values().first { it.id == id }
        }
    }
}
