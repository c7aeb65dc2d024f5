/*
 * Binds the button_recycler_toolbar layout: a ConstraintLayout holding an action button, a
 * RecyclerView, an included app bar and a title TextView. inflate builds the view tree and hands
 * its root to bind, which looks up each child by id and fails on the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;

import resource.ids.IdResources;
import resource.LayoutResources;

public final class ButtonRecyclerToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppBarToolbarBinding toolbarLayout;

  @NonNull
  public final TextView titleText;

  private ButtonRecyclerToolbarBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton,
      @NonNull RecyclerView recyclerView, @NonNull AppBarToolbarBinding toolbarLayout,
      @NonNull TextView titleText) {
    this.root = root;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonRecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonRecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the returned view is the layout root rather than
    // the parent. Attaching is done by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutResources.button_recycler_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRecyclerToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id names
    // that missing view, and the check order decides which one is reported first.
    missingId: {
      id = IdResources.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = IdResources.button_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdResources.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included app bar is bound in turn, so a missing toolbar inside it throws from
      // AppBarToolbarBinding.bind before the title is checked.
      AppBarToolbarBinding binding_toolbarLayout = AppBarToolbarBinding.bind(toolbarLayout);

      id = IdResources.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ButtonRecyclerToolbarBinding((ConstraintLayout) rootView, actionButton,
          recyclerView, binding_toolbarLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
