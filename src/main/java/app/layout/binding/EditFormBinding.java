/*
 * Gives typed access to the views of an edit form: a divider, an edit text, an icon, three text
 * views, a footer and a nested two-image-text section. inflate builds the layout and hands its
 * root to bind, which looks up each child by id and throws on the first missing one. The nested
 * section is bound by TwoImageTextBinding.bind, so its own missing views are reported from there.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.fenretia.wallet.corecomponents.divider.DividerView;

public final class EditFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView icon;

  /**
   * A nested binding rather than a view; its root is the child found under editFormTwoImageText.
   */
  @NonNull
  public final TwoImageTextBinding twoImageText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final View footer;

  private EditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull DividerView divider,
      @NonNull EditText editText, @NonNull ImageView icon, @NonNull TwoImageTextBinding twoImageText,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView captionView,
      @NonNull View footer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.editText = editText;
    this.icon = icon;
    this.twoImageText = twoImageText;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from parent without adding it; the view is added below only on request.
    View root = inflater.inflate(LayoutIds.editForm, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a root that is not a ConstraintLayout throws
    // ClassCastException before any id is looked up.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = ViewIds.editFormDivider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.editFormEditText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.editFormIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.editFormTwoImageText;
      View twoImageText = ViewBindings.findChildViewById(rootView, id);
      if (twoImageText == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a view missing inside the nested section throws from
      // TwoImageTextBinding before title, subtitle, caption or footer are checked.
      TwoImageTextBinding binding_twoImageText = TwoImageTextBinding.bind(twoImageText);

      id = ViewIds.editFormTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.editFormSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.editFormCaption;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ViewIds.editFormFooter;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new EditFormBinding((ConstraintLayout) rootView, contentLayout, divider, editText, icon,
          binding_twoImageText, titleView, subtitleView, captionView, footer);
    }
    // Only reached through a break; id names the failed lookup, for example editFormCaption when
    // title and subtitle were found but the caption was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
