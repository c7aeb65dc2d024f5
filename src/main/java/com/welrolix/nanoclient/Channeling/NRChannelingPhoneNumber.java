/*
 * Holds one phone-number channel entry: the superclass constructor takes the raw map and article
 * id, then phoneNumber and customContent are read through the inherited value lookup and the type
 * is set to PhoneNumber.
 */
package com.welrolix.nanoclient.Channeling;

import java.util.HashMap;

public class NRChannelingPhoneNumber extends NRChanneling {
    private String phoneNumber;
    private String customContent;

    public NRChannelingPhoneNumber(HashMap<String, Object> phoneNumberHelpDesk, int articleId) {

        super(phoneNumberHelpDesk, articleId);
        this.phoneNumber = this.value("phoneNumber");
        this.customContent = this.value("customContent");
        this.type = NRChannelingType.PhoneNumber;
    }

    public String getCustomContent() {
        return customContent;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
