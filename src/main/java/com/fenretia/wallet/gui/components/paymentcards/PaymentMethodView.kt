/*
 * Card-like layout for a payment method, with an icon, title, limit label and amount, two chips, a
 * row of accepted-card icons, an info button and a disclaimer. Its views come from a generated
 * binding that is inflated into this layout in init. Callers then fill in each piece and show or
 * hide it through the setters. The setEnabled override greys the card and its children through
 * EnabledStateHelper and passes the state on to both chips.
 */
package com.fenretia.wallet.gui.components.paymentcards

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.appdynamics.eumagent.runtime.c
import com.fenretia.wallet.gui.components.disclaimers.CardDisclaimerView
import com.wallet.paysafe.gui.components.R
import com.wallet.paysafe.gui.components.databinding.ViewPaymentMethodBinding

/**
 * Custom view representing a payment method.
 */
class PaymentMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  /**
   * The helper is lazy, so it is created on the first setEnabled call, which happens in init.
   */
  private val helper by lazy { EnabledStateHelper(context) }
  private val binding: ViewPaymentMethodBinding

  init {
    stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.anim.scale_in)
    binding = ViewPaymentMethodBinding.inflate(LayoutInflater.from(context), this, true)
    // This must come after the binding is inflated, because the setEnabled override reads views
    // from the binding.
    isEnabled = true
  }

  /**
   * Builds one square icon for the accepted-cards row. Its size and end margin come from dimension
   * resources, truncated to whole pixels by toInt.
   */
  private fun createAcceptedCardView(cardIconId: Int): AppCompatImageView {
    return AppCompatImageView(context).apply {
      val drawableSize = resources.getDimension(R.dimen.payment_method_accepted_card_drawable_size).toInt()
      val drawableMarginEnd = resources.getDimension(R.dimen.payment_method_accepted_card_drawable_margin).toInt()
      val params = LinearLayout.LayoutParams(drawableSize, drawableSize)
      params.setMargins(0, 0, drawableMarginEnd, 0)
      layoutParams = params
      scaleType = ImageView.ScaleType.FIT_CENTER
      setImageResource(cardIconId)
    }
  }

  /**
   * Sets the info button's click listener.
   */
  fun setInfoButtonListener(onClickListener: OnClickListener) {
    c.w(binding.btnPaymentMethodInfo, onClickListener)
  }

  fun setOnCardClickedListener(listener: OnClickListener) {
    c.w(this, OnClickListener {
      // The state is checked at click time, so a listener that was set while the view was enabled
      // stays silent after it is disabled.
      if (isEnabled) {
        listener.onClick(it)
      }
    })
  }

  /**
   * Defines the type of the disclaimer and its text.
   */
  fun setDisclaimer(type: CardDisclaimerView.DisclaimerType, text: String, onDisclaimerClicked: OnClickListener? = null, link: String? = null, onLinkClicked: OnClickListener? = null) {
    binding.paymentMethodDisclaimer.apply {
      visibility = View.VISIBLE
      setType(type)
      setText(text)
      // The link form is used only when both the link and its listener are given; otherwise the
      // plain text set just above stays in place.
      if (link != null && onLinkClicked != null) {
        setTextWithLink(text, link, onLinkClicked)
      }
      // The disclaimer listener is attached only when one is passed.
      onDisclaimerClicked?.let { c.w(this, it) }
    }
  }

  /**
   * Sets the text to be displayed in the limit payment method TextView.
   */
  fun setLimitText(limitText: String, limitAmount: String) {
    binding.apply {
      tvPaymentMethodLimitAmount.text = limitAmount
      tvPaymentMethodLimit.text = limitText
    }
  }

  /**
   * Hides the disclaimer.
   */
  fun hideDisclaimer() {
    binding.paymentMethodDisclaimer.visibility = View.GONE
  }

  /**
   * Sets the title text.
   */
  fun setTitle(titleText: String) {
    binding.tvPaymentMethodTitle.text = titleText
  }

  /**
   * Sets first chip text.
   * @param chipOneText a String text for the first chip.
   */
  fun setChipOneText(chipOneText: String) {
    // Setting the text also reveals the chip, and no method in this class hides it again.
    binding.paymentMethodChipOne.apply {
      text = chipOneText
      visibility = View.VISIBLE
    }
  }

  /**
   * Sets second chip text.
   * @param chipTwoText a String text for the second chip.
   */
  fun setChipTwoText(chipTwoText: String) {
    binding.paymentMethodChipTwo.apply {
      text = chipTwoText
      visibility = View.VISIBLE
    }
  }

  /**
   * Sets the icon image.
   */
  fun setIcon(@DrawableRes resId: Int) {
    binding.ivPaymentMethodIcon.setImageResource(resId)
  }

  fun setLimitVisible(shouldBeVisible: Boolean) {
    binding.apply {
      // The label and the amount are always shown or hidden together.
      tvPaymentMethodLimit.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
      tvPaymentMethodLimitAmount.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
    }
  }

  fun setInfoButtonVisible(shouldBeVisible: Boolean) {
    binding.btnPaymentMethodInfo.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
  }

  fun setAcceptedCards(acceptedCardsIconIds: List<Int>) {
    // Old icons are cleared first, so calling with [a, b] and then with [c] leaves one icon rather
    // than three.
    binding.llPaymentMethodAcceptedCards.removeAllViews()
    if (acceptedCardsIconIds.isNotEmpty()) {
      binding.llPaymentMethodAcceptedCards.visibility = View.VISIBLE
      for (drawableId in acceptedCardsIconIds) {
        val icon = createAcceptedCardView(drawableId)
        binding.llPaymentMethodAcceptedCards.addView(icon)
      }
    } else {
      // An empty list leaves the row empty and hidden.
      hideAcceptedCards()
    }
  }

  fun hideAcceptedCards() {
    binding.llPaymentMethodAcceptedCards.visibility = View.GONE
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Clickability and focus follow the enabled flag, so a disabled card also stops taking touch
    // and focus.
    isClickable = enabled
    isFocusable = enabled

    helper.apply {
      setCardEnabled(binding.paymentMethodCard, enabled)
      setViewEnabled(binding.ivPaymentMethodIcon, enabled)
      setViewEnabled(binding.llPaymentMethodAcceptedCards, enabled)
      setViewEnabled(binding.tvPaymentMethodTitle, enabled)
      setViewEnabled(binding.tvPaymentMethodLimit, enabled)
      setViewEnabled(binding.tvPaymentMethodLimitAmount, enabled)
    }
    binding.apply {
      // The chips are set directly so that CardChipView switches to its disabled colors.
      paymentMethodChipOne.isEnabled = enabled
      paymentMethodChipTwo.isEnabled = enabled
    }
  }

}
