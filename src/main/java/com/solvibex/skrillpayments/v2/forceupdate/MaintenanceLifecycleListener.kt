/*
 * Watches the whole process lifecycle and, each time the app comes to the foreground, fetches the
 * application status on an IO thread. On the main thread it reports force-update or maintenance to
 * the current callback and ignores other statuses. register must be called before any lifecycle
 * events arrive. Going to the background drops the pending subscription, so a status that arrives
 * after ON_STOP is never delivered. The callback is read when a status arrives, so setting or
 * clearing it later still takes effect.
 */
package com.solvibex.skrillpayments.v2.forceupdate

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.solvibex.skrillpayments.core.data.repository.ApplicationStatusRepository
import com.solvibex.skrillpayments.core.data.repository.ApplicationStatusRepository.ApplicationStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class MaintenanceLifecycleListener(private val applicationStatusRepo: ApplicationStatusRepository) : LifecycleObserver {

    fun register() {
        val lifecycleOwner = ProcessLifecycleOwner.get()
        lifecycleOwner.lifecycle.addObserver(this)
    }

    var listener: MaintenanceCallback? = null
        set(value) {
            field = value
        }

    private val disposables = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @VisibleForTesting
    fun onAppBackground() {
        // clear disposes the subscriptions but leaves the container usable, so the next ON_START
        // can add a new one.
        disposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @VisibleForTesting
    fun onAppForeground() {
        disposables.add(applicationStatusRepo.getApplicationStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { appStatus ->
                    when (appStatus) {
                        ApplicationStatus.FORCE_UPDATE -> listener?.onForceUpdate()
                        ApplicationStatus.MAINTENANCE -> listener?.onMaintenance()
                        else -> {
                        }
                    }
                }))
    }

    interface MaintenanceCallback {
        fun onMaintenance()
        fun onForceUpdate()
    }
}
