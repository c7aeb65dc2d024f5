/*
 * Shows a header and a vertical list of cards: an add card while fewer files than the limit are
 * held, then one card per file with its name and a type icon. setFiles and setMaxFilesCount
 * replace the state, rebuild every card and refresh the header. Add and delete taps go to
 * listeners set by the owner, and a delete plays an exit animation first. A visibility flag gates
 * both the container's LayoutTransition and the per-card animations. When that flag turns false,
 * running animations are cancelled, but pending delete actions still run.
 */
package com.fenretia.wallet.risk.ui.complianceform.view.fileupload

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import app.viewbinding3.CardImageBinding
import app.viewbinding3.CardImageTextBinding
import app.viewbinding3.ScrollableHeaderBinding
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.gui.components.ComponentResources
import localization.Strings
import java.io.File

internal class FileUploadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var onAddClickListener: (() -> Unit)? = null
    private var onDeleteFileListener: ((File) -> Unit)? = null
    private var descriptionText: String? = null
    /**
     * Used until setMaxFilesCount is called. With the default of 5, holding 5 files removes the
     * add card.
     */
    private var maxFilesCount: Int = DEFAULT_MAX_FILES_COUNT
    private val binding = ScrollableHeaderBinding.inflate(createInflater(context), this)
    private val inflater = createInflater(context)
    private val files = mutableListOf<File>()
    private var isUpdating = false
    /**
     * Stays false until the view is attached, laid out and shown in a visible window. animateIn,
     * animateOutThen and applyLayoutTransition all read it.
     */
    private var isVisibleToUser = false
    private var cachedTransition: LayoutTransition? = null
    // End actions of exit animations still running, keyed by item view.
    private val pendingExitEnds = mutableMapOf<View, () -> Unit>()

    // Refreshes the visibility flag before every draw pass.
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        isVisibleToUser = isViewShown()
        true
    }

    /**
     * Runs after the properties above are initialized, which rebuildItems and the pre-draw
     * listener rely on. isVisibleToUser is still false here, so the first cards appear without
     * animation and the transition is built but not applied to the container.
     */
    init {
        createLayoutTransition()
        rebuildItems()
        updateHeader()
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // Removing before adding keeps the listener from being registered twice on the
                // same observer.
                viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                viewTreeObserver.addOnPreDrawListener(preDrawListener)
                isVisibleToUser = isViewShown()
                applyLayoutTransition()
            }

            override fun onViewDetachedFromWindow(view: View) {
                // The flag is turned off before cancelling, so any rebuild started from a pending
                // delete action lays out without animations.
                viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                isVisibleToUser = false
                cancelItemAnimations()
                applyLayoutTransition()
            }
        })
    }

    private fun rebuildItems() {
        // Guards against re-entrant rebuilds.
        if (isUpdating) return
        isUpdating = true
        try {
            val container = binding.linearLayout
            val currentTransition = container.layoutTransition
            // Transitions stay off while the items are recreated.
            container.layoutTransition = null

            container.removeAllViews()

            // The add card shows only below the limit. With a limit of 3, it appears for 0 to 2
            // files and is hidden at 3.
            if (files.size < maxFilesCount) {
                CardImageBinding.inflate(inflater, container, false).apply {
                    c_2.C(card) {
                        onAddClickListener?.invoke()
                    }
                    container.addView(root, createItemLayoutParams())
                    // Each card fades and slides in after its first layout, once it has a measured
                    // size.
                    root.doOnLayout { animateIn(it) }
                }
            }

            files.forEach { file ->
                CardImageTextBinding.inflate(inflater, container, false).apply {
                    label.text = file.name
                    secondImage.setImageResource(getFileIconRes(file))
                    // The tapped delete image is disabled at once, so repeated taps cannot start a
                    // second exit. It is re-enabled only after the delete listener has run.
                    c_2.C(firstImage) { clicked ->
                        clicked.isEnabled = false
                        animateOutThen(root) {
                            onDeleteFileListener?.invoke(file)
                            clicked.isEnabled = true
                        }
                    }
                    container.addView(root, createItemLayoutParams())
                    root.doOnLayout { animateIn(it) }
                }
            }

            // The transition is restored only when visible, so recreating items while hidden never
            // animates.
            container.layoutTransition = if (isVisibleToUser) cachedTransition ?: createLayoutTransition() else null
        } finally {
            isUpdating = false
        }
    }

    fun setFiles(newFiles: List<File>) {
        files.clear()
        files.addAll(newFiles)
        rebuildItems()
        updateHeader()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Both the window and the view itself must be shown. If either is hidden, the transition
        // is turned off and running item animations stop.
        isVisibleToUser = visibility == View.VISIBLE && isViewShown()
        applyLayoutTransition()
        if (!isVisibleToUser) {
            cancelItemAnimations()
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        // Applies the same flag, transition and cancel handling when the view, an ancestor or the
        // window changes visibility.
        super.onVisibilityAggregated(isVisible)
        isVisibleToUser = isVisible && isViewShown()
        applyLayoutTransition()
        if (!isVisibleToUser) {
            cancelItemAnimations()
        }
    }

    private fun animateIn(view: View) {
        // When hidden or not yet measured, the card goes straight to its final state, so it can
        // never stay transparent or offset.
        if (!isVisibleToUser || !isLaidOutWithSize(view)) {
            view.alpha = 1f
            view.translationY = 0f
            return
        }

        view.alpha = 0f
        view.translationY = getTranslationDistance()
        view.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(180)
            .start()
    }

    private fun animateOutThen(view: View, end: () -> Unit) {
        // When the exit cannot animate, the card is hidden and end runs immediately, so the delete
        // still reaches the listener.
        if (!isVisibleToUser || !isLaidOutWithSize(view)) {
            view.alpha = 0f
            end()
            return
        }

        // Stored so that cancelItemAnimations can run end if the animation is cancelled, because
        // withEndAction does not run on cancel.
        pendingExitEnds[view] = end
        view.animate()
            .translationY(-getTranslationDistance())
            .alpha(0f)
            .setDuration(160)
            .withEndAction {
                pendingExitEnds.remove(view)
                end()
            }
            .start()
    }

    private fun isLaidOutWithSize(view: View): Boolean {
        return view.isLaidOut && view.measuredWidth > 0 && view.measuredHeight > 0
    }

    private fun isViewShown(): Boolean {
        return isAttachedToWindow && isLaidOut && isShown && windowVisibility == View.VISIBLE
    }

    private fun createLayoutTransition(): LayoutTransition {
        // Returns the cached transition when there is one, so the animators are built only once.
        // Building it also applies it if the view is visible.
        return (cachedTransition ?: LayoutTransition().apply {
            setAnimator(LayoutTransition.APPEARING, createAddAnimator())
            setAnimator(LayoutTransition.DISAPPEARING, createRemoveAnimator())
            // Cards shifted by an add or a removal get a short alpha fade from 0.9 to 1 instead of
            // a position animation.
            setAnimator(LayoutTransition.CHANGE_APPEARING, createFadeInAnimator())
            setAnimator(LayoutTransition.CHANGE_DISAPPEARING, createFadeInAnimator())
            setDuration(ANIMATION_DURATION)
            setStagger(LayoutTransition.CHANGE_APPEARING, ANIMATION_TRANSLATION_STAGGER)
            setStagger(LayoutTransition.CHANGE_DISAPPEARING, ANIMATION_TRANSLATION_STAGGER)
        }).also {
            cachedTransition = it
            applyLayoutTransition()
        }
    }

    private fun applyLayoutTransition() {
        binding.linearLayout.layoutTransition = if (isVisibleToUser) cachedTransition else null
    }

    private fun cancelItemAnimations() {
        val container = binding.linearLayout
        repeat(container.childCount) { index ->
            container.getChildAt(index)?.animate()?.cancel()
        }
        // Copies and clears the map before running the actions, so each one runs once even if it
        // triggers a rebuild or another cancel.
        val pending = pendingExitEnds.values.toList()
        pendingExitEnds.clear()
        pending.forEach { it() }
    }

    private fun createAddAnimator(): Animator {
        val distance = getTranslationDistance()
        val slideUp = ObjectAnimator.ofFloat(null, TRANSLATION_Y, distance, 0f)
        val fadeIn = ObjectAnimator.ofFloat(null, ALPHA, 0f, 1f)

        return AnimatorSet().apply {
            playTogether(fadeIn, slideUp)
        }
    }

    private fun createRemoveAnimator(): Animator {
        val distance = getTranslationDistance()
        val slideOut = ObjectAnimator.ofFloat(null, TRANSLATION_Y, 0f, -distance)
        val fadeOut = ObjectAnimator.ofFloat(null, ALPHA, 1f, 0f)

        return AnimatorSet().apply {
            playTogether(fadeOut, slideOut)
        }
    }

    private fun createFadeInAnimator(): Animator {
        return ObjectAnimator.ofFloat(null, ALPHA, 0.9f, 1f)
    }

    private fun createItemLayoutParams(): MarginLayoutParams {
        return LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Converts 16 dp to pixels; at a density of 2.0 this is 32 px.
     */
    private fun getTranslationDistance(): Float = ANIMATION_TRANSLATION_DP.dpToPx()

    private fun getFileIconRes(file: File): Int {
        // Takes the text after the last dot, in lower case. scan.PDF gives pdf and archive.tar.gz
        // gives gz. A name with no dot gives an empty string and the generic icon.
        val extension = file.name.substringAfterLast('.', "").lowercase()
        return when (extension) {
            "gif", "jpg", "png", "jpeg", "webp" -> ComponentResources.drawable.ic_file_img
            "pdf" -> ComponentResources.drawable.ic_file_pdf
            else -> ComponentResources.drawable.ic_il_file
        }
    }

    fun setDescriptionText(text: String) {
        descriptionText = text
        binding.title.apply {
            this.text = text
            isVisible = text.isNotBlank()
        }
    }

    fun setMaxFilesCount(max: Int) {
        // Values below 1 become 1, so the add card still shows while no file is held.
        this.maxFilesCount = max.coerceAtLeast(1)
        rebuildItems()
        updateHeader()
    }

    private fun updateHeader() {
        binding.apply {
            // The subtitle switches to the max-files message once the limit is reached, at the
            // same count where the add card disappears.
            subtitle.text = if (files.size >= maxFilesCount) {
                context.getString(Strings.label_file_max_files_info)
            } else {
                context.getString(ComponentResources.string.file_picker_title)
            }
            title.isVisible = !descriptionText.isNullOrBlank()
        }
    }

    /**
     * The add card's tap handler reads this property at tap time, so a listener set after the
     * cards were built still receives taps.
     */
    fun setOnAddClickListener(listener: () -> Unit) {
        onAddClickListener = listener
    }

    fun setOnDeleteFileListener(listener: (File) -> Unit) {
        onDeleteFileListener = listener
    }

    private fun Float.dpToPx(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            resources.displayMetrics
        )
    }

    private fun createInflater(ctx: Context): LayoutInflater = LayoutInflater.from(ctx)

    companion object {
        private const val DEFAULT_MAX_FILES_COUNT = 5
        private const val ANIMATION_DURATION = 220L
        private const val ANIMATION_TRANSLATION_STAGGER = 20L
        private const val ANIMATION_TRANSLATION_DP = 16f
    }
}
