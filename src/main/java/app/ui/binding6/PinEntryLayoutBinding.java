/*
 * View binding for the PIN-entry layout. It keeps the root ConstraintLayout and six required
 * children: submit button, PIN container, PinEntryView, SecureKeyboardView, the toolbar's nested
 * binding and a message TextView. inflate creates the views and calls bind. bind resolves each by
 * ID in a fixed order and throws for the first missing one, so a constructed binding never has a
 * null field.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.input.pinentry.PinEntryView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardView;

import resources.LayoutIds;
import resources.ViewIds;

public final class PinEntryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final PinEntryView pinEntry;

  @NonNull
  public final SecureKeyboardView keyboard;

  /**
   * Nested binding for the included toolbar, not the raw toolbar view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView messageText;

  private PinEntryLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button submitButton,
      @NonNull LinearLayout pinLayout, @NonNull PinEntryView pinEntry,
      @NonNull SecureKeyboardView keyboard, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.pinLayout = pinLayout;
    this.pinEntry = pinEntry;
    this.keyboard = keyboard;
    this.toolbar = toolbar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PinEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout root rather than
    // the parent, which bind needs. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.pinEntryLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinEntryLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so a failed lookup leaves the exception naming that
    // view.
    int id;
    missingId: {
      // The order here decides what is reported: if both keyboard and messageText are missing, the
      // message names keyboard, since the search stops there.
      id = ViewIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.pinLayout;
      LinearLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = ViewIds.pinEntry;
      PinEntryView pinEntry = ViewBindings.findChildViewById(rootView, id);
      if (pinEntry == null) {
        break missingId;
      }

      id = ViewIds.keyboard;
      SecureKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound as soon as the toolbar view is found, so it runs before messageText is checked.
      ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbar);

      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new PinEntryLayoutBinding((ConstraintLayout) rootView, submitButton, pinLayout,
          pinEntry, keyboard, toolbarBinding, messageText);
    }
    // getResourceName gives a readable name for the failing ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
