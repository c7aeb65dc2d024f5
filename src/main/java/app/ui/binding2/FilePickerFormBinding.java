/*
 * Gives typed access to a form layout whose ConstraintLayout root holds a divider, a file picker,
 * close and confirm image buttons, a NestedScrollView, a text area and a title TextView. inflate
 * builds the tree and passes it to bind, which resolves those seven children by ID in order and
 * throws naming the first one missing. The root is exposed twice: getRoot returns it and the
 * public contentLayout field holds the same object, so callers may use either.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

import com.fenretia.wallet.gui.components.input.TextAreaView;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.legacycomponents.filepicker.FilePickerView;

public final class FilePickerFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final FilePickerView filePicker;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton confirmButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextAreaView textArea;

  @NonNull
  public final TextView titleText;

  private FilePickerFormBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull DividerView divider,
      @NonNull FilePickerView filePicker, @NonNull ImageButton closeButton,
      @NonNull ImageButton confirmButton, @NonNull NestedScrollView scrollView,
      @NonNull TextAreaView textArea, @NonNull TextView titleText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.filePicker = filePicker;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.scrollView = scrollView;
    this.textArea = textArea;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilePickerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching only after inflating keeps bind working on the new root even when attachToParent
    // is true. A null parent in that case fails at addView.
    View root = inflater.inflate(ResourceLayouts.m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilePickerFormBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // contentLayout is the root itself rather than a child, so it is cast instead of looked up,
      // because findChildViewById only searches descendants. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.o;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.y;
      FilePickerView filePicker = ViewBindings.findChildViewById(rootView, id);
      if (filePicker == null) {
        break missingId;
      }

      id = ResourceIds.Q;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.R;
      ImageButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.J0;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.M0;
      TextAreaView textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      id = ResourceIds.W0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; root and contentLayout are passed
      // the same view.
      return new FilePickerFormBinding((ConstraintLayout) rootView, contentLayout, divider, filePicker, closeButton, confirmButton, scrollView, textArea, titleText);
    }
    // id still holds the ID of the lookup that failed, because each step assigns it just before
    // searching. For example, a missing text area leaves id at the text area's ID, and the title
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
