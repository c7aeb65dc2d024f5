/*
 * Dagger component for the library's screens: it combines the listed modules, receives the
 * application Context through its builder and exposes one member-injection method per supported
 * Activity or Fragment, which ObroViaInjector dispatches to by runtime type.
 */
package obrovia.di

import android.content.Context
import obrovia.di.EmptyModule as LibrarySubcomponents
import com.fenretia.wallet.obrovia.ui.dynamicfields.ObroViaDynamicFieldsFragment
import com.fenretia.wallet.obrovia.ui.group.ObroViaGroupActivity
import com.fenretia.wallet.obrovia.ui.registrationstep.ObroViaRegistrationStepFragment
import com.fenretia.wallet.obrovia.ui.search.ObroViaSearchActivity
import com.fenretia.wallet.obrovia.ui.select.ObroViaSelectActivity
import com.fenretia.wallet.obrovia.ui.obrovia.ObroViaActivity
import com.fenretia.wallet.obrovia.ui.web.ObroViaWebActivity
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Component(
    modules =
        [
            LibrarySubcomponents::class,
            LibraryModule::class,
            NetworkModule::class,
            DataStoreModule::class,
        ],
)
/**
 * Singleton scope keeps one instance per component for every Singleton provider, such as the
 * DataStore and ObroViaDataStore.
 */
@Singleton
interface LibraryComponent {
    // region Factory
    @Component.Builder
    interface LibraryComponentBuilder {
        /**
         * The bound Context is what the Context-taking providers in LibraryModule and
         * DataStoreModule receive; ObroViaInjector passes the application context.
         */
        @BindsInstance
        fun setApplicationContext(applicationContext: Context): LibraryComponentBuilder

        /**
         * Fails to build unless setApplicationContext was called first.
         */
        fun build(): LibraryComponent
    }
    // endregion

    // region Activity injectors
    fun injectSearchActivity(activity: ObroViaSearchActivity)

    fun injectSelectActivity(activity: ObroViaSelectActivity)

    fun injectGroupActivity(activity: ObroViaGroupActivity)

    fun injectObroViaActivity(activity: ObroViaActivity)

    fun injectWebActivity(activity: ObroViaWebActivity)

    // endregion

    // region Fragment injectors
    fun injectDynamicFieldsFragment(fragment: ObroViaDynamicFieldsFragment)

    /**
     * A new screen needs an injector method here and a matching branch in ObroViaInjector, or the
     * inject call there throws RuntimeException.
     */
    fun injectRegistrationStepFragment(fragment: ObroViaRegistrationStepFragment)
    // endregion
}
