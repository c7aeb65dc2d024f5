/*
 * Binds a LinearLayout layout that contains one ProgressStepView, found by ID. inflate creates the
 * views and calls bind, which returns the binding or throws a NullPointerException naming the
 * missing ID.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

import com.fenretia.wallet.components.card.ProgressStepView;

public final class ProgressStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressStepView progressStep;

  private ProgressStepBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressStepView progressStep) {
    this.rootView = rootView;
    this.progressStep = progressStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind
    // relies on; addView attaches the root afterwards if requested.
    View root = inflater.inflate(LayoutIds.progressStep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.progressStep;
      // Only the root's child views are searched, so the step view must be a child and not the
      // root itself.
      ProgressStepView progressStep = ViewBindings.findChildViewById(rootView, id);
      if (progressStep == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ProgressStepBinding((LinearLayout) rootView, progressStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
