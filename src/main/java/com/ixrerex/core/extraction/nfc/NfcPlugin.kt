/*
 * Decides whether an NFC chip read of an ICAO 9303 ID document can be offered, and builds the
 * NfcScanPart that performs it. Both isApplicableFor and isUsable call preload first. When NFC
 * hardware exists and the shared CertificateModel is empty, preload requests the "nfcCerts" CDN
 * feature and fills that model from its zip. getStatus then maps NFC support, the read-only
 * setting and certificate coverage to an EMRTDStatus. The NFC controller resolved from
 * ServiceLocator is shared with every scan part this plugin builds and is stopped in unload.
 */
package com.ixrerex.core.extraction.nfc

import androidx.annotation.Keep

import com.ixrerex.core.Controller
import com.ixrerex.core.ServiceLocator
import com.ixrerex.core.cdn.CDNDownloadListener
import com.ixrerex.core.cdn.CDNFeatureModel
import com.ixrerex.core.enums.EMRTDStatus
import com.ixrerex.core.enums.NfcStandard
import com.ixrerex.core.extraction.nfc.core.NfcControllerInterface
import com.ixrerex.core.extraction.nfc.core.models.CertificateModel
import com.ixrerex.core.extraction.nfc.scanpart.NfcScanPart
import com.ixrerex.core.models.MrzDataModel
import com.ixrerex.core.models.NfcSettingsModel
import com.ixrerex.core.models.PhysicalIdScanPartModel
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.models.TimeoutModel
import com.ixrerex.core.plugins.ScanPartPlugin
import com.ixrerex.core.scanpart.ScanPart
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.credentials.IxrerexIDCredential
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface

@Keep
class NfcPlugin : ScanPartPlugin {
    private val version: String = "4.15.0 (1)"
    /**
     * Resolved once per plugin instance, so every NfcScanPart built here and unload work on the
     * same controller.
     */
    private val nfcController: NfcControllerInterface =
        ServiceLocator.getServiceImplementation(NfcControllerInterface::class.java)

    /**
     * Checks run in a fixed order: missing NFC support beats the read-only setting, which beats
     * every certificate check. NOT_PERFORMED here means the read is still possible, not that it
     * failed.
     */
    private fun getStatus(controller: Controller, country: String? = null): EMRTDStatus {
        if (!nfcController.hasNfcFeature(controller.context)) {
            return EMRTDStatus.READER_UNAVAILABLE
        }

        // With readOnlyAllowed set, NOT_PERFORMED is returned before certificates are looked at,
        // so an empty certificate store does not block the read.
        if (controller.dataManager.get<NfcSettingsModel>().readOnlyAllowed) {
            return EMRTDStatus.NOT_PERFORMED
        }

        if (controller.dataManager.get<CertificateModel>().isEmpty()) {
            return EMRTDStatus.COUNTRY_UNAVAILABLE
        }

        // With certificates loaded, a country code contained in the CertificateModel yields
        // NOT_PERFORMED, while a null or absent code yields COUNTRY_UNAVAILABLE.
        return when {
            country == null -> EMRTDStatus.COUNTRY_UNAVAILABLE
            controller.dataManager.get<CertificateModel>().contains(country) -> EMRTDStatus.NOT_PERFORMED
            else -> EMRTDStatus.COUNTRY_UNAVAILABLE
        }
    }

    override fun <T : ScanPartModel> getScanPart(
        controller: Controller,
        credential: IxrerexCredential,
        scanPartModel: T,
        scanPartInterface: IxrerexScanPartInterface
    ): ScanPart<*> {
        // Each require throws IllegalArgumentException with its message; isApplicableFor checks
        // the model and document types beforehand, but not the credential type.
        require(credential is IxrerexIDCredential) { "credential needs to be instance of IxrerexIDCredential" }
        require(scanPartModel is PhysicalIdScanPartModel) { "scanPart needs to be instance of PhysicalIdScanPartModel" }
        val documentData = scanPartModel.documentData
        require(documentData is MrzDataModel) { "documentData needs to be instance of MrzDataModel" }
        return NfcScanPart(controller, credential, scanPartModel, scanPartInterface, nfcController)
    }

    override fun getVersion(): String {
        return version
    }

    override fun isApplicableFor(controller: Controller, scanPartModel: ScanPartModel): Boolean {
        preload(controller)
        // Only available for ID scan
        if (scanPartModel !is PhysicalIdScanPartModel ||
            scanPartModel.documentData !is MrzDataModel ||
            scanPartModel.automationModel?.nfcProperties?.hasNfc != true) return false
        else if (scanPartModel.automationModel?.nfcProperties?.nfcStandard != NfcStandard.ICAO9303) {
            return false
        }

        val documentData = scanPartModel.documentData
        // A missing issuing country is filled in from the selected country's ISO code, mutating
        // the document data so the status check and later steps see it.
        if (documentData?.issuingCountry == null) {
            documentData?.issuingCountry = scanPartModel.selectionModel.country.isoCode
        }
        // check whether certificates for the issuing country are available
        val emrtdStatus = getStatus(controller, scanPartModel.documentData?.issuingCountry)
        (scanPartModel.documentData as MrzDataModel).emrtdStatus = emrtdStatus

        // Only NOT_PERFORMED makes the plugin applicable; the computed status is stored on the
        // MrzDataModel either way.
        return emrtdStatus == EMRTDStatus.NOT_PERFORMED
    }

    override fun isUsable(controller: Controller): Boolean {
        preload(controller)
        // no matter for which country it is applicable - if we can use it - the plugin can be used
        val status = getStatus(controller)
        // Without a country, getStatus returns COUNTRY_UNAVAILABLE whenever certificates exist, so
        // that case counts as usable; an empty store makes the plugin unusable unless
        // readOnlyAllowed is set.
        return status == EMRTDStatus.NOT_PERFORMED ||
            (status == EMRTDStatus.COUNTRY_UNAVAILABLE && !controller.dataManager.get<CertificateModel>().isEmpty())
    }

    override fun preload(controller: Controller) {
        val certificates = controller.dataManager.get<CertificateModel>()
        if (!nfcController.hasNfcFeature(controller.context) || !certificates.isEmpty()) {
            // skip preloading if NFC is unavailable or certificates are already loaded
            return
        }

        val timeoutModel = controller.dataManager.get<TimeoutModel>()
        val cdnFeatureModel = controller.dataManager.get<CDNFeatureModel>()
        // Certificates are only added inside onProgressDone, so a check made right after preload
        // sees whatever the store holds at that moment.
        cdnFeatureModel.load("nfcCerts", timeoutModel.cdn, object : CDNDownloadListener() {
            override suspend fun onProgressDone(data: Boolean?) {
                super.onProgressDone(data)

                // Clearing first means a missing feature or stream leaves the store empty rather
                // than holding stale entries, and a later preload will try again.
                certificates.clear()
                cdnFeatureModel["nfcCerts"]?.getStream(controller.context)?.let {
                    certificates.addFromZip(it.buffered())
                }
            }
        })
    }

    /**
     * Stops the NFC controller shared with every scan part this plugin created.
     */
    override fun unload() {
        nfcController.stop()
    }
}
