/*
 * Inflates or wraps the activity_quari_rix_occupation_ssn layout and exposes its LinearLayout root
 * and six children: a CheckboxView, three InputViews, a RedirectionSelectView and a Button. Both
 * inflate overloads go through bind. bind fetches the children one by one in the order
 * checkboxLabel, firstInput, redirectionSelect, secondInput, thirdInput, button. Any absent child
 * stops the sequence and becomes a NullPointerException naming that id, so callers get either a
 * binding with every public final field set or no binding at all.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_quari_rix_occupation_ssn.xml: the views the callers use, looked up by id.
 */
public final class ActivityQuariRixOccupationSsnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckboxView checkboxLabel;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final RedirectionSelectView redirectionSelect;

  @NonNull
  public final InputView secondInput;

  @NonNull
  public final InputView thirdInput;

  @NonNull
  public final Button button;

  private ActivityQuariRixOccupationSsnBinding(@NonNull LinearLayout rootView, @NonNull CheckboxView checkboxLabel, @NonNull InputView firstInput, @NonNull RedirectionSelectView redirectionSelect, @NonNull InputView secondInput, @NonNull InputView thirdInput, @NonNull Button button) {
    this.rootView = rootView;
    this.checkboxLabel = checkboxLabel;
    this.firstInput = firstInput;
    this.redirectionSelect = redirectionSelect;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuariRixOccupationSsnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuariRixOccupationSsnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here; attaching happens below, and
    // passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_quari_rix_occupation_ssn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuariRixOccupationSsnBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved; the code after the block uses it to name the missing view.
    int id;
    missingId: {
      id = R.id.checkboxLabel;
      CheckboxView checkboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLabel == null) {
        break missingId;
      }

      id = R.id.firstInput;
      InputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.redirectionSelect;
      RedirectionSelectView redirectionSelect = ViewBindings.findChildViewById(rootView, id);
      if (redirectionSelect == null) {
        break missingId;
      }

      id = R.id.secondInput;
      InputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // Example: if checkboxLabel through secondInput are found but thirdInput is absent, id is
      // R.id.thirdInput when the break runs, button is never looked up, and the thrown message
      // names thirdInput's resource.
      id = R.id.thirdInput;
      InputView thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Argument order must match the constructor; the three InputViews share a type, so swapping
      // them would still compile.
      return new ActivityQuariRixOccupationSsnBinding((LinearLayout) rootView, checkboxLabel, firstInput, redirectionSelect, secondInput, thirdInput, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
