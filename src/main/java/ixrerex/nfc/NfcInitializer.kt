/*
 * Wires a DefaultNfcController to one activity and its collaborators, then switches NFC reading
 * back on. The reader is turned off before any field changes. It is re-enabled, after a delay,
 * only once every dependency is assigned, the adapter is initialized and the controller is
 * enabled. The activity is held only through a WeakReference, so the controller does not keep it
 * reachable. NfcTeardown undoes these steps.
 */
package ixrerex.nfc

import android.app.Activity
import com.ixrerex.core.extraction.nfc.core.DefaultNfcController
import com.ixrerex.core.extraction.nfc.core.communication.TagAccessSpec
import com.ixrerex.core.extraction.nfc.core.models.CertificateModel
import com.ixrerex.core.model.SubscriberWithUpdate
import com.ixrerex.core.models.NfcSettingsModel
import com.ixrerex.core.models.TimeModel
import com.ixrerex.core.scope.ScopeProviderInterface
import java.lang.ref.WeakReference

class NfcInitializer(
    private val controller: DefaultNfcController,
    private val activity: Activity,
    private val scopeProvider: ScopeProviderInterface,
    private val subscriber: SubscriberWithUpdate,
    private val tagAccessSpec: TagAccessSpec,
    private val nfcSettingsModel: NfcSettingsModel,
    private val certificateModel: CertificateModel,
    private val timeModel: TimeModel
) {
    /**
     *  Initializes a given NFC controller with a few properties
     */
    suspend fun initialize() {
        // implicit reader disable
        controller.disableReader()

        // set properties
        controller.caller = WeakReference(activity)
        controller.scopeProvider = scopeProvider
        controller.subscriber = subscriber
        controller.tagAccessSpec = tagAccessSpec
        controller.nfcSettingsModel = nfcSettingsModel
        controller.certificateModel = certificateModel
        controller.timeModel = timeModel
        controller.initNfcAdapter()
        controller.setEnabled(true)
        controller.enableReaderDelayed()
    }
}
