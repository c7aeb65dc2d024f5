/*
 * Custom FrameLayout that shows either an odds panel or a single empty message, chosen by the
 * CalriRiaState passed to setState. The odds state fills a title and an icon, loaded from a URL or
 * taken from a drawable fallback. It also fills three buttons fixed as 1, X and 2, each with its
 * odds text. The empty state hides those parts and shows only its text. setButtonsClickListener
 * routes one callback through the four per-target setters, and each setter passes its view and a
 * wrapping lambda to c.C.
 */
package com.fenretia.wallet.components.snowflakes.calriria

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.appdynamics.eumagent.runtime.c
import componentsbinding.CalriRiaBinding
import imageloading.ImageBinder
import imageloading.ImageOptions
import imageloading.ImageSource
import imageloading.ImageTarget
import imageloading.TileButtonImageBinder

class CalriRiaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is created while the view is constructed, with this view as parent, so its child
     * views exist before any setState or listener call.
     */
    private val binding = CalriRiaBinding.inflate(LayoutInflater.from(context), this)

    companion object

    /**
     * The when is exhaustive over the sealed state. Each branch sets the visibility of all four
     * top-level parts, so a later call fully overrides what the previous state showed.
     */
    fun setState(state: CalriRiaState) {
        when (state) {
            is CalriRiaState.Odds -> showOddsState(state)
            is CalriRiaState.Empty -> showEmptyState(state)
        }
    }

    private fun showEmptyState(state: CalriRiaState.Empty) {
        with(binding) {
            tvEmpty.visibility = View.VISIBLE
            tvOddsTitle.visibility = View.GONE
            ivOddsIcon.visibility = View.GONE
            clOdds.visibility = View.GONE
            // Only tvEmpty's text changes here; the odds texts from an earlier Odds state stay set
            // on the hidden views.
            tvEmpty.text = state.text
        }
    }

    private fun showOddsState(state: CalriRiaState.Odds) {
        with(binding) {
            tvEmpty.visibility = View.GONE
            tvOddsTitle.visibility = View.VISIBLE
            ivOddsIcon.visibility = View.VISIBLE
            clOdds.visibility = View.VISIBLE
            tvOddsTitle.text = state.title
            // The image is chosen after the odds parts are made visible, so ivOddsIcon is already
            // shown while it loads.
            loadImage(state.imageUrl, state.optionalImage)

            with(homeButton) {
                // The labels are fixed by position: 1 for home, X for draw and 2 for away. Only
                // the odds text comes from the state.
                label.text = "1"
                odds.text = state.homeBtnText
                // The style is reapplied to each button's cvBtn on every Odds render, not once at
                // construction.
                TileButtonImageBinder.applyStyle(cvBtn)
            }

            with(drawButton) {
                label.text = "X"
                odds.text = state.drawBtnText
                TileButtonImageBinder.applyStyle(cvBtn)
            }

            with(awayButton) {
                label.text = "2"
                odds.text = state.awayBtnText
                TileButtonImageBinder.applyStyle(cvBtn)
            }
        }
    }

    /**
     * For example, an imageUrl of "" skips ImageBinder and sets optionalImage on ivOddsIcon
     * directly. A non-empty URL goes to ImageBinder with optionalImage as its Placeholder option.
     */
    private fun loadImage(url: String, @DrawableRes optionalImage: Int) {
        if (url.isNotEmpty()) {
            ImageBinder.loadImage(
                context,
                ImageSource.Url(url),
                ImageTarget.ImageViewTarget(binding.ivOddsIcon),
                ImageOptions.Placeholder(optionalImage)
            )
        } else {
            setOptionalImage(optionalImage)
        }
    }

    private fun setOptionalImage(@DrawableRes optionalImage: Int) {
        binding.ivOddsIcon.setImageResource(optionalImage)
    }

    /**
     * One callback is shared by the three buttons and the icon, so it receives no hint of which
     * one was tapped.
     */
    fun setButtonsClickListener(clickListener: () -> Unit) {
        setHomeBtnClickListener {
            clickListener.invoke()
        }

        setDrawBtnClickListener {
            clickListener.invoke()
        }

        setAwayBtnClickListener {
            clickListener.invoke()
        }

        setIconClickListener {
            clickListener.invoke()
        }
    }

    /**
     * The per-target setters can be used on their own to give each button or the icon a different
     * callback.
     */
    fun setHomeBtnClickListener(clickListener: () -> Unit) {
        c.C(binding.homeButton.cvBtn) {
            clickListener.invoke()
        }
    }

    fun setDrawBtnClickListener(clickListener: () -> Unit) {
        c.C(binding.drawButton.cvBtn) {
            clickListener.invoke()
        }
    }

    fun setAwayBtnClickListener(clickListener: () -> Unit) {
        c.C(binding.awayButton.cvBtn) {
            clickListener.invoke()
        }
    }

    fun setIconClickListener(clickListener: () -> Unit) {
        c.C(binding.ivOddsIcon) {
            clickListener.invoke()
        }
    }

    /**
     * Odds holds the panel texts, an imageUrl that may be empty, and a drawable resource id used
     * either as the placeholder or as the direct fallback. Empty holds only its message.
     */
    sealed interface CalriRiaState {
        data class Odds(
            val title: String,
            val homeBtnText: String,
            val drawBtnText: String,
            val awayBtnText: String,
            val imageUrl: String,
            @DrawableRes val optionalImage: Int
        ) : CalriRiaState

        data class Empty(
            val text: String
        ) : CalriRiaState
    }
}
