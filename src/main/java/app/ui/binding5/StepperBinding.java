/*
 * Binds a stepper layout with a ConstraintLayout root holding two LinksLabelView children and a
 * VerticalStepperView. inflate forwards to inflateWithParent with no parent. That method inflates
 * detached, optionally attaches, and passes the root to bind. bind looks up firstLink, secondLink
 * and stepper in that order and throws a NullPointerException with the first missing resource
 * name.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.stepper.VerticalStepperView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

import res.LayoutIds;
import res.ViewIds;

public final class StepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinksLabelView firstLink;

  @NonNull
  public final LinksLabelView secondLink;

  @NonNull
  public final VerticalStepperView stepper;

  private StepperBinding(@NonNull ConstraintLayout rootView, @NonNull LinksLabelView firstLink,
      @NonNull LinksLabelView secondLink, @NonNull VerticalStepperView stepper) {
    this.rootView = rootView;
    this.firstLink = firstLink;
    this.secondLink = secondLink;
    this.stepper = stepper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-generated layout params and stays outside any
    // hierarchy until the caller adds it.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static StepperBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.stepper, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.firstLink;
      // firstLink and secondLink share a type but have distinct ids, so each is found separately.
      // Swapping the ids would swap the fields without any error.
      LinksLabelView firstLink = ViewBindings.findChildViewById(rootView, id);
      if (firstLink == null) {
        break missingId;
      }

      id = ViewIds.secondLink;
      LinksLabelView secondLink = ViewBindings.findChildViewById(rootView, id);
      if (secondLink == null) {
        break missingId;
      }

      id = ViewIds.stepper;
      VerticalStepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      return new StepperBinding((ConstraintLayout) rootView, firstLink, secondLink, stepper);
    }
    // id still holds the value assigned just before the failed lookup, for example ViewIds.stepper
    // when only the stepper is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
