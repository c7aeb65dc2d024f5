/*
 * Binds a form layout rooted in a LinearLayout with sixteen child views: a barrier, two buttons, a
 * ConstraintLayout, two checkboxes, five InputViews, a links label, a NestedScrollView and three
 * RedirectionSelectViews. inflate produces the view tree and passes its root to bind, which finds
 * each child by ID in ascending ID order. bind either returns a binding holding all of them or
 * throws a NullPointerException naming the first missing ID. Every field is final and set only
 * through the private constructor, so a binding never holds a partial set of views.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView;

public final class FormBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper placed from the views it references, yet it is still
   * required here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CheckboxLabelView termsCheckbox;

  @NonNull
  public final CheckboxLabelView marketingCheckbox;

  @NonNull
  public final InputView inputFirst;

  @NonNull
  public final InputView inputSecond;

  @NonNull
  public final InputView inputThird;

  @NonNull
  public final InputView inputFourth;

  @NonNull
  public final InputView inputFifth;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The three redirect views use the same IDs that RedirectionBinding looks up for its redirect
   * fields.
   */
  @NonNull
  public final RedirectionSelectView redirectFirst;

  @NonNull
  public final RedirectionSelectView redirectSecond;

  @NonNull
  public final RedirectionSelectView redirectThird;

  private FormBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull ConstraintLayout contentLayout, @NonNull CheckboxLabelView termsCheckbox,
      @NonNull CheckboxLabelView marketingCheckbox, @NonNull InputView inputFirst,
      @NonNull InputView inputSecond, @NonNull InputView inputThird,
      @NonNull InputView inputFourth, @NonNull InputView inputFifth,
      @NonNull LinksLabelView linksLabel, @NonNull NestedScrollView scrollView,
      @NonNull RedirectionSelectView redirectFirst, @NonNull RedirectionSelectView redirectSecond,
      @NonNull RedirectionSelectView redirectThird) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.termsCheckbox = termsCheckbox;
    this.marketingCheckbox = marketingCheckbox;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.inputFourth = inputFourth;
    this.inputFifth = inputFifth;
    this.linksLabel = linksLabel;
    this.scrollView = scrollView;
    this.redirectFirst = redirectFirst;
    this.redirectSecond = redirectSecond;
    this.redirectThird = redirectThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, delegating to the three-argument overload.
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(2131624192, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported by name if that view is missing.
    int id;
    // A miss at any step breaks out before later IDs are checked, so a layout lacking several
    // views reports only the one with the lowest ID.
    missingId: {
      id = 2131427524;
      // findChildViewById returns a generic type, so a view of the wrong class under this ID fails
      // with ClassCastException at this assignment instead of yielding null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131427649;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131427665;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131427848;
      // A nested ConstraintLayout child, distinct from the LinearLayout root.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131427897;
      // Both checkboxes share one class, so only the ID decides which field each view lands in,
      // not its position in the layout.
      CheckboxLabelView termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = 2131427901;
      CheckboxLabelView marketingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (marketingCheckbox == null) {
        break missingId;
      }

      id = 2131428251;
      InputView inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = 2131428252;
      InputView inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = 2131428254;
      InputView inputThird = ViewBindings.findChildViewById(rootView, id);
      if (inputThird == null) {
        break missingId;
      }

      id = 2131428256;
      InputView inputFourth = ViewBindings.findChildViewById(rootView, id);
      if (inputFourth == null) {
        break missingId;
      }

      id = 2131428613;
      InputView inputFifth = ViewBindings.findChildViewById(rootView, id);
      if (inputFifth == null) {
        break missingId;
      }

      id = 2131428985;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = 2131429172;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131429678;
      RedirectionSelectView redirectFirst = ViewBindings.findChildViewById(rootView, id);
      if (redirectFirst == null) {
        break missingId;
      }

      id = 2131429679;
      RedirectionSelectView redirectSecond = ViewBindings.findChildViewById(rootView, id);
      if (redirectSecond == null) {
        break missingId;
      }

      id = 2131429691;
      RedirectionSelectView redirectThird = ViewBindings.findChildViewById(rootView, id);
      if (redirectThird == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout; it runs
      // only once all sixteen lookups have succeeded.
      return new FormBinding((LinearLayout) rootView, barrier, primaryButton, secondaryButton,
          contentLayout, termsCheckbox, marketingCheckbox, inputFirst, inputSecond, inputThird,
          inputFourth, inputFifth, linksLabel, scrollView, redirectFirst, redirectSecond,
          redirectThird);
    }
    // Only reached through a break; getResourceName turns the stored id into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
