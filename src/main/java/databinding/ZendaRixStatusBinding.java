/*
 * Finds the status screen's toolbar, image-with-description view and button under a LinearLayout
 * root and keeps them for callers. bind looks the three ids up in a fixed order and builds the
 * binding only when all are found. The first id that is missing leaves the labelled block, and the
 * code after it throws a NullPointerException naming that id's resource. inflate always inflates
 * unattached, optionally adds the root to the parent, then calls bind.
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
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for zenda_rix_status.xml: the views the callers use, looked up by id.
 */
public final class ZendaRixStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  @NonNull
  public final Button button;

  private ZendaRixStatusBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbar, @NonNull ImageWithDescriptionView imageDescription, @NonNull Button button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imageDescription = imageDescription;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZendaRixStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZendaRixStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenda_rix_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZendaRixStatusBinding bind(@NonNull View rootView) {
    // The id is declared outside the block and set before each lookup, so the failure path knows
    // which lookup failed. For example, if only the button is missing, the message ends with the
    // button's full resource name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the root of an included layout, so it is kept as its own binding rather
      // than as a raw view.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.imageDescription;
      ImageWithDescriptionView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ZendaRixStatusBinding((LinearLayout) rootView, binding_toolbar, imageDescription, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
