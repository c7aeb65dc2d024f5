/*
 * View binding for item_rate_alert that finds each required view under the inflated root and
 * exposes them as final fields. inflate() builds the view tree and hands it to bind(), which looks
 * the views up in a fixed order and fails on the first one missing. The swipe background is an
 * included layout, bound through its own binding class.
 */
package ms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.databinding.LayoutSwipeableItemBackgroundBinding;
import com.fenretia.wallet.gui.legacycomponents.CurrencyPairView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for item_rate_alert.xml: the views the callers use, looked up by id.
 */
public final class ItemRateAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CurrencyPairView currencyPairView;

  @NonNull
  public final LayoutSwipeableItemBackgroundBinding layoutSwipeBackground;

  @NonNull
  public final SwitchCompat switchRateAlert;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewForeground;

  /**
   * Private: instances come only from bind(), after every view was found.
   */
  private ItemRateAlertBinding(@NonNull LinearLayout rootView, @NonNull CurrencyPairView currencyPairView, @NonNull LayoutSwipeableItemBackgroundBinding layoutSwipeBackground, @NonNull SwitchCompat switchRateAlert, @NonNull TextView tvDate, @NonNull TextView tvRate, @NonNull TextView tvTitle, @NonNull View viewForeground) {
    this.rootView = rootView;
    this.currencyPairView = currencyPairView;
    this.layoutSwipeBackground = layoutSwipeBackground;
    this.switchRateAlert = switchRateAlert;
    this.tvDate = tvDate;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so its layout params are used. addView then
    // attaches, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rate_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateAlertBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the labeled block is left early the
    // exception below names the view that was missing.
    int id;
    missingId: {
      id = R.id.currencyPairView;
      CurrencyPairView currencyPairView = ViewBindings.findChildViewById(rootView, id);
      if (currencyPairView == null) {
        // Breaking out skips the constructor and falls through to the throw.
        break missingId;
      }

      id = R.id.layoutSwipeBackground;
      View layoutSwipeBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeBackground == null) {
        break missingId;
      }
      // The included layout's root is found by id like the other views and then wrapped in its own
      // binding, so its children are reached through layoutSwipeBackground.
      LayoutSwipeableItemBackgroundBinding binding_layoutSwipeBackground = LayoutSwipeableItemBackgroundBinding.bind(layoutSwipeBackground);

      id = R.id.switchRateAlert;
      SwitchCompat switchRateAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchRateAlert == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewForeground;
      View viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ItemRateAlertBinding((LinearLayout) rootView, currencyPairView, binding_layoutSwipeBackground, switchRateAlert, tvDate, tvRate, tvTitle, viewForeground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvDate makes bind() throw with that id's full resource name,
    // in the form package:id/tvDate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
