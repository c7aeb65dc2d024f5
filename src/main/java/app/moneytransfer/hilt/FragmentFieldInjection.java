/*
 * Static helpers that write dependencies straight into a MoneyTransferPersonDetailsFragment's
 * fields: a WebNavigator into webViewFlow and a CountryResolver into countryNameRepository. Each
 * call overwrites the field, so calling it again replaces the earlier value.
 */
package app.moneytransfer.hilt;

import com.fenretia.wallet.moneytransfer.ui.personaldetails.MoneyTransferPersonDetailsFragment;

import session.CountryResolver;
import welsavik.WebNavigator;

public final class FragmentFieldInjection<V extends SenderDetailsView, P extends SenderDetailsPresenter<V>> {
  public static <V extends SenderDetailsView, P extends SenderDetailsPresenter<V>> void injectService(
      MoneyTransferPersonDetailsFragment<V, P> instance, WebNavigator service) {
    instance.webViewFlow = service;
  }

  public static <V extends SenderDetailsView, P extends SenderDetailsPresenter<V>> void injectPresenter(
      MoneyTransferPersonDetailsFragment<V, P> instance, CountryResolver presenter) {
    instance.countryNameRepository = presenter;
  }
}
