/*
 * Binds a layout of a button, a toolbar, a linear layout and a text under a ConstraintLayout root
 * into a holder of typed fields. inflate never lets the inflater attach; it adds the root to the
 * parent itself when attachToParent is true and then calls bind. bind checks the four children in
 * the order button, toolbar, layout, text, wraps the toolbar in its own binding, and throws naming
 * the first id it cannot find.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class ToolbarLinearTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Nested binding for the toolbar child, giving access to its own views.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView text;

  private ToolbarLinearTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull LinearLayout layout,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLinearTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a null parent is only allowed when attachToParent is
    // false.
    View root = inflater.inflate(LayoutIds.toolbarLinearText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLinearTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.toolbarLinearTextButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Created as soon as the toolbar is found, before the layout and text lookups run.
      ToolbarLayoutBinding binding = ToolbarLayoutBinding.bind(toolbar);

      id = ViewIds.toolbarLinearTextLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.toolbarLinearTextText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ToolbarLinearTextBinding((ConstraintLayout) rootView, button, binding, layout,
          text);
    }
    // getResourceName turns the int id into a readable resource name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
