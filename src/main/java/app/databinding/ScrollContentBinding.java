/*
 * Binds a NestedScrollView layout that contains an action button, an icon and two text views. It
 * offers only bind and no inflate, so it is used by binding an existing view, as
 * RecyclerSkeletonBinding does for its included block. bind resolves the children in a fixed order
 * and treats the root itself as scrollView. It throws a NullPointerException naming the first
 * missing child.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;

public final class ScrollContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button actionButton;

  /**
   * The same object as rootView. bind casts the root again rather than looking it up.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ScrollContentBinding(@NonNull NestedScrollView rootView, @NonNull Button actionButton,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatImageView iconImage,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID so the failure path after the block can name it.
    int id;
    missingId: {
      id = Resources.Ids.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing action button is reported before a wrong root
      // type raises ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = Resources.Ids.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = Resources.Ids.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // secondText is bound from a bottom-specific ID, not the secondText ID that TextPairBinding
      // uses.
      id = Resources.Ids.bottomText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ScrollContentBinding((NestedScrollView) rootView, actionButton, scrollView,
          iconImage, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
