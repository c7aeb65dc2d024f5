package app.image

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * Animate the view by changing it's alpha from current value to 0.0f (ViewPropertyAnimator is used)
 */
fun View.fadeOut(): ViewPropertyAnimator = animate()
    .setDuration(300L)
    .setInterpolator(AccelerateDecelerateInterpolator())
    .alpha(0.0f)

/**
 * Animate the view by changing it's alpha from current value to 1.0f (ViewPropertyAnimator is used)
 */
fun View.fadeIn(): ViewPropertyAnimator = animate()
    .setDuration(300L)
    .setInterpolator(AccelerateDecelerateInterpolator())
    .alpha(1.0f)

/**
 * Animate the X translation property of view by changing it's TranslationX
 * value with property animation
 * @param translationValue value to animate to
 */
fun View.animateTranslationX(translationValue: Float): ViewPropertyAnimator = animate()
    .setDuration(300L)
    .setInterpolator(AccelerateDecelerateInterpolator())
    .translationX(translationValue)
