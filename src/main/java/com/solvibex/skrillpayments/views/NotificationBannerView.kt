/*
 * A banner view that shows a message with an icon, a background colour and close and body click
 * hooks. On construction it inflates its layout into itself, then applies the text and type given
 * in the XML attributes. Text and type can also be set in code later. Each NotificationType
 * bundles a theme colour attribute and an icon drawable.
 */
package com.solvibex.skrillpayments.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.components.util.ColorUtils
import app.ui.util.setClickListener
import styles.Styleable

class NotificationBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {

        inflate(context, R.layout.view_notification_banner, this)
        // Must come after inflate, since applying the attributes looks up the child views by id.
        loadAttributes(attrs)
    }

    val icon: ImageView
        get() = findViewById(R.id.iv_icon)

    private fun applyTextAttribute(a: TypedArray) {
        // Index 0 is the text attribute; if it is absent, the layout's text stays as it is.
        a.getString(0)?.let { setNotificationText(it) }
    }

    private fun applyTypeAttribute(a: TypedArray) {
        // Index 1 is the type. If unset it defaults to INFO (id 1), so its colour and icon are
        // applied even without XML.
        val typeId = a.getInt(1, NotificationType.INFO.id)
        val type = NotificationType.fromId(typeId)
        setNotificationType(type)
    }

    private fun loadAttributes(set: AttributeSet?) {
        context.theme
            .obtainStyledAttributes(set, Styleable.NotificationBannerView, 0, 0)
            .apply {
                try {
                    applyTextAttribute(this)
                    applyTypeAttribute(this)
                } finally {
                    // recycle runs in the finally block, so the TypedArray is released even if
                    // applying an attribute throws.
                    recycle()
                }
            }
    }

    private fun setIconResource(@DrawableRes icon: Int) {
        findViewById<ImageView>(R.id.iv_icon).setImageResource(icon)
    }

    private fun updateBackgroundColor(@AttrRes resId: Int) {
        // resId is a theme attribute, not a colour, so it is resolved against the current theme
        // first.
        findViewById<ConstraintLayout>(R.id.cl_background) .setBackgroundColor(ColorUtils.getColorFromAttr(context, resId))
    }

    fun setNotificationText(text: String) {
        findViewById<TextView>(R.id.tv_message).text = text
    }

    fun setNotificationType(type: NotificationType) {
        updateBackgroundColor(type.backgroundColor)
        setIconResource(type.icon)
    }

    fun setOnCloseClickListener(action: () -> Unit) {
        findViewById<View>(R.id.iv_close).setClickListener { action() }
    }

    fun setOnNotificationClickListener(action: () -> Unit) {
        findViewById<View>(R.id.card_view).setClickListener { action() }

    }

    enum class NotificationType(
        val id: Int,
        @AttrRes val backgroundColor: Int,
        @DrawableRes val icon: Int
    ) {
        SUCCESS(0, R.attr.background_special_success, R.drawable.ic_success_notif),
        INFO(1, R.attr.background_special_info, R.drawable.ic_info_notif),
        WARNING(2, R.attr.background_special_warning, R.drawable.ic_warning_notif),
        ERROR(3, R.attr.background_special_error, R.drawable.ic_error_notif);

        companion object {
            /**
             * first throws NoSuchElementException for any id other than 0–3, for example 4.
             */
            fun fromId(id: Int): NotificationType = values().first { it.id == id }
        }
    }
}
