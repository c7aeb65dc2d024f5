/*
 * Base activity for MVP screens that takes its presenters from injectedPresenterFactory and
 * implements the loading dialog of MvpView. The dialog is built lazily by showDialog and kept in
 * alertDialog. It is dropped by dismissDialog, which onStop also calls, so the next showDialog
 * after a stop builds a new one. onCreate injects before the base class creates itself, then
 * colours the status bar from the theme.
 */
package presenter.injection

import android.app.AlertDialog
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import app.feedback.di.CustomerFeedbackInjector
import app.mvp.MvpActivity
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import app.ui.loading.createActivityLoadingDialog
import com.fenretia.wallet.mvp.PresenterFactory

/**
 * Shows the same loading dialog as BaseFragment2 from showDialog.
 */
abstract class BaseActivity2<V : MvpView, P : Any> : MvpActivity<V, P>(), MvpView {

    private var alertDialog: AlertDialog? = null

    override fun getPresenterFactory(): PresenterFactory = injectedPresenterFactory

    override fun showDialog() {
        // Created once and reused until dismissDialog clears it.
        if (null == alertDialog) {
            alertDialog = createActivityLoadingDialog()
        }
        alertDialog?.show()
    }

    /**
     * Sets the toolbar with this id as the action bar.
     */
    protected fun initToolbar(toolbarId: Int, displayHomeAsUp: Boolean) {
        setSupportActionBar(findViewById<Toolbar>(toolbarId))
        supportActionBar?.setDisplayHomeAsUpEnabled(displayHomeAsUp)
    }

    override fun dismissDialog() {
        alertDialog?.dismiss()
        // Clearing the reference makes the next showDialog build a new dialog rather than reuse a
        // dismissed one.
        alertDialog = null
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        CustomerFeedbackInjector.injectActivity(this)
        // Injection comes first, so whatever it sets is already in place while MvpActivity's
        // onCreate runs.
        super.onCreate(savedInstanceState)

        window.statusBarColor = getThemeColor(ColorResources.statusBarColor)
    }

    override fun onStop() {
        super.onStop()
        // Dismissing on stop keeps a loading dialog from staying open while the activity is not
        // visible.
        dismissDialog()
    }
}
