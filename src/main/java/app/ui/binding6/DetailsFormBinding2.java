/*
 * Binds the views of the details form layout into one object of typed, non-null references. The
 * inflate overloads load LayoutIds.detailsForm and pass the new root to bind. bind finds twelve
 * required children by their ViewIds, wraps the included toolbar in its own ToolbarLayoutBinding
 * and hands everything to the private constructor. The constructor is called only from bind, so an
 * instance exists only after every lookup has succeeded. The first missing child stops the process
 * with a NullPointerException that names that view's resource.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.prepaid.ui.view.PrepaidCardConfigurableView;

import res.LayoutIds;
import res.ViewIds;

public final class DetailsFormBinding2 implements ViewBinding {
  /**
   * The inflated root, kept private and handed out through getRoot; bind casts the given view to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckboxLabelView checkboxFirst;

  @NonNull
  public final CheckboxLabelView checkboxSecond;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DetailsListItemView firstDetails;

  @NonNull
  public final DetailsListItemView secondDetails;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final InputView secondInput;

  @NonNull
  public final PrepaidCardConfigurableView cardView;

  /**
   * Holds the binding of the included toolbar layout rather than its root view, so callers reach
   * the toolbar's own children through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private DetailsFormBinding2(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull CheckboxLabelView checkboxFirst, @NonNull CheckboxLabelView checkboxSecond,
      @NonNull ConstraintLayout contentLayout, @NonNull DetailsListItemView firstDetails,
      @NonNull DetailsListItemView secondDetails, @NonNull DisclaimerView disclaimer,
      @NonNull Guideline guideline, @NonNull InputView firstInput, @NonNull InputView secondInput,
      @NonNull PrepaidCardConfigurableView cardView, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.checkboxFirst = checkboxFirst;
    this.checkboxSecond = checkboxSecond;
    this.contentLayout = contentLayout;
    this.firstDetails = firstDetails;
    this.secondDetails = secondDetails;
    this.disclaimer = disclaimer;
    this.guideline = guideline;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.cardView = cardView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static DetailsFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root attributes can yield fitting layout params,
    // and the inflater never attaches. When attachToParent is true the root is added by hand
    // below, which needs a non-null parent because addView is called on it.
    View root = inflater.inflate(LayoutIds.detailsForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required child fails with the same
    // error as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static DetailsFormBinding2 bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is set before each lookup and keeps its value on a break, so after the block it holds the
    // first id that was not found. For example, if disclaimer and guideline are both absent,
    // lookups stop at disclaimer and the message names it.
    missingId: {
      id = ViewIds.primaryButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.firstCheckbox;
      CheckboxLabelView checkboxFirst = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFirst == null) {
        break missingId;
      }

      id = ViewIds.secondCheckbox;
      CheckboxLabelView checkboxSecond = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSecond == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.firstDetails;
      DetailsListItemView firstDetails = ViewBindings.findChildViewById(rootView, id);
      if (firstDetails == null) {
        break missingId;
      }

      id = ViewIds.secondDetails;
      DetailsListItemView secondDetails = ViewBindings.findChildViewById(rootView, id);
      if (secondDetails == null) {
        break missingId;
      }

      id = ViewIds.disclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.primaryInput;
      InputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.secondaryInput;
      InputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.configurableCardView;
      PrepaidCardConfigurableView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its view is wrapped in its own binding; this runs
      // only after the toolbar view was found, so the nested bind never receives null.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast runs only after all twelve children were found, so a root of another type fails
      // here with a ClassCastException rather than the missing-view error.
      return new DetailsFormBinding2((ConstraintLayout) rootView, button, checkboxFirst,
          checkboxSecond, contentLayout, firstDetails, secondDetails, disclaimer, guideline,
          firstInput, secondInput, cardView, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
