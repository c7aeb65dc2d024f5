package com.fenretia.wallet.prepaid.ui.personalinfo;

/**
 * inject() casts generatedComponent() to this type, so that object must implement it.
 */
public interface PersonalInfoActivityInjector {
    void injectPersonalInfoActivity(PrepaidCardPersonalInfoActivity activity);
}
