/*
 * Binds a layout with a ConstraintLayout root that holds a Button, a LinearLayout of content and
 * an included toolbar, and exposes them as fields. inflate builds the tree and calls bind, which
 * looks up each child by ID in a fixed order. The first missing child stops binding with a
 * NullPointerException that names its ID. The toolbar field holds a nested binding built from the
 * included view rather than the raw view.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class ButtonLinearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ButtonLinearBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull LinearLayout contentLayout, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that inflates with no parent and without attaching, so no parent supplies layout
    // parameters to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.buttonLinear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonLinearBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a lookup fails, break leaves the
    // block with id still naming the view that was not found, and the message below uses it.
    missingId: {
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.buttonLinearContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar view in its own binding class, so the constructor receives a
      // binding rather than a View.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ButtonLinearBinding((ConstraintLayout) rootView, button, contentLayout,
          binding_toolbar);
    }
    // Reached only through break. getResourceName turns the numeric ID into its resource name. For
    // example, if the content lookup fails, id still holds ViewIds.buttonLinearContent and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
