package app.di3

import com.solvibex.skrillpayments.BaseSkrillPaymentsApplication
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the Application: owns the app's component and hands it to the Hilt runtime, through which
 * activities, fragments, services and entry points reach it.
 */
abstract class DiApplication : BaseSkrillPaymentsApplication(), GeneratedComponentManager<Any> {

    private val component by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component
}
