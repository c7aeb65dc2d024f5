/*
 * Card-like layout for a payment option, inflated from a layout resource in init, whose child
 * views are looked up by id on first use. Callers set up the action button, icon and title, along
 * with the exposed progress bar, disclaimer and chips. showTitle swaps the progress bar out for
 * the title. The setEnabled override updates clickability and focus, greys the card, icon and
 * progress bar through EnabledStateHelper, and passes the state on to both chips.
 */
package com.fenretia.wallet.gui.components.paymentcards

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.appdynamics.eumagent.runtime.c
import com.google.android.material.card.MaterialCardView
import com.fenretia.wallet.gui.components.disclaimers.CardDisclaimerView
import com.fenretia.wallet.gui.components.progressbar.TitledProgressBar
import com.wallet.paysafe.gui.components.R

/**
 * Custom view representing a payment option.
 */
class PaymentOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  val helper by lazy { EnabledStateHelper(context) }

  /**
   * Lookups are deferred until first use, which must come after the inflate in init, or the
   * non-null lookup would fail.
   */
  val progressBar: TitledProgressBar by lazy { findViewById<TitledProgressBar>(R.id.payment_option_titled_progress_bar) }

  val disclaimer: CardDisclaimerView by lazy { findViewById<CardDisclaimerView>(R.id.payment_option_disclaimer) }

  val chipOne: CardChipView by lazy { findViewById<CardChipView>(R.id.payment_option_chip_one) }

  val chipTwo: CardChipView by lazy { findViewById<CardChipView>(R.id.payment_option_chip_two) }

  private val actionButton: Button by lazy { findViewById<Button>(R.id.payment_option_btn_change) }
  private val icon: ImageView by lazy { findViewById<ImageView>(R.id.payment_option_iv_icon) }
  private val card: MaterialCardView by lazy { findViewById<MaterialCardView>(R.id.payment_option_card) }
  private val title: TextView by lazy { findViewById<TextView>(R.id.payment_option_title) }


  init {
    inflate(context, R.layout.view_payment_option, this)
    stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.anim.scale_in)
    // This is placed after the inflate because setEnabled touches the lazily found children.
    isEnabled = true
  }

  /**
   * Shows the action button and sets its text and click listener.
   */
  fun setActionButton(@StringRes resId: Int, onClickListener: OnClickListener) {
    actionButton.apply {
      visibility = View.VISIBLE
      setText(resId)
      c.w(this, onClickListener)
    }
  }

  /**
   * Hides the progress bar and shows the given title text.
   */
  fun showTitle(string: String) {
    // The progress bar and the title share one spot: showing the title hides the bar, and nothing
    // in this class brings the bar back.
    progressBar.visibility = View.GONE
    title.visibility = View.VISIBLE
    title.text = string
  }

  override fun setEnabled(enabled: Boolean) {
    isClickable = enabled
    isFocusable = enabled
    helper.apply {
      setCardEnabled(card, enabled)
      setViewEnabled(icon, enabled)
      setProgressBarEnabled(progressBar, enabled)
    }
    // The chips get their own state so that CardChipView applies its matching colors.
    chipOne.isEnabled = enabled
    chipTwo.isEnabled = enabled
  }

  /**
   * Sets the icon image.
   */
  fun setIcon(@DrawableRes resId: Int) {
    icon.setImageResource(resId)
  }

  fun setOnCardClickedListener(listener: OnClickListener) {
    c.w(this, listener)
  }

}
