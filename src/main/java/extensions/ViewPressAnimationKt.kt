package extensions

import android.view.View

private const val PRESSED_SCALE = 0.97f
private const val PRESS_ANIMATION_DURATION_MS = 100L

/**
 * Click listener that first shrinks the view slightly and springs it back, then runs onClick.
 * Replaces any click listener set before.
 */
fun View.setClickWithPressAnimation(onClick: () -> Unit) {
    setOnClickListener { view ->
        view.animate()
            .scaleX(PRESSED_SCALE)
            .scaleY(PRESSED_SCALE)
            .setDuration(PRESS_ANIMATION_DURATION_MS)
            .withEndAction {
                view.animate().scaleX(1f).scaleY(1f).setDuration(PRESS_ANIMATION_DURATION_MS).start()
            }
            .start()
        onClick()
    }
}
