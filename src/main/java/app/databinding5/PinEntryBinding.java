/*
 * Binds the PIN entry screen: a ConstraintLayout root with a button, a PIN entry view, a secure
 * keyboard, a redirection selector and a nested toolbar binding. It also exposes the root a second
 * time as container. Both inflate overloads feed bind. bind resolves the children in order, casts
 * the root early for container, and throws with the first missing id or returns the full binding.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.input.pinentry.PinEntryView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardView;
import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView;

import res.LayoutIds;
import res.ViewIds;

/**
 * Instances are created only in bind; container and the private root hold the same view object.
 */
public final class PinEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button button;

  /**
   * Set from the root view itself rather than a child lookup, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PinEntryView pinEntry;

  @NonNull
  public final SecureKeyboardView keyboard;

  @NonNull
  public final RedirectionSelectView redirectionSelect;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private PinEntryBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull ConstraintLayout container, @NonNull PinEntryView pinEntry,
      @NonNull SecureKeyboardView keyboard, @NonNull RedirectionSelectView redirectionSelect,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.root = root;
    this.button = button;
    this.container = container;
    this.pinEntry = pinEntry;
    this.keyboard = keyboard;
    this.redirectionSelect = redirectionSelect;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PinEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is manual; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.pinEntry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinEntryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      int pinButtonId = ViewIds.pinButton;
      // The button is found under pinButton; it is the first lookup, so it is reported first when
      // several children are absent.
      Button button = ViewBindings.findChildViewById(rootView, pinButtonId);
      if (button == null) {
        id = pinButtonId;
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException, even if later children are also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      int pinEntryId = ViewIds.pinEntry;
      PinEntryView pinEntry = ViewBindings.findChildViewById(rootView, pinEntryId);
      if (pinEntry == null) {
        id = pinEntryId;
        break missingId;
      }

      int keyboardId = ViewIds.keyboard;
      // Descendant search only: findChildViewById never matches rootView itself, which is why
      // container comes from a cast and not from a lookup.
      SecureKeyboardView keyboard = ViewBindings.findChildViewById(rootView, keyboardId);
      if (keyboard == null) {
        id = keyboardId;
        break missingId;
      }

      int redirectionSelectId = ViewIds.redirectionSelect;
      RedirectionSelectView redirectionSelect = ViewBindings.findChildViewById(rootView, redirectionSelectId);
      if (redirectionSelect == null) {
        id = redirectionSelectId;
        break missingId;
      }

      int toolbarId = ViewIds.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, toolbarId);
      if (toolbarView == null) {
        id = toolbarId;
        break missingId;
      }
      // The toolbar's own binding is created only after its view is found, as the last step before
      // construction.
      ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarView);

      // The root is cast again here; it is the same object already held in container.
      return new PinEntryBinding((ConstraintLayout) rootView, button, container, pinEntry,
          keyboard, redirectionSelect, toolbar);
    }
    // id always holds the id that stopped the lookups when control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
