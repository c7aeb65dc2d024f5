/*
 * Holds typed references to the children of the amount input form layout, so callers reach them
 * without repeated lookups. Both inflate overloads lead to bind. bind finds each required child
 * under the root, wraps the toolbar child in its own ToolbarLayoutBinding, and builds the instance
 * through the private constructor. Fields are final, so one binding always points at one inflated
 * tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class AmountInputFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AmountInputView amountInput;

  @NonNull
  public final Button button;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final SectionHeaderView headerTop;

  @NonNull
  public final SectionHeaderView headerBottom;

  /**
   * This holds a nested binding built from the toolbar_layout child, not the child view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private AmountInputFormBinding(@NonNull ConstraintLayout root,
      @NonNull AmountInputView amountInput, @NonNull Button button, @NonNull InputView inputView,
      @NonNull SectionHeaderView headerTop, @NonNull SectionHeaderView headerBottom,
      @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.root = root;
    this.amountInput = amountInput;
    this.button = button;
    this.inputView = inputView;
    this.headerTop = headerTop;
    this.headerBottom = headerBottom;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AmountInputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching and is then added by hand. Because
    // of this, bind always receives the layout's own root rather than the parent. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds2.amount_input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountInputFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID that
    // failed. Reaching the return inside means all six lookups succeeded.
    missingId: {
      id = ViewIds.amount_input;
      AmountInputView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ViewIds.form_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.input_view;
      InputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = ViewIds.header_top;
      SectionHeaderView headerTop = ViewBindings.findChildViewById(rootView, id);
      if (headerTop == null) {
        break missingId;
      }

      id = ViewIds.header_bottom;
      SectionHeaderView headerBottom = ViewBindings.findChildViewById(rootView, id);
      if (headerBottom == null) {
        break missingId;
      }

      id = ViewIds.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception from ToolbarLayoutBinding.bind
      // propagates unchanged.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // This cast throws ClassCastException if rootView is not a ConstraintLayout. It runs only
      // after all children were found.
      return new AmountInputFormBinding((ConstraintLayout) rootView, amountInput, button, inputView,
          headerTop, headerBottom, binding_toolbarLayout);
    }
    // getResourceName gives the package:type/entry form of the ID. If the ID has no resource name,
    // it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
