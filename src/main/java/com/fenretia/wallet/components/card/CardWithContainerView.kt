/*
 * A FrameLayout that inflates a card next to a content placeholder and routes touches and clicks
 * to the card. The touch listener mirrors a press onto the background container and fires the
 * card's click itself on a release inside the card. setOnClickListener is redirected to the card,
 * so callers attach listeners to this frame as usual. Children and padding are not clipped, so the
 * children may draw beyond their bounds.
 */
package com.fenretia.wallet.components.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.ui.binding4.CardFrameBinding
import app.ui.util.setClickListener

class CardWithContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * The binding is attached to this frame at inflation and is created before init runs, so the
     * touch setup can reach its views.
     */
    private val binding =
        CardFrameBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        clipToPadding = false
        clipChildren = false
        initTouchListener()
    }

    // Mirrors the card's pressed state onto the container and turns a release into a click.
    private fun initTouchListener() = with(binding) {
        cvCardContentHolder.stateListAnimator = null
        // container.isPressed is true only on ACTION_DOWN and is reset on every other event,
        // including moves.
        cvCardContentHolder.setOnTouchListener { _, event ->
            container.isPressed =
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> true
                    else -> false
                }
            // Actions other than ACTION_UP return false, so the card still handles them itself.
            when (event.action) {
                // Returning true consumes the release, so the card never sees the up event; that
                // is why the pressed state is cleared and the click is fired here. Only a release
                // inside the card counts: with a width of 300, x = 299 clicks and x = 300 does
                // not.
                MotionEvent.ACTION_UP -> {
                    cvCardContentHolder.isPressed = false
                    if (event.x >= 0 && event.x < cvCardContentHolder.width &&
                        event.y >= 0 && event.y < cvCardContentHolder.height
                    ) {
                        cvCardContentHolder.callOnClick()
                    }
                    true
                }

                else -> false
            }
        }
    }

    fun setContainerVisibility(isVisible: Boolean) = with(binding) {
        contentPlaceholder.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setBackgroundRes(@DrawableRes attr: Int) = with(binding) {
        container.setBackgroundResource(attr)
    }

    /**
     * removeAllViewsInLayout skips its own layout request; the following addView requests one, so
     * the old content is swapped for the new.
     */
    fun setCardContent(view: View) = with(binding) {
        cvCardContentHolder.removeAllViewsInLayout()
        cvCardContentHolder.addView(view)
    }

    fun setContainerContent(view: View) = with(binding) {
        contentPlaceholder.removeAllViewsInLayout()
        contentPlaceholder.addView(view)
    }

    /**
     * Listeners go to the card rather than this frame, matching the click that the touch listener
     * fires. Passing null clears the card's listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        if (listener != null) {
            binding.cvCardContentHolder.setClickListener(listener)
        } else {
            binding.cvCardContentHolder.setOnClickListener(null)
        }
    }
}
