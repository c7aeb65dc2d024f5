/*
 * Holds direct references to the eight child views of the amount entry form, so callers reach them
 * as fields instead of searching by id. Callers get an instance from inflate, which builds the
 * view tree from the layout resource and then binds it, or from bind on a tree they already have.
 * bind looks up each child in a fixed order and builds the object only when every lookup succeeds.
 * The first missing id stops the lookups and is reported by name in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for amount_entry_form.xml: the views the callers use, looked up by id.
 */
public final class AmountEntryFormBinding implements ViewBinding {
  /**
   * The layout root, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmountInputView amountInput;

  @NonNull
  public final Group group;

  @NonNull
  public final InputView input;

  @NonNull
  public final DetailsListItemView itemFirst;

  @NonNull
  public final DetailsListItemView itemSecond;

  @NonNull
  public final SelectView selectFirst;

  @NonNull
  public final SelectView selectSecond;

  @NonNull
  public final Button button;

  /**
   * Private, so an instance only comes from bind, after every view has been found.
   */
  private AmountEntryFormBinding(@NonNull ConstraintLayout rootView, @NonNull AmountInputView amountInput, @NonNull Group group, @NonNull InputView input, @NonNull DetailsListItemView itemFirst, @NonNull DetailsListItemView itemSecond, @NonNull SelectView selectFirst, @NonNull SelectView selectSecond, @NonNull Button button) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.group = group;
    this.input = input;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.selectFirst = selectFirst;
    this.selectSecond = selectSecond;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountEntryFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountEntryFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root itself below, so bind receives the
    // layout root rather than the parent. Passing the parent still lets the inflater build layout
    // params from it. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.amount_entry_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountEntryFormBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the code after the labeled block knows which view was
    // missing.
    int id;
    // Each failed lookup breaks out of this block to the error path; reaching the return inside
    // means all eight views were found.
    missingId: {
      id = R.id.amountInput;
      // findChildViewById searches the root's children and their subtrees, not the root view
      // itself.
      AmountInputView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.input;
      InputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.itemFirst;
      DetailsListItemView itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }

      id = R.id.itemSecond;
      DetailsListItemView itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }

      id = R.id.selectFirst;
      SelectView selectFirst = ViewBindings.findChildViewById(rootView, id);
      if (selectFirst == null) {
        break missingId;
      }

      id = R.id.selectSecond;
      SelectView selectSecond = ViewBindings.findChildViewById(rootView, id);
      if (selectSecond == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AmountEntryFormBinding((ConstraintLayout) rootView, amountInput, group, input, itemFirst, itemSecond, selectFirst, selectSecond, button);
    }
    // Turns the numeric id back into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
