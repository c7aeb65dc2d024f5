/*
 * Binds a form layout under a ConstraintLayout root that holds a button, an InputView and a label,
 * plus two nested bindings: one for a card section and one for the toolbar. bind resolves each id
 * in a fixed order and throws NullPointerException with the resource name of the first one it
 * cannot find. Both inflate overloads end in bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class FormWithToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button button;

  /**
   * section is a nested binding built from the child whose id is section, and it gives typed
   * access to that card's own views.
   */
  @NonNull
  public final CardWithTextBinding section;

  @NonNull
  public final InputView input;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView label;

  private FormWithToolbarBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull CardWithTextBinding section, @NonNull InputView input,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView label) {
    this.root = root;
    this.button = button;
    this.section = section;
    this.input = input;
    this.toolbar = toolbar;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FormWithToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = app.res3.ViewIds.formButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = app.res3.ViewIds.section;
      // Only the section's root is checked for presence here. Its inner views are left to
      // CardWithTextBinding.bind, which runs before the remaining lookups.
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      CardWithTextBinding binding_section = CardWithTextBinding.bind(section);

      id = app.res3.ViewIds.formInput;
      InputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = app.res3.ViewIds.toolbar;
      // The toolbar id is shared by name with other layouts' bindings. This is harmless because
      // the search is limited to rootView's subtree.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = app.res3.ViewIds.formLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FormWithToolbarBinding((ConstraintLayout) rootView, button, binding_section, input,
          binding_toolbar, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FormWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(resources.LayoutIds.formWithToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
