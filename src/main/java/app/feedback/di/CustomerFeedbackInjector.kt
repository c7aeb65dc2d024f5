/*
 * Holds the one CustomerFeedbackComponent for the process and injects the feedback activity and
 * fragments from it. Each inject call builds the component first if needed and then dispatches on
 * the concrete screen type. Any other type throws, so a new screen needs a matching method on the
 * component and a branch here.
 */
package app.feedback.di

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.fenretia.wallet.customerfeedback.ui.CustomerFeedbackActivity
import com.fenretia.wallet.customerfeedback.internal.ui.message.CustomerFeedbackMessageFragment
import com.fenretia.wallet.customerfeedback.internal.ui.rate.CustomerFeedbackRateFragment

object CustomerFeedbackInjector {

    /**
     * Volatile together with the locked second check in initComponent lets threads skip the lock
     * once the component exists, and ensures at most one component is built.
     */
    @Volatile
    private var component: CustomerFeedbackComponent? = null

    internal fun initComponent(context: Context) {
        if (component == null) {
            synchronized(this) {
                if (component == null) {
                    // Only the application context is passed, so the long-lived component never
                    // holds an activity or fragment context.
                    component = FeedbackComponent
                        .builder()
                        .setApplicationContext(context.applicationContext)
                        .build()
                }
            }
        }
    }

    /**
     * checkNotNull throws IllegalStateException until a component has been built; both inject
     * methods call initComponent first, so they never hit this.
     */
    val currentComponent: CustomerFeedbackComponent
        get() {
            return checkNotNull(component) { "Component is not initialized, please call buildComponent()" }
        }

    internal fun injectActivity(activity: Activity) {
        initComponent(activity)
        val component = currentComponent
        // The component is built before the type check, so an unsupported activity still leaves a
        // component in place before the exception.
        when (activity) {
            is CustomerFeedbackActivity -> component.injectActivity(activity)
            else -> throw RuntimeException(
                "Cannot inject ${activity.javaClass.name}. " +
                    "Add bindings into CustomerFeedbackComponent, Injector and PresenterModule classes",
            )
        }
    }

    internal fun injectFragment(fragment: Fragment) {
        // requireContext throws IllegalStateException if the fragment is not attached, so call
        // this only once the fragment has a context.
        val context = fragment.requireContext()
        initComponent(context)
        val component = currentComponent
        when (fragment) {
            is CustomerFeedbackRateFragment -> component.injectRateFragment(fragment)
            is CustomerFeedbackMessageFragment -> component.injectMessageFragment(fragment)
            else -> throw RuntimeException(
                "Cannot inject ${fragment.javaClass.name}. " +
                    "Add bindings into CustomerFeedbackComponent, Injector and PresenterModule classes",
            )
        }
    }
}
