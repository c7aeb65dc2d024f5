package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.imageview.EmptyStateImageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for second_image.xml: the views the callers use, looked up by id.
 */
public final class SecondImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView setImageResource;

  @NonNull
  public final EmptyStateImageView uiModel;

  private SecondImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView setImageResource, @NonNull EmptyStateImageView uiModel) {
    this.rootView = rootView;
    this.setImageResource = setImageResource;
    this.uiModel = uiModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.second_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setImageResource;
      ImageView setImageResource = ViewBindings.findChildViewById(rootView, id);
      if (setImageResource == null) {
        break missingId;
      }

      id = R.id.uiModel;
      EmptyStateImageView uiModel = ViewBindings.findChildViewById(rootView, id);
      if (uiModel == null) {
        break missingId;
      }

      return new SecondImageBinding((LinearLayout) rootView, setImageResource, uiModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
