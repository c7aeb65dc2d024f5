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
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for additional_options_footer_payment_option.xml: the views the callers use, looked up by id.
 */
public final class AdditionalOptionsFooterPaymentOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenericListItemView item;

  @NonNull
  public final ImageView setIcon;

  @NonNull
  public final View setTags;

  @NonNull
  public final TextView showTitle;

  private AdditionalOptionsFooterPaymentOptionBinding(@NonNull LinearLayout rootView, @NonNull GenericListItemView item, @NonNull ImageView setIcon, @NonNull View setTags, @NonNull TextView showTitle) {
    this.rootView = rootView;
    this.item = item;
    this.setIcon = setIcon;
    this.setTags = setTags;
    this.showTitle = showTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalOptionsFooterPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalOptionsFooterPaymentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.additional_options_footer_payment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalOptionsFooterPaymentOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item;
      GenericListItemView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.setIcon;
      ImageView setIcon = ViewBindings.findChildViewById(rootView, id);
      if (setIcon == null) {
        break missingId;
      }

      id = R.id.setTags;
      View setTags = ViewBindings.findChildViewById(rootView, id);
      if (setTags == null) {
        break missingId;
      }

      id = R.id.showTitle;
      TextView showTitle = ViewBindings.findChildViewById(rootView, id);
      if (showTitle == null) {
        break missingId;
      }

      return new AdditionalOptionsFooterPaymentOptionBinding((LinearLayout) rootView, item, setIcon, setTags, showTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
