package app.casedetails;

import com.fenretia.wallet.messagecenter.ui.details.imagenarrow.MessageDetailsWithImageNarrowFragment;

public interface MessageDetailsInjector {
  /**
   * inject casts generatedComponent() to this type; any other type throws ClassCastException.
   */
  void injectMessageDetails(MessageDetailsWithImageNarrowFragment fragment);
}
