/*
 * Holds typed references to the views of an amount-entry layout, so callers reach them without
 * repeated lookups. Both inflate overloads expand the layout resource and pass the new root to
 * bind. bind looks up each required child by ID, wraps the included toolbar in its own binding,
 * and only then builds the immutable holder. A missing child aborts the whole bind with a
 * NullPointerException that names the absent resource, so a partly filled binding is never
 * returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imageview.StatusImageView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class AmountInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmountInputView amountInput;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StatusImageView statusImage;

  /**
   * A nested binding rather than a View. It is built by binding the root of the included toolbar
   * layout, which bind finds under the toolbar ID.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  private AmountInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmountInputView amountInput, @NonNull Button actionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull StatusImageView statusImage,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView titleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.statusImage = statusImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout's own root and
    // not the parent. The parent still supplies layout params during inflation. Attaching is done
    // by hand just below, which needs a non-null parent.
    View root = inflater.inflate(Resources.LayoutIds.amountInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountInputBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the labeled block can name
    // whichever child was missing.
    int id;
    // Each lookup breaks out of this block on null, and only the constructor call returns. Falling
    // past the block therefore always means a required view was absent.
    missingId: {
      id = Resources.Ids.amountInput;
      AmountInputView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = Resources.Ids.amountButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = Resources.Ids.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = Resources.Ids.statusImage;
      StatusImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = Resources.Ids.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound as soon as its root is found, before the remaining lookups. If a
      // later child is missing, this nested binding is discarded and the exception is thrown.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = Resources.Ids.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Resources.Ids.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new AmountInputBinding((ConstraintLayout) rootView, amountInput, actionButton,
          contentLayout, statusImage, binding_toolbar, titleText, dividerView);
    }
    // Turns the numeric ID into its package:type/name resource string, so the exception message
    // says which view is absent rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
