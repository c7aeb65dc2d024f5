/*
 * A SwitchCompat whose context is wrapped in a fixed switch theme from this module, layered over
 * the caller's theme, with the appcompat switchStyle attribute as its default style.
 */
package com.fenretia.wallet.gui.components.toggle

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.Version

@Version(date = "16 Sep 2021", version = "1")
class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle)
    : androidx.appcompat.widget.SwitchCompat(ContextThemeWrapper(context, R.style.Bain_Switch_Theme), attrs, defStyleAttr)
