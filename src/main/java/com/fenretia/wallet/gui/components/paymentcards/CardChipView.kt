/*
 * Material chip that switches between an enabled and a disabled pair of background and text
 * colors. The four colors are color resource ids read from the view's XML attributes, with
 * theme-derived defaults when an attribute is absent. The init block applies the pair for the
 * current state, and the setEnabled override applies it again on every later change.
 */
package com.fenretia.wallet.gui.components.paymentcards

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.fenretia.wallet.utils.ThemeUtils
import com.wallet.paysafe.gui.components.R

/**
 * Chip whose background and text colors follow its enabled state.
 */
class CardChipView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : Chip(context, attrs, defStyleAttr) {

  @ColorRes
  private val defaultChipColor: Int =
          ThemeUtils.getThemeColorRes(context, R.attr.color_secondary_100)

  @ColorRes
  private val defaultChipDisabledColor: Int =
          ThemeUtils.getThemeColorRes(context, R.attr.color_black_100)

  @ColorRes
  private val defaultChipTextColor: Int =
          ThemeUtils.getThemeColorRes(context, R.attr.color_black_900)

  @ColorRes
  private val defaultChipDisabledTextColor: Int =
          ThemeUtils.getThemeColorRes(context, R.attr.color_black_400)

  @ColorRes
  private var chipColor: Int =
          defaultChipColor

  @ColorRes
  private var chipDisabledColor: Int =
          defaultChipDisabledColor

  @ColorRes
  private var chipTextColor: Int =
          defaultChipTextColor

  @ColorRes
  private var chipDisabledTextColor: Int =
          defaultChipDisabledColor

  init {
    val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CardChipView,
            0,
            0
    )
    try {
      // getResourceId returns the given default when the layout leaves the attribute unset, so
      // each color keeps its theme value.
      chipColor = typedArray.getResourceId(R.styleable.CardChipView_cardChipColor, defaultChipColor)
      chipDisabledColor = typedArray.getResourceId(R.styleable.CardChipView_cardChipDisabledColor, defaultChipDisabledColor)
      chipTextColor = typedArray.getResourceId(R.styleable.CardChipView_cardChipTextColor, defaultChipTextColor)
      chipDisabledTextColor = typedArray.getResourceId(R.styleable.CardChipView_cardChipDisabledTextColor, defaultChipDisabledTextColor)
    } finally {
      // The array is recycled in finally so the TypedArray is released even when a read throws.
      typedArray.recycle()
    }

    // Colors are applied here too, since a chip that is never toggled would otherwise keep Chip's
    // own colors.
    setEnabledState(isEnabled)
  }

  /**
   * Set view's color according to the enabled state
   */
  private fun setEnabledState(isEnabled: Boolean) {
    val chipColor = if (isEnabled) chipColor else chipDisabledColor
    setChipBackgroundColorResource(chipColor)

    val chipTextColor = if (isEnabled) chipTextColor else chipDisabledTextColor
    // setTextColor takes a resolved color value rather than a resource id, so the id is resolved
    // first. The background setter above takes the id directly.
    val resolvedChipTextColor = ContextCompat.getColor(context, chipTextColor)
    setTextColor(resolvedChipTextColor)
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    setEnabledState(enabled)
  }
}
