package app.factory

import android.app.Activity
import android.app.AlertDialog
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 * Creates an AlertDialog for this Activity.
 *
 * @return A new [AlertDialog] created with this activity as its context.
 */
fun AppCompatActivity.createActivityAlertDialog(): AlertDialog = createAlertDialog(this)

/**
 * Prevents screenshots and screen recordings by setting the FLAG_SECURE window flag.
 */
fun Activity.preventScreenshots() {
    // Passing FLAG_SECURE as both value and mask sets that flag and leaves every other window flag
    // unchanged.
    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
}
