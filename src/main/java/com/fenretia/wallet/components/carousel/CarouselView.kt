/*
 * Draws a page indicator of up to five 4 dp bars plus a 16 dp active bar over the selected slot,
 * and animates single steps. When a step would reach either edge of the window while items remain
 * beyond it, the bars rotate in the cards list and slide one slot, so the window scrolls instead.
 * edgeViews[0] is the shown active bar, and edgeViews[1] waits hidden to cross-fade in.
 */
package com.fenretia.wallet.components.carousel

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import app.image.animateTranslationX
import app.image.fadeIn
import app.image.fadeOut
import app.res.ids.DrawableIds

class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Bar order in this list is their left-to-right order, and shiftCardsLeft and shiftCardsRight
     * rotate it.
     */
    private val cards = mutableListOf(
        createCard(),
        createCard(),
        createCard(),
        createCard(),
        createCard()
    )
    private val edgeViews = mutableListOf(
        View(context).apply {
            setBackgroundResource(DrawableIds.carouselIndicatorActive)
        },
        View(context).apply {
            setBackgroundResource(DrawableIds.carouselIndicatorActive)
            alpha = 0f
        }
    )

    private var windowIndex = 0 // Position of the active item within the visible cards
    var activeIndex = 0 // Index of the currently active card
        private set

    var count: Int = 5 // Total number of items.
        set(value) {
            field = value
            visibility = if (count <= 1) GONE else VISIBLE
            requestLayout()
        }

    init {
        cards.forEachIndexed { index, view ->
            addView(view, dpToPx(4), dpToPx(2))

            // Slots are 16 dp apart, and bars right of the active slot get 12 dp more to clear the
            // active bar, so slot 1 starts at 28 dp.
            view.translationX = (dpToPx(16) * index).toFloat()
            if (index > windowIndex) {
                view.translationX += dpToPx(12)
            }
        }

        edgeViews.forEachIndexed { index, view ->
            addView(view, dpToPx(16), dpToPx(2))

            view.translationX = (dpToPx(16) * index).toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Count 3 gives 48 dp, and count 5 gives 80 dp, which ends exactly at the last bar (64 +
        // 12 + 4 dp).
        val width = dpToPx(count.coerceAtMost(5) * 16) + paddingStart + paddingEnd
        val height = dpToPx(2) + paddingTop + paddingBottom

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                width,
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                height,
                MeasureSpec.EXACTLY
            )
        )
    }

    private fun createCard() = View(context).apply {
        setBackgroundResource(DrawableIds.carouselIndicatorInactive)
    }

    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
        ).toInt()
    }

    /**
     * Jumps without animation and ignores an index outside 0 until count.
     */
    fun setSelectedIndex(requestedIndex: Int) {
        if (requestedIndex in 0 until count) {
            // With count 10, index 2 maps to slot 2, index 7 to slot 3 and index 9 to slot 4.
            windowIndex = when {
                requestedIndex < 4 -> requestedIndex
                requestedIndex < (count - 1) -> 3
                else -> 4
            }

            activeIndex = requestedIndex

            // layoutViews adds every view again, and addView throws for a view that still has a
            // parent.
            removeAllViewsInLayout()
            layoutViews()
        }
    }

    /**
     * Edge bars are added in reverse, so edgeViews[0] is drawn on top, one slot left of the hidden
     * bar.
     */
    private fun layoutViews() {
        cards.forEachIndexed { index, view ->
            addView(view, dpToPx(4), dpToPx(2))

            view.translationX = (dpToPx(16) * index).toFloat()
            if (index > windowIndex) {
                view.translationX += dpToPx(12)
            }
        }

        (edgeViews.indices).reversed().forEach { index ->
            addView(edgeViews[index], dpToPx(16), dpToPx(2))

            edgeViews[index].translationX = ((windowIndex + index) * dpToPx(16)).toFloat()
        }
    }

    fun next() {
        if (activeIndex == count - 1 || windowIndex == 5) {
            return
        }
        ++activeIndex

        // If this reaches slot 4 while items remain ahead, wrapForward scrolls the window and
        // windowIndex goes back to 3.
        windowIndex++
        if (windowIndex == 4 && activeIndex < count - 1) {
            wrapForward()
            windowIndex--
            return
        }

        // The hidden bar already sits at the new slot, and finishAdvance parks the faded bar one
        // slot ahead and swaps the two.
        edgeViews[0].fadeOut()
            .withEndAction { finishAdvance() }

        edgeViews[1].fadeIn()

        // The new active bar drops its 12 dp offset, so slot 2 moves from 44 dp to 32 dp.
        cards[windowIndex].animateTranslationX(cards[windowIndex].translationX - dpToPx(12))
    }

    private fun wrapForward() {
        // This bar is placed past the rightmost one and moved to the end of the list, so it slides
        // in as the new right end.
        cards.first().apply {
            translationX = cards.last().translationX + dpToPx(20)
        }
        shiftCardsLeft()

        translateAll(cards, -dpToPx(16).toFloat())

        cards[3].animateTranslationX(((windowIndex - 1) * dpToPx(16)).toFloat())
        cards[4].animateTranslationX((windowIndex * dpToPx(16)).toFloat())


        edgeViews[0].fadeOut()

        edgeViews[1].translationX = (windowIndex * dpToPx(16)).toFloat()

        edgeViews[0].animateTranslationX(edgeViews[0].translationX - dpToPx(16))
        edgeViews[1].fadeIn()
        edgeViews[1].animateTranslationX(((windowIndex - 1) * dpToPx(16)).toFloat())
            .withEndAction { finishWrapAdvance() }

        cards[windowIndex].animateTranslationX(cards[windowIndex].translationX - dpToPx(20))
    }

    private fun finishWrapAdvance() {
        // windowIndex is 3 again by now, so the faded bar parks at 64 dp.
        edgeViews[0].translationX = ((windowIndex + 1) * dpToPx(16)).toFloat()

        swapEdgeViews()
    }

    private fun wrapBackward() {
        // This mirrors wrapForward: the rightmost bar moves to -16 dp and to the front of the
        // list, then slides into slot 0.
        cards.last().apply {
            translationX = (-dpToPx(16)).toFloat()
        }
        shiftCardsRight()

        translateAll(cards, dpToPx(16).toFloat())

        edgeViews[0].fadeOut()
        edgeViews[1].fadeIn()

        edgeViews[1].translationX = (windowIndex * dpToPx(16)).toFloat()

        edgeViews[1].animateTranslationX(((windowIndex + 1) * dpToPx(16)).toFloat())
        edgeViews[0].animateTranslationX(((windowIndex + 2) * dpToPx(16)).toFloat())
            .withEndAction { finishRewind() }

        cards[windowIndex + 2].animateTranslationX(cards[windowIndex + 2].translationX + dpToPx(28))
    }

    private fun finishRewind() {
        edgeViews[0].translationX = ((windowIndex + 1) * dpToPx(16)).toFloat()

        swapEdgeViews()
    }

    private fun shiftCardsLeft() {
        val first = cards.first()
        cards.removeAt(0)
        cards.add(first)
    }

    private fun shiftCardsRight() {
        val last = cards.last()
        cards.removeAt(cards.lastIndex)
        cards.add(0, last)
    }

    private fun finishAdvance() {
        edgeViews[0].translationX = ((windowIndex + 1) * dpToPx(16)).toFloat()

        swapEdgeViews()
    }

    private fun swapEdgeViews() {
        val temp = edgeViews[0]

        edgeViews[0] = edgeViews[1]
        edgeViews[1] = temp
    }

    fun previous() {
        if (activeIndex == 0 || windowIndex == 0) {
            return
        }
        --activeIndex

        --windowIndex
        // If this drops to slot 0 while earlier items remain, wrapBackward scrolls the window and
        // windowIndex goes back to 1.
        if (windowIndex == 0 && activeIndex >= 1) {
            wrapBackward()
            windowIndex++
            return
        }

        // After the swap, index 0 is the hidden bar, which moves to the new slot and fades in,
        // while the old bar stays one slot right as the new hidden bar.
        swapEdgeViews()

        edgeViews[0].translationX = (windowIndex * dpToPx(16)).toFloat()

        edgeViews[0].fadeIn()
        edgeViews[1].fadeOut()

        // This restores the 12 dp offset, so with windowIndex 1 the bar goes to 16 + 28 = 44 dp.
        cards[windowIndex + 1].animateTranslationX(cards[windowIndex].translationX + dpToPx(28))
    }

    private fun translateAll(viewList: List<View>, dimension: Float) {
        viewList.forEach { view ->
            view.animateTranslationX(view.translationX + dimension)
        }
    }
}
