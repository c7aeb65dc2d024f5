/*
 * Renders a voting card in one of three modes chosen by setState: a title-only header row, a
 * question with two or three option buttons, or a match result whose segment widths are computed
 * from the vote percentages. The sealed VotingViewState hierarchy carries the texts and
 * percentages. setState shows or hides the percentage motion layout and then hands the state to
 * one binder per mode. Result widths need the measured width of mlPercentages, so bindMatchState
 * either applies them at once or parks a one-shot layout listener in pendingLayoutListeners, which
 * setVotingType discards. Click listeners must be set after setState, because binding a match
 * state clears all three button listeners.
 */
package com.fenretia.wallet.components.snowflakes.matchvoting

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.ui.binding4.AnimatedCardsBinding
import app.res.ids.IdResources
import app.image.setSelectableForeground
import app.resources2.ColorResources
import app.segments.SegmentCalculator
import app.ui.util.ViewClickHelper
import app.consent2.dpToPx
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
import java.text.NumberFormat

class MatchVotingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each subtype maps to one binder in setState. TitlesState also hides motionLayout2 entirely.
     */
    sealed interface VotingViewState {
        data class TitlesState(
            val leftTitle: String,
            val rightTitle: String,
        ) : VotingViewState

        /**
         * Result of a vote. Percentages are whole numbers that setPercentageText divides by 100
         * and formats in the locale's percent style, so 42 becomes 0.42 and is shown without
         * fraction digits.
         */
        sealed class MatchState : VotingViewState {
            abstract val leftTitle: String
            abstract val rightButtonTitle: String
            abstract val subTextLeft: String
            abstract val subTextRight: String
            abstract val percentageLeft: Int
            abstract val percentageRight: Int
            /**
             * When false, the right title is shown as plain text in label5 instead of in the
             * clickable btnTitle.
             */
            abstract val shouldTitleBeClickable: Boolean

            data class TwoButtonsState(
                override val leftTitle: String,
                override val rightButtonTitle: String,
                override val subTextLeft: String,
                override val subTextRight: String,
                override val percentageLeft: Int,
                override val percentageRight: Int,
                override val shouldTitleBeClickable: Boolean,
            ) : MatchState()

            data class ThreeButtonsState(
                override val leftTitle: String,
                override val rightButtonTitle: String,
                override val subTextLeft: String,
                override val subTextRight: String,
                override val percentageLeft: Int,
                override val percentageRight: Int,
                override val shouldTitleBeClickable: Boolean,
                val subTextMiddle: String,
                val percentageMiddle: Int,
            ) : MatchState()
        }

        /**
         * Question before the vote is cast: text goes to switcher4, and each option string goes
         * into the text switcher of its button.
         */
        sealed class VotingTypeState : VotingViewState {
            abstract val text: String
            abstract val leftTitle: String
            abstract val rightButtonTitle: String
            abstract val optionLeft: String
            abstract val optionRight: String

            data class TwoOptionsState(
                override val text: String,
                override val leftTitle: String,
                override val rightButtonTitle: String,
                val optionLeftId: String,
                override val optionLeft: String,
                val optionRightId: String,
                override val optionRight: String,
            ) : VotingTypeState()

            data class ThreeOptionsState(
                override val text: String,
                override val leftTitle: String,
                override val rightButtonTitle: String,
                val optionLeftId: String,
                override val optionLeft: String,
                val optionRightId: String,
                override val optionRight: String,
                val optionMiddleId: String,
                val optionMiddle: String,
            ) : VotingTypeState()
        }
    }

    /**
     * Passing this as the parent attaches the inflated layout directly into this FrameLayout.
     */
    private val binding: AnimatedCardsBinding =
        AnimatedCardsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One-shot layout listeners that bindMatchState registers on mlPercentages while that view is
     * not yet measured. Each listener removes itself when it fires, and setVotingType removes any
     * that are still waiting, so a late match binding cannot overwrite the voting layout.
     */
    private val pendingLayoutListeners = mutableListOf<OnLayoutChangeListener>()

    /**
     * The switcher factories must be installed before any setCurrentText or setText call, because
     * those calls cast the switcher's children to TextView. The selectable foreground gives the
     * option buttons press feedback until a match state removes it.
     */
    init {
        setupAnimations()

        binding.cvBtnLeft.setSelectableForeground()
        binding.cvBtnMiddle.setSelectableForeground()
        binding.cvBtnRight.setSelectableForeground()
    }

    /**
     * The animate flag only affects match states. The other binders replace their texts without
     * transitions.
     */
    fun setState(state: VotingViewState, animate: Boolean = false) {
        if (state !is VotingViewState.TitlesState) {
            // rebuildScene runs only on the change from hidden to visible, so the scene is rebuilt
            // against the now visible layout and not on every call.
            if (binding.motionLayout2.visibility != VISIBLE) {
                binding.motionLayout2.visibility = VISIBLE
                binding.motionLayout2.rebuildScene()
            }
        } else binding.motionLayout2.visibility = GONE

        when (state) {
            is VotingViewState.MatchState -> bindMatchState(state, animate)
            is VotingViewState.VotingTypeState -> setVotingType(state)
            is VotingViewState.TitlesState -> setTitles(state)
        }
    }

    private fun setTitles(state: VotingViewState.TitlesState) {
        binding.motionLayout2.visibility = GONE

        binding.label4.text = state.leftTitle
        updateTitleButton(true, state.rightTitle)

        // Title-only mode uses symmetric 4dp margins. The voting and match modes use 0dp on top
        // and 12dp below.
        binding.headerRow.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = 4.dpToPx(context)
            bottomMargin = 4.dpToPx(context)
        }
    }

    /**
     * Resets the card to the voting question. Both motion layouts return to progress 0, their
     * start state. Option texts are replaced without animation, and the transition matching the
     * option count is selected.
     */
    private fun setVotingType(state: VotingViewState.VotingTypeState) {
        // Drops layout listeners left behind by a match binding whose view had not been measured
        // yet.
        pendingLayoutListeners.forEach { binding.mlPercentages.removeOnLayoutChangeListener(it) }
        pendingLayoutListeners.clear()

        binding.headerRow.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = 0
            bottomMargin = 12.dpToPx(context)
        }

        with(binding) {
            motionLayout2.progress = 0f
            mlPercentages.progress = 0f

            // Restores the press foreground that bindMatchState removes.
            cvBtnLeft.setSelectableForeground()
            cvBtnMiddle.setSelectableForeground()
            cvBtnRight.setSelectableForeground()

            switcher4.setCurrentText(state.text)
            label4.text = state.leftTitle
            updateTitleButton(true, state.rightButtonTitle)
            tsBtnLeft.setCurrentText(state.optionLeft)

            // Only the three-option variant writes the middle text. rebuildScene applies the newly
            // chosen transition while progress is 0.
            when (state) {
                is VotingViewState.VotingTypeState.TwoOptionsState -> {
                    mlPercentages.setTransition(IdResources.twoButtonsTransition)
                    mlPercentages.rebuildScene()
                }

                is VotingViewState.VotingTypeState.ThreeOptionsState -> {
                    tsBtnMiddle.setCurrentText(state.optionMiddle)
                    mlPercentages.setTransition(IdResources.threeButtonsTransition)
                    mlPercentages.rebuildScene()
                }
            }
            tsBtnRight.setCurrentText(state.optionRight)

        }
    }

    /**
     * Shows a vote result. It writes the header and sub texts, removes the buttons' press
     * foreground and sizes the segments. It then moves both motion layouts to their end state,
     * either animated or at once, and sets the percentage labels. Last, it clears every button
     * click listener.
     */
    private fun bindMatchState(state: VotingViewState.MatchState, animate: Boolean) {
        binding.headerRow.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = 0
            bottomMargin = 12.dpToPx(context)
        }

        binding.label4.text = state.leftTitle

        updateTitleButton(state.shouldTitleBeClickable, state.rightButtonTitle)

        binding.label1.text = state.subTextLeft

        // label2 holds the middle sub text, so it is shown only for three buttons.
        if (state is VotingViewState.MatchState.ThreeButtonsState) {
            binding.label2.isVisible = true
            binding.label2.text = state.subTextMiddle
        } else
            binding.label2.isGone = true

        binding.label3.text = state.subTextRight

        // Result segments get no press ripple. setVotingType puts it back.
        binding.cvBtnLeft.foreground = null
        binding.cvBtnMiddle.foreground = null
        binding.cvBtnRight.foreground = null

        // Segment widths depend on the measured width, so wait for a layout pass if needed
        if (binding.mlPercentages.isLaidOut && !binding.mlPercentages.isLayoutRequested) {
            // Widths are in pixels. With two buttons the second value is still destructured but
            // goes unused.
            val widths = computeButtonWidths(binding, state)
            val (firstButtonWidth, secondButtonWidth, thirdButtonWidth) = widths

            applyConstraintWidths(
                binding,
                firstButtonWidth,
                secondButtonWidth,
                thirdButtonWidth,
                state,
            )

            // With animation, the completion callback of transitionToEnd posts a layout request
            // after the transition finishes. Without it, both layouts jump to progress 1, and a
            // single layout request is posted to run after the current message.
            if (animate) {
                binding.motionLayout2.transitionToEnd(PostLayoutRunnable(binding))
                binding.mlPercentages.transitionToEnd()
            } else {
                binding.motionLayout2.apply {
                    progress = 1f
                }

                binding.mlPercentages.apply {
                    progress = 1f
                }

                binding.motionLayout2.post(RequestLayoutOnceRunnable(binding))
            }

            setPercentageText(binding.tsBtnLeft, state.percentageLeft, firstButtonWidth, animate)
            if (state is VotingViewState.MatchState.ThreeButtonsState) {
                setPercentageText(
                    binding.tsBtnMiddle,
                    state.percentageMiddle,
                    secondButtonWidth,
                    animate,
                )
            }
            setPercentageText(binding.tsBtnRight, state.percentageRight, thirdButtonWidth, animate)
        } else {
            // Fires on the next layout of mlPercentages after this call, when its width is known.
            // It then repeats the steps of the measured branch.
            val listener = object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing itself from both the view and the pending list makes the listener
                    // run only once.
                    view.removeOnLayoutChangeListener(this)
                    pendingLayoutListeners.remove(this)
                    val widths = computeButtonWidths(binding, state)
                    val (firstButtonWidth, secondButtonWidth, thirdButtonWidth) = widths
                    applyConstraintWidths(
                        binding,
                        firstButtonWidth,
                        secondButtonWidth,
                        thirdButtonWidth,
                        state,
                    )
                    if (animate) {
                        binding.motionLayout2.transitionToEnd(PostLayoutRunnable(binding))
                        binding.mlPercentages.transitionToEnd()
                    } else {
                        binding.motionLayout2.apply {
                            progress = 1f
                        }

                        binding.mlPercentages.apply {
                            progress = 1f
                        }

                        binding.motionLayout2.post(RequestLayoutOnceRunnable(binding))
                    }
                    setPercentageText(
                        binding.tsBtnLeft,
                        state.percentageLeft,
                        firstButtonWidth,
                        animate,
                    )
                    if (state is VotingViewState.MatchState.ThreeButtonsState) {
                        setPercentageText(
                            binding.tsBtnMiddle,
                            state.percentageMiddle,
                            secondButtonWidth,
                            animate,
                        )
                    }
                    setPercentageText(
                        binding.tsBtnRight,
                        state.percentageRight,
                        thirdButtonWidth,
                        animate,
                    )
                }
            }
            pendingLayoutListeners.add(listener)
            binding.mlPercentages.addOnLayoutChangeListener(listener)
        }

        // Clears the click listeners of all three buttons while keeping the long-press consumers,
        // so any listener set before this call is lost.
        setLeftButtonClickListener(null)
        setMiddleButtonClickListener(null)
        setRightButtonClickListener(null)
    }

    /**
     * Formats the percentage and hides it when it is too wide for its segment. The text is
     * measured with the paint of the current TextView and compared with maxWidth in pixels. For
     * example, a label 40px wide in a 30px segment is replaced by null, so the segment shows no
     * number.
     */
    private fun setPercentageText(
        switcher: TextSwitcher,
        percentage: Int,
        maxWidth: Int,
        animate: Boolean,
    ) {
        val numberFormat = NumberFormat.getPercentInstance().apply {
            maximumFractionDigits = 0
        }
        val leftText = numberFormat.format(percentage / 100f)
        val currentView = switcher.currentView as TextView
        // The percentage is hidden when it does not fit into its segment
        val fitsInWidth = Layout.getDesiredWidth(leftText, currentView.paint) <= maxWidth

        if (animate) {
            // setText plays the switcher's fade-out and fade-in animations. setCurrentText
            // replaces the text at once.
            switcher.setText(if (fitsInWidth) leftText else null)
        } else {
            switcher.setCurrentText(if (fitsInWidth) leftText else null)
        }
    }

    /**
     * Writes the pixel widths into the end ConstraintSet of the transition that matches the button
     * count, then selects that transition. rebuildScene makes the edited set take effect. For two
     * buttons, secondButtonWidth is ignored.
     */
    private fun applyConstraintWidths(
        binding: AnimatedCardsBinding,
        firstButtonWidth: Int,
        secondButtonWidth: Int,
        thirdButtonWidth: Int,
        state: VotingViewState.MatchState,
    ) {
        val motionLayout = binding.mlPercentages
        if (state is VotingViewState.MatchState.ThreeButtonsState) {
            val constraintSet = motionLayout.getConstraintSet(IdResources.threeButtonsEnd)
            constraintSet.apply {
                constrainWidth(IdResources.leftSegment, firstButtonWidth)
                constrainWidth(IdResources.middleSegment, secondButtonWidth)
                constrainWidth(IdResources.rightSegment, thirdButtonWidth)
            }
            motionLayout.setTransition(IdResources.threeButtonsTransition)
        } else {
            val constraintSet = motionLayout.getConstraintSet(IdResources.twoButtonsEnd)
            constraintSet.apply {
                constrainWidth(IdResources.leftSegment, firstButtonWidth)
                constrainWidth(IdResources.rightSegment, thirdButtonWidth)
            }
            motionLayout.setTransition(IdResources.twoButtonsTransition)
        }

        motionLayout.rebuildScene()
    }

    /**
     * Converts the measured pixel width to dp, so 720px at density 2 gives 360dp. That width and
     * the percentages, with a null middle for two buttons, go to
     * SegmentCalculator.calculateSegmentWidths, and each result is converted back to pixels.
     * Callers destructure three entries, so the list needs at least three elements even for two
     * buttons.
     */
    private fun computeButtonWidths(
        binding: AnimatedCardsBinding,
        state: VotingViewState.MatchState,
    ): List<Int> {
        val layoutWidthDp = binding.mlPercentages.width / resources.displayMetrics.density

        val middlePercent = when (state) {
            is VotingViewState.MatchState.ThreeButtonsState -> state.percentageMiddle
            is VotingViewState.MatchState.TwoButtonsState -> null
        }

        return SegmentCalculator.calculateSegmentWidths(
            state.percentageLeft,
            middlePercent,
            state.percentageRight,
            layoutWidthDp,
        ).map { app.ui.util.DimensionUtils.dpToPx(it.toFloat()) }
    }

    /**
     * Shows exactly one of btnTitle and label5, and both carry the same title text.
     */
    private fun updateTitleButton(
        shouldTitleBeClickable: Boolean,
        rightButtonTitle: String,
    ) {
        if (!shouldTitleBeClickable) {
            with(binding) {
                btnTitle.isGone = true
                label5.isVisible = true
                label5.text = rightButtonTitle
            }
        } else {
            with(binding) {
                label5.isGone = true
                btnTitle.isVisible = true
                btnTitle.text = rightButtonTitle
            }
        }
    }

    /**
     * switcher4 fades out and in at the same time over 230ms. On the button switchers, the
     * fade-out runs from 330 to 630ms and the fade-in from 680 to 780ms, so the old percentage is
     * gone 50ms before the new one appears.
     */
    private fun setupAnimations() {
        val titleSwitcher = binding.switcher4

        titleSwitcher.setFactory { createPercentageView(titleSwitcher) }

        val percentageFadeIn = AlphaAnimation(0f, 1f).apply {
            duration = TITLE_FADE_DURATION
        }
        val percentageFadeOut = AlphaAnimation(1f, 0f).apply {
            duration = TITLE_FADE_DURATION
        }

        titleSwitcher.inAnimation = percentageFadeIn
        titleSwitcher.outAnimation = percentageFadeOut

        // TextSwitcher calls the factory once for each of its two children.
        val viewFactory = ViewSwitcher.ViewFactory {
            createButtonTextView(this)
        }

        val startOffset = SWITCHER_WAIT_DURATION
        val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
            this.startOffset = startOffset
            duration = SWITCHER_FADE_IN_DURATION
        }

        val fadeOutAnimation = AlphaAnimation(1f, 0f).apply {
            this.startOffset = SWITCHER_FADE_OUT_OFFSET
            duration = SWITCHER_FADE_OUT_DURATION
        }

        // All three button switchers share the same two Animation instances.
        with(binding.tsBtnLeft) {
            setFactory(viewFactory)
            inAnimation = fadeInAnimation
            outAnimation = fadeOutAnimation
        }

        with(binding.tsBtnMiddle) {
            setFactory(viewFactory)
            inAnimation = fadeInAnimation
            outAnimation = fadeOutAnimation
        }

        with(binding.tsBtnRight) {
            setFactory(viewFactory)
            inAnimation = fadeInAnimation
            outAnimation = fadeOutAnimation
        }
    }

    /**
     * maxLines 1 keeps the label on one line, which matches the single-line width check in
     * setPercentageText.
     */
    @Suppress("DEPRECATION")
    private fun createButtonTextView(view: MatchVotingView): View = TextView(view.context).apply {
        setTextAppearance(context.getThemeStyleResId(ColorResources.buttonTextAppearance))
        setTextColor(context.getThemeColor(ColorResources.buttonTextColor))
        gravity = android.view.Gravity.CENTER
        maxLines = 1
    }

    /**
     * Builds the children of the headline switcher switcher4, styled with the title appearance.
     */
    @Suppress("DEPRECATION")
    private fun createPercentageView(switcher: TextSwitcher): View = TextView(switcher.context).apply {
        setTextAppearance(context.getThemeStyleResId(ColorResources.titleTextAppearance))
        setTextColor(context.getThemeColor(ColorResources.titleTextColor))
        gravity = android.view.Gravity.CENTER
    }

    /**
     * Only the enabled flag changes. Listeners stay attached.
     */
    fun disableButtons() {
        binding.cvBtnLeft.isEnabled = false
        binding.cvBtnMiddle.isEnabled = false
        binding.cvBtnRight.isEnabled = false
    }

    fun enableButtons() {
        binding.cvBtnLeft.isEnabled = true
        binding.cvBtnMiddle.isEnabled = true
        binding.cvBtnRight.isEnabled = true
    }

    /**
     * A null listener removes the click listener. A non-null listener is installed through
     * ViewClickHelper.
     */
    fun setLeftButtonClickListener(listener: OnClickListener?) {
        // Long presses are consumed without any action
        binding.cvBtnLeft.setOnLongClickListener { true }
        listener?.let { ViewClickHelper.setClickListener(binding.cvBtnLeft, it) }
            ?: binding.cvBtnLeft.setOnClickListener(null)
    }

    /**
     * Same behaviour as setLeftButtonClickListener, for the middle button.
     */
    fun setMiddleButtonClickListener(listener: OnClickListener?) {
        binding.cvBtnMiddle.setOnLongClickListener { true }
        listener?.let { ViewClickHelper.setClickListener(binding.cvBtnMiddle, it) }
            ?: binding.cvBtnMiddle.setOnClickListener(null)
    }

    /**
     * Same behaviour as setLeftButtonClickListener, for the right button.
     */
    fun setRightButtonClickListener(listener: OnClickListener?) {
        binding.cvBtnRight.setOnLongClickListener { true }
        listener?.let { ViewClickHelper.setClickListener(binding.cvBtnRight, it) }
            ?: binding.cvBtnRight.setOnClickListener(null)
    }

    /**
     * Changes the headline with the 230ms cross-fade set up in setupAnimations.
     */
    fun setText(text: String) {
        binding.switcher4.setText(text)
    }

    /**
     * Same pattern as the button setters. It only has an effect while btnTitle is visible, that is
     * while the title is clickable.
     */
    fun setTitleButtonClickListener(listener: OnClickListener?) {
        binding.btnTitle.setOnLongClickListener { true }
        listener?.let { ViewClickHelper.setClickListener(binding.btnTitle, it) }
            ?: binding.btnTitle.setOnClickListener(null)
    }

    /**
     * Animation timings in milliseconds.
     */
    companion object {
        private const val TITLE_FADE_DURATION = 230L
        private const val SWITCHER_WAIT_DURATION = 680L
        private const val SWITCHER_FADE_IN_DURATION = 100L
        private const val SWITCHER_FADE_OUT_OFFSET = 330L
        private const val SWITCHER_FADE_OUT_DURATION = 300L
    }
}
