/*
 * Wraps the rate alert success layout, whose root must be a LinearLayout, and exposes its single
 * content view. inflate creates the tree and hands the root to bind, which looks up the content
 * view and builds a new binding each time it is called.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.templates.MessageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for money_transfer_rate_alert_success.xml: the views the callers use, looked up by id.
 */
public final class MoneyTransferRateAlertSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageView content;

  private MoneyTransferRateAlertSuccessBinding(@NonNull LinearLayout rootView, @NonNull MessageView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyTransferRateAlertSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyTransferRateAlertSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives the layout root; attaching happens afterwards only
    // when asked.
    View root = inflater.inflate(R.layout.money_transfer_rate_alert_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyTransferRateAlertSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return, and id still holds the id that
    // was being searched.
    missingId: {
      id = R.id.content;
      MessageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MoneyTransferRateAlertSuccessBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
