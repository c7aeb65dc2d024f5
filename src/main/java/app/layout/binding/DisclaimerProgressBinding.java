/*
 * Wraps the disclaimer-progress layout so callers get its ConstraintLayout root and three typed
 * child views without repeated id lookups. inflate builds the view tree and passes it to bind.
 * bind finds each child by id in a fixed order, then either builds the holder or throws naming the
 * first id it could not find.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.progressbar.TitledProgressBarView;

public final class DisclaimerProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DisclaimerView disclaimerView;

  @NonNull
  public final TitledProgressBarView progressBar;

  @NonNull
  public final TextView titleView;

  private DisclaimerProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull DisclaimerView disclaimerView, @NonNull TitledProgressBarView progressBar,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.disclaimerView = disclaimerView;
    this.progressBar = progressBar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false still lets the parent supply layout params
    // for the root, while attaching happens separately below. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.disclaimerProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerProgressBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it naming the missing view. For
    // example, with the disclaimer found but no progress bar, the message names the resource of
    // ViewIds.progressBar.
    missingId: {
      id = ViewIds.disclaimerView;
      DisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      TitledProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a missing child is reported
      // before a wrongly typed root would raise ClassCastException.
      return new DisclaimerProgressBinding((ConstraintLayout) rootView, disclaimerView, progressBar,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
