/*
 * Two static setters assign a CountryResolver to countryNameRepository and a ContractFactory to
 * searchFlow; each writes its own field, so their call order does not matter.
 */
package com.fenretia.wallet.prepaid.ui.personalinfo;

import session.CountryResolver;

import app.contracts.ContractFactory;

public final class PersonalInfoFieldInjector {
    public static void setPersonalInfoModel(PrepaidCardPersonalInfoActivity instance,
        CountryResolver personalInfoModel) {
        instance.countryNameRepository = personalInfoModel;
    }

    public static void setPersonalInfoFormModel(PrepaidCardPersonalInfoActivity instance,
        ContractFactory personalInfoFormModel) {
        instance.searchFlow = personalInfoFormModel;
    }
}
