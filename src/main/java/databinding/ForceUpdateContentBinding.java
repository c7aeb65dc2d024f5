package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for force_update_content.xml: the views the callers use, looked up by id.
 */
public final class ForceUpdateContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dashboardres;

  @NonNull
  public final ImageWithDescriptionView imageWithDescriptionView;

  @NonNull
  public final ButtonGroupView buttonGroup;

  private ForceUpdateContentBinding(@NonNull LinearLayout rootView, @NonNull Button dashboardres, @NonNull ImageWithDescriptionView imageWithDescriptionView, @NonNull ButtonGroupView buttonGroup) {
    this.rootView = rootView;
    this.dashboardres = dashboardres;
    this.imageWithDescriptionView = imageWithDescriptionView;
    this.buttonGroup = buttonGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForceUpdateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForceUpdateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.force_update_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForceUpdateContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dashboardres;
      Button dashboardres = ViewBindings.findChildViewById(rootView, id);
      if (dashboardres == null) {
        break missingId;
      }

      id = R.id.imageWithDescriptionView;
      ImageWithDescriptionView imageWithDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescriptionView == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      return new ForceUpdateContentBinding((LinearLayout) rootView, dashboardres, imageWithDescriptionView, buttonGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
