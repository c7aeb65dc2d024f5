/*
 * Builds the header map sent with requests. Two headers are always present: the session id from
 * the device fingerprint provider and the id from the injected RandomIdCache. Each optional
 * argument adds its header only when it is non-null. getTmxSessionId decides, from the action
 * type, whether the session lookup is flagged mandatory.
 */
package com.fenretia.wallet.obrovia.domain.repository

import app.attestation.ActionType
import app.factory.RandomIdCache
import app.integrity.CaptchaData
import resource.ids.SignupConfigHolder

class HeaderProvider(
	private val workflowIdProvider: RandomIdCache,
) {
	
	private suspend fun getTmxSessionId(actionName: ActionType?): String {
		// Only ActionType.RETRY marks the session id as mandatory; null or any other action passes
		// false, so a call with no arguments passes false.
		val isMandatory = when (actionName) {
			ActionType.RETRY -> true
			else -> false
		}
		return SignupConfigHolder.instance.deviceFingerprintProvider.invoke(isMandatory).getSessionId()
	}
	
	/**
	 * Every parameter defaults to null, so a bare call yields exactly two entries, while supplying
	 * all of them yields eight because captchaData contributes two headers.
	 */
	suspend fun createHeaderMap(
		actionName: ActionType? = null,
		integrityToken: String? = null,
		captchaData: CaptchaData? = null,
		pushNotificationToken: String? = null,
		startedFrom: String? = null,
		redirectId: String? = null,
	): Map<String, String> = mutableMapOf<String, String>().apply {
		/**
		 * Handle mandatory Fraudiness session header
		 */
		put(X_TMX_SESSION_HEADER, getTmxSessionId(actionName))
		/**
		 * Adding SF Workflow Session id in any case
		 */
		put(X_INTERNAL_WORKFLOW_ID_HEADER, workflowIdProvider.getOrCreateId())
		/**
		 * Pack Integrity token if exists
		 */
		integrityToken?.let {
			put(X_INTERNAL_INTEGRITY_TOKEN, it)
		}
		
		pushNotificationToken?.let {
			put(X_PUSH_NOTIFICATION_TOKEN, it)
		}
		
		startedFrom?.let {
			put(X_INTERNAL_FLOW, it)
		}
		
		redirectId?.let {
			put(X_INTERNAL_REDIRECT_ID, it)
		}
		
		/**
		 * Pack reCAPTCHA data if exists
		 */
		captchaData?.let {
			put(X_GOOGLE_API_RECAPTCHA_RESPONSE, captchaData.enterpriseToken)
			put(X_GOOGLE_API_RECAPTCHA_ACTION, captchaData.action)
		}
	}
	
	companion object {
		private const val X_TMX_SESSION_HEADER = "X-TMX-Session-ID"
		private const val X_INTERNAL_WORKFLOW_ID_HEADER = "x-internal-workflow-id"
		private const val X_INTERNAL_INTEGRITY_TOKEN = "X-ANDROID-INTEGRITY-TOKEN"
		private const val X_PUSH_NOTIFICATION_TOKEN = "X-PUSH-NOTIFICATION-TOKEN"
		private const val X_INTERNAL_FLOW = "X-INTERNAL-FLOW"
		private const val X_INTERNAL_REDIRECT_ID = "x-internal-redirect-id"
		private const val X_GOOGLE_API_RECAPTCHA_RESPONSE = "X-GOOGLE-API-RECAPTCHA-RESPONSE"
		private const val X_GOOGLE_API_RECAPTCHA_ACTION = "X-GOOGLE-API-RECAPTCHA-ACTION"
	}
}
