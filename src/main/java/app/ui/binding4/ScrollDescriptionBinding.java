/*
 * Binds the two custom views of the scroll_description layout, an image-with-description view and
 * a button group, under a given root. inflate adds the layout's views to the parent and binds that
 * parent as root. bind finds each view by id and throws a NullPointerException naming the first
 * one that is absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for scroll_description.xml: the views the callers use, looked up by id.
 */
public final class ScrollDescriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final ButtonGroupView buttonGroup;

  private ScrollDescriptionBinding(@NonNull View rootView, @NonNull ImageWithDescriptionView imageWithDescription, @NonNull ButtonGroupView buttonGroup) {
    this.rootView = rootView;
    this.imageWithDescription = imageWithDescription;
    this.buttonGroup = buttonGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDescriptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which is why bind receives parent and why
    // getRoot later returns it.
    inflater.inflate(R.layout.scroll_description, parent);
    return bind(parent);
  }

  @NonNull
  public static ScrollDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // If imageWithDescription is missing, the break fires before buttonGroup is searched, so the
    // message names imageWithDescription even when both views are absent.
    missingId: {
      id = R.id.imageWithDescription;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      return new ScrollDescriptionBinding(rootView, imageWithDescription, buttonGroup);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
