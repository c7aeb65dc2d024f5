/*
 * Injects the library's screens: it picks a LibraryComponent, preferring one supplied by an
 * Application that implements LibraryComponentProvider and otherwise building and caching its own,
 * then routes the Activity or Fragment to the matching component method by its runtime type.
 * Unsupported types throw RuntimeException.
 */
package obrovia.di

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.fenretia.wallet.obrovia.ui.dynamicfields.ObroViaDynamicFieldsFragment
import com.fenretia.wallet.obrovia.ui.group.ObroViaGroupActivity
import com.fenretia.wallet.obrovia.ui.registrationstep.ObroViaRegistrationStepFragment
import com.fenretia.wallet.obrovia.ui.search.ObroViaSearchActivity
import com.fenretia.wallet.obrovia.ui.select.ObroViaSelectActivity
import com.fenretia.wallet.obrovia.ui.obrovia.ObroViaActivity
import com.fenretia.wallet.obrovia.ui.web.ObroViaWebActivity

/** Use this class to inject components inside your activities or fragments. */
object ObroViaInjector {
    /**
     * Volatile makes an assignment from one thread visible to the unsynchronized null check in
     * others.
     */
    @Volatile
    private var component: LibraryComponent? = null

    private fun getOrCreateComponent(context: Context): LibraryComponent {
        if (component == null) {
            synchronized(this) {
                // Only the application context is bound, since this component is held in a static
                // object and an Activity context would stay referenced.
                component =
                    ObroViaComponent.builder().setApplicationContext(context.applicationContext).build()
            }
        }

        return component!!
    }

    fun injectActivity(activity: Activity) {
        val libraryComponent =
            (activity.application as? LibraryComponentProvider)?.libraryComponent
                ?: getOrCreateComponent(activity)

        // The first matching is-check wins, and subclasses of a listed screen also match it.
        when (activity) {
            is ObroViaSearchActivity -> libraryComponent.injectSearchActivity(activity)
            is ObroViaSelectActivity -> libraryComponent.injectSelectActivity(activity)
            is ObroViaGroupActivity -> libraryComponent.injectGroupActivity(activity)
            is ObroViaActivity -> libraryComponent.injectObroViaActivity(activity)
            is ObroViaWebActivity -> libraryComponent.injectWebActivity(activity)
            else -> throw RuntimeException(
                "Cannot inject ${activity::class.java.name}. Add bindings into LibraryComponent, " +
                    "Injector and PresenterModule classes",
            )
        }
    }

    fun injectFragment(fragment: Fragment) {
        // If the fragment is not attached, activity is null and requireContext throws
        // IllegalStateException.
        val libraryComponent =
            (fragment.activity?.application as? LibraryComponentProvider)?.libraryComponent
                ?: getOrCreateComponent(fragment.requireContext())

        when (fragment) {
            is ObroViaDynamicFieldsFragment ->
                libraryComponent.injectDynamicFieldsFragment(fragment)

            is ObroViaRegistrationStepFragment ->
                libraryComponent.injectRegistrationStepFragment(fragment)

            else -> throw RuntimeException(
                "Cannot inject ${fragment::class.java.name}. Add bindings into LibraryComponent, " +
                    "Injector and PresenterModule classes",
            )
        }
    }
}
