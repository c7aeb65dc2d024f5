/*
 * An AppCompatImageView for chat list items. Its setBackground applies a drawable resource and
 * clips drawing to the view's outline, which by default follows the background's shape.
 */
package com.fenretia.chatbot.internal.presentation.view.chat.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ChatListImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setBackground(backgroundDrawableRes: Int) {
        setBackgroundResource(backgroundDrawableRes)
        clipToOutline = true
    }
}
