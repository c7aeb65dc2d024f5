/*
 * Supplies the challenge ViewModel with the API and the Cardinal instance that the factory was
 * created with. registerActivityCallbacks adds application-wide lifecycle callbacks that hand this
 * factory to each ViewModelActivity as it is created. create then builds a
 * CardinalChallengeViewModel with a new CardinalDataSource and a new DeviceFingerprintRepository2,
 * which share those two objects.
 */
package threedsecure.dsl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util2.ActivityCallbacksAdapter
import challenge.ui.ViewModelActivity
import com.solretix.cardinalmobilesdk.Cardinal
import com.fenretia.threedsecure.data.api.NetbanxApi
import com.fenretia.threedsecure.ui.v2.CardinalChallengeViewModel
import repository.CardinalDataSource
import repository.DeviceFingerprintRepository2

internal class CardinalViewModelFactory(
    private val api: NetbanxApi,
    private val cardinal: Cardinal,
) : ViewModelProvider.Factory {

    fun registerActivityCallbacks(context: Context) {
        val activityCallbacks = object : ActivityCallbacksAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is ViewModelActivity) {
                    activity.setFactory(this@CardinalViewModelFactory)
                }
            }
        }

        val application = context.applicationContext as Application
        // Locks on the companion so that registrations from concurrent factories cannot
        // interleave. The previous callback is removed from the application it was added to before
        // this one is added, so only one factory is attached at a time.
        synchronized(CardinalViewModelFactory) {
            registeredCallbacks?.let { (app, callbacks) -> app.unregisterActivityLifecycleCallbacks(callbacks) }
            application.registerActivityLifecycleCallbacks(activityCallbacks)
            registeredCallbacks = application to activityCallbacks
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Accepts the view model class itself or any supertype of it, so ViewModel::class.java
        // passes; any other class throws.
        if (!modelClass.isAssignableFrom(CardinalChallengeViewModel::class.java)) {
            throw IllegalArgumentException("Trying to create unknown model class ${modelClass.canonicalName}")
        }
        return CardinalChallengeViewModel(
            CardinalDataSource(api, cardinal),
            DeviceFingerprintRepository2(api)
        ) as T
    }

    companion object {
        // The most recently registered callback; the last registered factory is the one applied.
        private var registeredCallbacks: Pair<Application, Application.ActivityLifecycleCallbacks>? = null
    }
}
