package com.fenretia.wallet.prepaid.ui.pushprovisioning;

/**
 * inject() casts generatedComponent()'s result to this type; anything else throws ClassCastException.
 */
public interface PushProvisioningComponent {
	void injectPushProvisioningActivity(PrepaidCardPushProvisioningActivity activity);
}
