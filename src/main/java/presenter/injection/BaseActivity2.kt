package presenter.injection

import android.app.AlertDialog
import android.os.Bundle
import androidx.annotation.CallSuper
import app.feedback.di.CustomerFeedbackInjector
import app.mvp.MvpActivity
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.mvp.PresenterFactory

/**
 * Leaves showDialog unimplemented, so concrete subclasses must provide it.
 */
abstract class BaseActivity2<V : MvpView, P : Any> : MvpActivity<V, P>(), MvpView {

    private var alertDialog: AlertDialog? = null

    override fun getPresenterFactory(): PresenterFactory = injectedPresenterFactory

    override fun dismissDialog() {
        alertDialog?.dismiss()
        alertDialog = null
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so injectedPresenterFactory is set before the superclass may
        // ask for it; reading an unset lateinit throws.
        CustomerFeedbackInjector.injectActivity(this)
        super.onCreate(savedInstanceState)

        window.statusBarColor = getThemeColor(ColorResources.statusBarColor)
    }

    override fun onStop() {
        super.onStop()
        // A dialog never outlives the stopped activity, and the reference is cleared.
        dismissDialog()
    }
}
