/*
 * Switches a Lottie view to a second animation when its current one ends. It uses a composition
 * that may already have loaded into the shared reference, or else loads the raw resource itself.
 * It then sets the repeat count and plays only when the system animator duration scale is above
 * zero.
 */
package com.fenretia.wallet.moneytransfer.ui.payment

import android.animation.Animator
import android.content.Context
import android.provider.Settings
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import kotlin.jvm.internal.Ref

internal class AnimationEndListener(
    private val composition: Ref.ObjectRef<LottieComposition?>,
    private val view: LottieAnimationView,
    private val rawResId: Int,
    private val repeatCount: Int
) : Animator.AnimatorListener {
    private val Context.isAnimatorEnabled: Boolean
        get() = Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f

    override fun onAnimationStart(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) {
        // Prefer the preloaded composition; fall back to loading the raw resource directly
        composition.element
            ?.let(view::setComposition)
            ?: view.setAnimation(rawResId)

        view.repeatCount = repeatCount
        // A duration scale of 0 means animations are off in system settings, so the new animation
        // is set but not played.
        if (view.context.isAnimatorEnabled) {
            view.playAnimation()
        }
    }

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit
}
