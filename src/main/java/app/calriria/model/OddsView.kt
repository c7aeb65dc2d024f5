/*
 * Renders a card showing either a title, an icon and a row of two or three odds buttons, or a
 * single empty-state message, depending on the OddsState passed to setState. setState picks
 * renderOdds or renderEmpty, and each one toggles the visibility of the shared binding's views so
 * that only one of the two layouts shows. renderOdds fills every button through bindButton and
 * hides the middle button for the Two variant. The icon is loaded from a URL through ImageLoader,
 * or taken straight from a drawable resource when the URL is empty. The listener setters pass a
 * button's card view, or the icon, to c_2.C with a lambda that ignores its view argument.
 */
package app.calriria.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.resources2.ColorResources
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.components.card.CardView
import app.ui.binding4.CardBinding
import app.ui.binding4.OddsViewBinding
import app.res.ids.DimenIds
import app.image.DrawableSource
import app.image.ImageLoader
import app.image.ImageResource
import app.image.ImageTarget
import app.image.setSelectableForeground
import app.ui.util.getThemeColor
class OddsView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout is attached at construction. Every
     * method reads and writes this one binding, so the most recent setState call decides what is
     * shown.
     */
    private val binding =
        OddsViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The left and right buttons are bound for both variants. Only the middle button depends on
     * whether the state is Two or Three.
     */
    private fun renderOdds(state: OddsState.ActiveState) {
        with(binding) {
            tvEmpty.isVisible = false
            tvOddsTitle.isVisible = true
            ivOddsIcon.isVisible = true
            clOdds.isVisible = true
            tvOddsTitle.text = state.title
            loadOddsIcon(state.imageUrl, state.optionalImage)
        }

        bindButton(binding.btnLeft, state.leftBtnText, state.isInactive)

        when (state) {
            is OddsState.ActiveState.Two -> {
                // With two outcomes the middle slot is hidden. Its old texts stay in place but are
                // not visible.
                binding.btnMiddle.clButton.isVisible = false
            }
            is OddsState.ActiveState.Three -> {
                // Visibility has to be restored here, because a view that earlier showed a Two
                // state would otherwise keep the middle button hidden.
                binding.btnMiddle.clButton.isVisible = true
                bindButton(binding.btnMiddle, state.middleBtnText, state.isInactive)
            }
        }

        bindButton(binding.btnRight, state.rightBtnText, state.isInactive)
    }

    /**
     * Only the containers are hidden. Button and title texts from an earlier active state stay in
     * the views until the next renderOdds call.
     */
    private fun renderEmpty(state: OddsState.Empty) {
        with(binding) {
            tvEmpty.isVisible = true
            tvOddsTitle.isVisible = false
            ivOddsIcon.isVisible = false
            clOdds.isVisible = false
            tvEmpty.text = state.text
        }
    }

    /**
     * The coefficient goes into tvHome and the label into tvBtnHome for any of the three slots.
     * isInactive decides whether the card gets the flat, disabled look or a selectable foreground.
     */
    private fun bindButton(btn: CardBinding, button: OddsButton, isInactive: Boolean) {
        btn.tvHome.text = button.coefficient
        btn.tvBtnHome.text = button.text
        if (isInactive) {
            btn.cvBtn.makeCardWithoutClick()
        } else {
            btn.cvBtn.setSelectableForeground()
        }
    }

    /**
     * Disables the card and applies elevation, stroke width and colors from resources and the
     * theme. Clearing stateListAnimator keeps state changes from animating the card's elevation.
     */
    private fun CardView.makeCardWithoutClick(): CardView = apply {
        isEnabled = false
        elevation = resources.getDimension(DimenIds.cardElevation)
        strokeWidth = resources.getDimensionPixelSize(DimenIds.cardStrokeWidth)
        setStrokeColor(getThemeColor(context, ColorResources.strokeColor))
        setCardBackgroundColor(getThemeColor(context, ColorResources.cardBackground))
        stateListAnimator = null
    }

    private fun loadOddsIcon(
        url: String,
        @DrawableRes optionalImage: Int,
    ) =
        with(binding) {
            // For example, an empty imageUrl skips the loader and sets optionalImage directly. A
            // non-empty one also passes optionalImage to the loader as a DrawableSource.
            if (url.isNotEmpty())
                ImageLoader.load(
                    context,
                    ImageResource.Url(url),
                    ImageTarget.ImageViewTarget(ivOddsIcon),
                    DrawableSource.FromResource(optionalImage),
                )
            else
                setOptionalImage(optionalImage)
        }

    fun setAwayBtnClickListener(clickListener: () -> Unit) {
        c_2.C(
            binding.btnRight.cvBtn,
            { v -> clickListener() }
        )
    }

    /**
     * One callback is registered for the left, middle and right cards and for the icon. The middle
     * card receives it even while it is hidden in the Two state.
     */
    fun setButtonsClickListener(clickListener: () -> Unit) {
        setHomeBtnClickListener {
            clickListener()
        }
        setDrawBtnClickListener {
            clickListener()
        }
        setAwayBtnClickListener {
            clickListener()
        }
        setIconClickListener {
            clickListener()
        }
    }

    fun setDrawBtnClickListener(clickListener: () -> Unit) {
        c_2.C(
            binding.btnMiddle.cvBtn,
            { v -> clickListener() }
        )
    }

    fun setHomeBtnClickListener(clickListener: () -> Unit) {
        c_2.C(
            binding.btnLeft.cvBtn,
            { v -> clickListener() }
        )
    }

    fun setIconClickListener(clickListener: () -> Unit) {
        c_2.C(
            binding.ivOddsIcon,
            { v -> clickListener() }
        )
    }

    private fun setOptionalImage(@DrawableRes optionalImage: Int) {
        binding.ivOddsIcon.setImageResource(optionalImage)
    }

    /**
     * This is the single entry point for content. Call it again whenever the data changes.
     */
    fun setState(state: OddsState) {
        when (state) {
            is OddsState.ActiveState -> {
                renderOdds(state)
            }
            is OddsState.Empty -> renderEmpty(state)
        }
    }

    sealed interface OddsState {
        data class Empty(
            val text: String,
        ) : OddsState

        /**
         * optionalImage is a drawable resource id, used directly when imageUrl is empty.
         */
        sealed class ActiveState : OddsState {
            abstract val title: String
            abstract val imageUrl: String
            abstract val isInactive: Boolean
            abstract val optionalImage: Int
            abstract val leftBtnText: OddsButton
            abstract val rightBtnText: OddsButton

            data class Two(
                override val title: String,
                override val leftBtnText: OddsButton,
                override val rightBtnText: OddsButton,
                override val imageUrl: String,
                override val isInactive: Boolean,
                @DrawableRes override val optionalImage: Int,
            ) : ActiveState()

            /**
             * Three adds middleBtnText, which is bound to the middle button.
             */
            data class Three(
                override val title: String,
                override val leftBtnText: OddsButton,
                override val rightBtnText: OddsButton,
                override val imageUrl: String,
                override val isInactive: Boolean,
                @DrawableRes override val optionalImage: Int,
                val middleBtnText: OddsButton,
            ) : ActiveState()
        }
    }
}
