/*
 * Wraps one inflated layout whose ConstraintLayout root holds a button, an image-with-description
 * view, a RecyclerView and an included toolbar, and exposes each as a typed field. inflate creates
 * the view tree and hands its root to bind, and bind can also be called directly on a root
 * inflated elsewhere. bind looks the children up in a fixed order and throws on the first one it
 * cannot find, so any instance it returns has every field filled.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class ButtonImageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Private so that the only way to get an instance is through bind, after every lookup has
   * succeeded.
   */
  private ButtonImageListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button button, @NonNull final ImageWithDescriptionView imageWithDescription,
      @NonNull final RecyclerView recyclerView, @NonNull final ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.imageWithDescription = imageWithDescription;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonImageListBinding bind(@NonNull final View rootView) {
    // Keeps the ID of the lookup in progress; breaking out of the labeled block leaves it set, so
    // the message below names the first view that was not found.
    int id;
    missingId: {
      id = ViewIds.actionButton;
      final Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.imageWithDescription;
      final ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      final View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so callers get its own binding instead of a bare view.
      final ToolbarLayoutBinding binding = ToolbarLayoutBinding.bind(toolbar);

      return new ButtonImageListBinding((ConstraintLayout) rootView, button,
          imageWithDescription, recyclerView, binding);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ButtonImageListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonImageListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs, while
    // the parent still supplies layout params; the later addView attaches it, which requires a
    // non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(LayoutIds2.buttonImageList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
