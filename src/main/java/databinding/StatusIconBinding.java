package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.crypto.AssetInfoView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for status_icon.xml: the views the callers use, looked up by id.
 */
public final class StatusIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AssetInfoView contactInfo;

  @NonNull
  public final ImageView imageUri;

  @NonNull
  public final ImageView loadImageFromUri;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final View setInitials;

  @NonNull
  public final View setType;

  private StatusIconBinding(@NonNull LinearLayout rootView, @NonNull AssetInfoView contactInfo, @NonNull ImageView imageUri, @NonNull ImageView loadImageFromUri, @NonNull FrameLayout placeholder, @NonNull View setInitials, @NonNull View setType) {
    this.rootView = rootView;
    this.contactInfo = contactInfo;
    this.imageUri = imageUri;
    this.loadImageFromUri = loadImageFromUri;
    this.placeholder = placeholder;
    this.setInitials = setInitials;
    this.setType = setType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contactInfo;
      AssetInfoView contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.imageUri;
      ImageView imageUri = ViewBindings.findChildViewById(rootView, id);
      if (imageUri == null) {
        break missingId;
      }

      id = R.id.loadImageFromUri;
      ImageView loadImageFromUri = ViewBindings.findChildViewById(rootView, id);
      if (loadImageFromUri == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.setInitials;
      View setInitials = ViewBindings.findChildViewById(rootView, id);
      if (setInitials == null) {
        break missingId;
      }

      id = R.id.setType;
      View setType = ViewBindings.findChildViewById(rootView, id);
      if (setType == null) {
        break missingId;
      }

      return new StatusIconBinding((LinearLayout) rootView, contactInfo, imageUri, loadImageFromUri, placeholder, setInitials, setType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
