/*
 * Binds the checkbox_form layout, exposing its button, checkbox label view, input view and nested
 * toolbar binding as typed fields. Instances come only from bind, because the constructor is
 * private. bind can be called directly on an inflated tree, or reached through inflate, which
 * creates the tree first. Each field is set once and never changes.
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

public final class CheckboxFormBinding implements ViewBinding {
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

  private CheckboxFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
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

  @NonNull
  public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, which
    // bind needs. The manual addView then does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.checkbox_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxFormBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view in lookup order. A view of the wrong type does not break out; it fails its cast with a
    // ClassCastException instead.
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

      id = Ids.checkbox_form_input;
      InputView inputView = (InputView) ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = Ids.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped by ToolbarLayoutBinding.bind. That
      // binding, not the raw view, is what the toolbar field holds.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new CheckboxFormBinding((ConstraintLayout) rootView, button, checkbox, inputView,
          binding_toolbar);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
