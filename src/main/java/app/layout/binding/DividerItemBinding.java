/*
 * Binds the divider-item layout: inflate builds the view tree, and bind finds five child views by
 * ID in a fixed order: divider, end icon, start icon, title, subtitle. The first one that is
 * absent stops the search and turns into a NullPointerException naming its resource, so no binding
 * is returned with a null field.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.layout.R;

import com.fenretia.wallet.corecomponents.divider.DividerView;

public final class DividerItemBinding implements ViewBinding {
  @NonNull
  public final DividerView divider;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private DividerItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull DividerView divider,
      @NonNull AppCompatImageView iconEnd,
      @NonNull AppCompatImageView iconStart,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText
  ) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent gives only layout parameters; with attachToParent true, parent
    // must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerItemBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores the ID before searching, so breaking out of this block leaves id pointing
    // at the view that was not found.
    missingId: {
      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.divider_icon_end;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }
      // The start icon uses the row_icon ID and the subtitle the secondary_text ID, both also
      // looked up by other bindings in this package.
      id = R.id.row_icon;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }
      id = R.id.divider_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.secondary_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      return new DividerItemBinding((ConstraintLayout) rootView, divider, iconEnd, iconStart,
          titleText, subtitleText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
