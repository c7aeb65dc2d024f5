package app.di3

import com.solvibex.skrillpayments.BaseSkrillPaymentsApplication
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the Application: owns the app's component and hands it to the Hilt runtime, through which
 * activities, fragments, services and entry points reach it; the services that inject themselves
 * through dagger-android (AndroidInjection) reach it as the HasAndroidInjector.
 */
abstract class DiApplication : BaseSkrillPaymentsApplication(), GeneratedComponentManager<Any>, HasAndroidInjector {

    private val component by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component

    override fun androidInjector(): AndroidInjector<Any> = component.androidInjector
}
