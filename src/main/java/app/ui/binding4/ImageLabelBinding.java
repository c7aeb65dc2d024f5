/*
 * Binds the image_label layout inside a given parent, which becomes the binding's root. The
 * indicator image is looked up by id, and the label view is bound in turn through
 * LabelBinding.bind, so the result exposes a nested binding for the label rather than a plain
 * view.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.viewbinding2.LabelBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for image_label.xml: the views the callers use, looked up by id.
 */
public final class ImageLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final LabelBinding label;

  private ImageLabelBinding(@NonNull View rootView, @NonNull ImageView ivIndicator, @NonNull LabelBinding label) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the layout is added to it and it becomes the root that
    // getRoot returns.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go straight into parent, and bind searches parent, so other children already in it
    // are part of the searched subtree too.
    inflater.inflate(R.layout.image_label, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.label;
      // Looked up as a plain View because it is only handed on to LabelBinding.bind, which builds
      // the nested binding stored in the label field.
      View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      LabelBinding binding_label = LabelBinding.bind(label);

      return new ImageLabelBinding(rootView, ivIndicator, binding_label);
    }
    // Reached only through a break, with id still holding the indicator or label id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
