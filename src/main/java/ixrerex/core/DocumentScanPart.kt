package ixrerex.core

import com.ixrerex.core.Controller
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.sdk.credentials.IxrerexDocumentCredential
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface

/**
 * Represents the process of scanning a document.
 *
 * A DocumentScanPart is composed of exactly one {@link ScanPartModel}.
 */
class DocumentScanPart(
    controller: Controller,
    credential: IxrerexDocumentCredential,
    scanPartModel: ScanPartModel,
    scanPartInterface: IxrerexScanPartInterface
) : BaseScanPart(controller, credential, listOf(scanPartModel), scanPartInterface)
