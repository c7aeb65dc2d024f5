/*
 * Wraps an already-inflated view tree whose root is a ConstraintLayout and holds direct references
 * to six of its descendants, each found once by id. The static bind method is the only factory for
 * the binding. It looks up each view in a fixed order. It then either returns a binding holding
 * all six or throws with the name of the first id it could not find.
 */
package app.viewbinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;

public final class DetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView bodyText;

  private DetailContentBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull TextView titleText, @NonNull ImageView icon, @NonNull AppCompatImageView image,
      @NonNull ScrollView scrollView, @NonNull TextView bodyText) {
    this.root = root;
    this.button = button;
    this.titleText = titleText;
    this.icon = icon;
    this.image = image;
    this.scrollView = scrollView;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView
   * and gives null when no view has that id. A view found under the right id but of another type
   * throws ClassCastException at its assignment.
   */
  @NonNull
  public static DetailContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set just before each lookup, so a break leaves this block with id still holding the
    // one that failed, and every earlier view was found. For example, if the button and title
    // exist but icon does not, id is R.id.icon at the break and the error names that resource.
    missingId: {
      id = R.id.detail_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.detail_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; rootView itself must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new DetailContentBinding((ConstraintLayout) rootView, button, titleText, icon, image,
          scrollView, bodyText);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // the throw means a built binding never holds a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
