/*
 * Inflates or wraps a ConstraintLayout holding an image, a guideline and a titled progress bar,
 * and exposes each as a typed field. inflate passes the detached root to bind. bind looks up the
 * three children in that order and throws with the resource name of the first one absent.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.progressbar.TitledProgressBarView;

public final class TitledProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  /**
   * A Guideline is still a view in the tree, so it is found by id and required like the others.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TitledProgressBarView progressBar;

  private TitledProgressLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView image, @NonNull Guideline guideline,
      @NonNull TitledProgressBarView progressBar) {
    this.root = root;
    this.image = image;
    this.guideline = guideline;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitledProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root; the manual add that follows needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.titled_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledProgressLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the current lookup, so a break carries the failing id out of the block.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Trace: with image and guideline present but no progress_bar, id is R.id.progress_bar when
      // the break runs and the message names it.
      id = R.id.progress_bar;
      TitledProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TitledProgressLayoutBinding((ConstraintLayout) rootView, image, guideline,
          progressBar);
    }
    // Only reached by break; getResourceName gives the readable name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
