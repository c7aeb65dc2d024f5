package ixrerex.core

import java.io.Serializable

/**
 * Detail of a reject reason.
 *
 * @property label Label of the reject reason detail.
 * @property reasonDetailCode Code of the reject reason detail.
 */
internal data class RejectReasonDetail(val label: String, val reasonDetailCode: String) : Serializable
