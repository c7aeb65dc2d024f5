package com.fenretia.wallet.p2p.ui.send.purposepicker;

public interface PurposePickerInjector {
  /**
   * The object generatedComponent() returns must implement this, or the cast in BasePurposePickerActivity throws.
   */
  void injectPurposePicker(PurposePickerActivity purposePickerActivity);
}
