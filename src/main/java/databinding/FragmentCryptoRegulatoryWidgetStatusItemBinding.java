package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.PaymentOptionView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_crypto_regulatory_widget_status_item.xml: the views the callers use, looked up by id.
 */
public final class FragmentCryptoRegulatoryWidgetStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentOptionView disclaimer;

  @NonNull
  public final TextView setActionText;

  @NonNull
  public final ImageView setImageDrawable;

  @NonNull
  public final TextView setSubtitle;

  @NonNull
  public final TextView setTitle;

  private FragmentCryptoRegulatoryWidgetStatusItemBinding(@NonNull LinearLayout rootView, @NonNull PaymentOptionView disclaimer, @NonNull TextView setActionText, @NonNull ImageView setImageDrawable, @NonNull TextView setSubtitle, @NonNull TextView setTitle) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
    this.setActionText = setActionText;
    this.setImageDrawable = setImageDrawable;
    this.setSubtitle = setSubtitle;
    this.setTitle = setTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoRegulatoryWidgetStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoRegulatoryWidgetStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crypto_regulatory_widget_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoRegulatoryWidgetStatusItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.disclaimer;
      PaymentOptionView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.setActionText;
      TextView setActionText = ViewBindings.findChildViewById(rootView, id);
      if (setActionText == null) {
        break missingId;
      }

      id = R.id.setImageDrawable;
      ImageView setImageDrawable = ViewBindings.findChildViewById(rootView, id);
      if (setImageDrawable == null) {
        break missingId;
      }

      id = R.id.setSubtitle;
      TextView setSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (setSubtitle == null) {
        break missingId;
      }

      id = R.id.setTitle;
      TextView setTitle = ViewBindings.findChildViewById(rootView, id);
      if (setTitle == null) {
        break missingId;
      }

      return new FragmentCryptoRegulatoryWidgetStatusItemBinding((LinearLayout) rootView, disclaimer, setActionText, setImageDrawable, setSubtitle, setTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
