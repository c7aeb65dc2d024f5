/*
 * Binds the checkbox_input layout to typed fields for its button, checkbox label view, input view
 * and toolbar binding. It has the same fields and lookup ids as CheckboxFormBinding, except that
 * the input view is found by checkbox_input_view. inflate creates the tree and passes it to bind,
 * which is the only way an instance is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import resources.Ids;
import resources.LayoutIds;

public final class CheckboxInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckboxLabelView checkbox;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private CheckboxInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull CheckboxLabelView checkbox, @NonNull InputView inputView,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.root = rootView;
    this.button = button;
    this.checkbox = checkbox;
    this.inputView = inputView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the result is detached and the root's layout_ attributes are not
   * turned into layout params.
   */
  @NonNull
  public static CheckboxInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating detached, so the returned view is the new
    // root rather than parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(LayoutIds.checkbox_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxInputBinding bind(@NonNull View rootView) {
    int id;
    // On any missing view, control breaks to the throw below with id still set to that view's id.
    // Lookups run in field order, so only the first missing one is reported.
    missingId: {
      id = Ids.action_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Ids.checkbox;
      CheckboxLabelView checkbox = (CheckboxLabelView) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = Ids.checkbox_input_view;
      InputView inputView = (InputView) ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = Ids.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new CheckboxInputBinding((ConstraintLayout) rootView, button, checkbox, inputView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
