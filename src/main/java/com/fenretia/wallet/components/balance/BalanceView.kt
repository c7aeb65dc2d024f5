/*
 * Shows a swipeable carousel of balances, each an amount plus a currency icon and name.
 * bindBalances stores the list, selects an index and installs a swipe listener. Swipes step
 * currentIndex through showNext and showPrevious, which move the carousel and run paired
 * slide-and-fade animations. Each value uses two slots: slot one shows the current item and slot
 * two receives the incoming one. When the fade ends, slot one is rebound and made opaque again
 * while slot two is hidden.
 */
package com.fenretia.wallet.components.balance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.animateTranslationX
import app.image.fadeIn
import app.image.fadeOut
import com.fenretia.wallet.components.currency.CurrencyView
import com.fenretia.wallet.components.util.OnSwipeTouchListenerAndroidHelper
import app.ui.binding4.AmountCarouselBinding
import balance.ui.BalanceViewUiModel
import app.ui.util.DimensionUtils.dpToPx
class BalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: AmountCarouselBinding = AmountCarouselBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * setItems sets carousel.count to items.size; the bounds checks in showNext, showPrevious and
     * setSelectedIndex use that count.
     */
    private var items: List<BalanceViewUiModel> = emptyList()
    private var currentIndex = 0

    /**
     * Throws when items is empty, since currentIndex is then 0.
     */
    val currentItem: BalanceViewUiModel get() = items[currentIndex]

    /**
     * Stops at the last item with no wrap-around. The index is advanced before the slides so they
     * read the new item.
     */
    private fun showNext() {
        if (currentIndex < binding.carousel.count - 1) {
            binding.carousel.next()
            currentIndex++
            slideAmount()
            slideCurrency()
        }
    }

    private fun showPrevious() {
        if (currentIndex > 0) {
            binding.carousel.previous()
            currentIndex--
            slideAmount()
            slideCurrency()
        }
    }


    private fun slideAmount() {
        val newItem = items[currentIndex]
        binding.avAmountTwo.setAmount(newItem.text, newItem.decimalSeparator)

        // The outgoing amount drifts 16 dp right while fading out. Its end action shifts it back,
        // so its resting position is unchanged.
        binding.avAmountOne.animateTranslationX(binding.avAmountOne.translationX + dpToPx(16f))
            .withEndAction {
                binding.avAmountOne.translationX = binding.avAmountOne.translationX - dpToPx(16f)
            }
        binding.avAmountOne.fadeOut()

        // The incoming amount jumps 16 dp left and animates back to its resting offset, so both
        // move rightwards. Once it has faded in, slot one takes the new value and the alpha values
        // swap back.
        binding.avAmountTwo.translationX = binding.avAmountTwo.translationX - dpToPx(16f)
        binding.avAmountTwo.animateTranslationX(binding.avAmountTwo.translationX + dpToPx(16f))
        binding.avAmountTwo.fadeIn().withEndAction {
            binding.avAmountOne.setAmount(newItem.text, newItem.decimalSeparator)
            binding.avAmountOne.alpha = 1F
            binding.avAmountTwo.alpha = 0F
        }
    }

    private fun slideCurrency() {
        val newItem = items[currentIndex]

        bindCurrency(binding.cvCurrencyTwo, newItem)

        // Currency slides opposite to the amount: the outgoing one moves 16 dp left and the
        // incoming one starts 16 dp right.
        binding.cvCurrencyOne.animateTranslationX(binding.cvCurrencyOne.translationX - dpToPx(16f))
            .withEndAction {
                binding.cvCurrencyOne.translationX = binding.cvCurrencyOne.translationX + dpToPx(16f)
            }
        binding.cvCurrencyOne.fadeOut()

        binding.cvCurrencyTwo.translationX = binding.cvCurrencyTwo.translationX + dpToPx(16f)
        binding.cvCurrencyTwo.animateTranslationX(binding.cvCurrencyTwo.translationX - dpToPx(16f))
        binding.cvCurrencyTwo.fadeIn().withEndAction {
            bindCurrency(binding.cvCurrencyOne, newItem)
            binding.cvCurrencyOne.alpha = 1F
            binding.cvCurrencyTwo.alpha = 0F
        }
    }

    private fun bindAmount(view: AmountView, item: BalanceViewUiModel) {
        view.setAmount(item.text, item.decimalSeparator)
    }

    private fun bindCurrency(view: CurrencyView, item: BalanceViewUiModel) {
        view.setIcon(item.currencyIcon)
        view.setTitle(item.currencyName)
    }

    private fun setSwipeListener(
        context: Context,
        onWalletAccountChangedCallback: () -> Unit,
    ) {
        binding.container.setOnTouchListener(
            SwipeTouchListener(
                context,
                onWalletAccountChangedCallback,
                this
            )
        )
    }

    /**
     * Items are set before the index because setSelectedIndex reads items. The callback is invoked
     * once right away and is also handed to the swipe listener.
     */
    fun bindBalances(
        list: List<BalanceViewUiModel>,
        selectedIndex: Int = 0,
        onWalletAccountChangedCallback: () -> Unit = {},
    ) {
        setItems(list)
        setSelectedIndex(selectedIndex)
        setSwipeListener(context, onWalletAccountChangedCallback)
        onWalletAccountChangedCallback()
    }

    fun setSelectedIndex(index: Int) {
        // An index outside 0 until count is ignored, leaving the current selection unchanged.
        if (index >= 0 && index < binding.carousel.count) {
            binding.carousel.setSelectedIndex(index)
            currentIndex = index
            bindAmount(binding.avAmountOne, items[index])
            bindCurrency(binding.cvCurrencyOne, items[index])
            // Pre-binds the following item into the second slot used by the slide animation.
            if (index + 1 < binding.carousel.count - 1) {
                bindAmount(binding.avAmountTwo, items[index + 1])
                bindCurrency(binding.cvCurrencyTwo, items[index + 1])
            }
        }
    }

    fun setItems(list: List<BalanceViewUiModel>) {
        // Count is updated first, so the navigation bounds match the new list.
        binding.carousel.count = list.size
        // Binds the element at the old currentIndex before any new index is applied. A list
        // shorter than that index moves currentIndex back to 0, and an empty list binds nothing.
        if (currentIndex >= list.size) currentIndex = 0
        items = list
        if (list.isNotEmpty()) {
            bindAmount(binding.avAmountOne, list[currentIndex])
            bindCurrency(binding.cvCurrencyOne, list[currentIndex])
        }
    }

    /**
     * A left swipe moves to the next item and a right swipe to the previous one. dragComplete goes
     * to the helper unchanged.
     */
    private class SwipeTouchListener(
        context: Context,
        dragComplete: () -> Unit,
        private val balanceView: BalanceView
    ) : OnSwipeTouchListenerAndroidHelper(
        context,
        dragComplete
    ) {
        override fun onSwipeLeft() {
            balanceView.showNext()
        }

        override fun onSwipeRight() {
            balanceView.showPrevious()
        }
    }

    companion object
}
