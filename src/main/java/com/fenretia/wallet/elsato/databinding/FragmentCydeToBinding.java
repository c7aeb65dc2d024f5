/*
 * Wraps fragment_cyde_to, a screen holding an included empty-state block, an included progress
 * block and a RecyclerView. bind finds each included view and hands it to its own binding class,
 * so the fields hold bindings for the first two and the raw list view for the third. inflate
 * creates the tree from the layout and hands the root to bind.
 */
package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_cyde_to.xml: the views the callers use, looked up by id.
 */
public final class FragmentCydeToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A whole binding for the included view, not the view itself; its root is reached with
   * emptyState.getRoot().
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ProgressBinding progress;

  @NonNull
  public final RecyclerView rvCydeTo;

  private FragmentCydeToBinding(@NonNull LinearLayout rootView, @NonNull EmptyStateBinding emptyState, @NonNull ProgressBinding progress, @NonNull RecyclerView rvCydeTo) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.progress = progress;
    this.rvCydeTo = rvCydeTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; the caller adds getRoot() itself.
   */
  @NonNull
  public static FragmentCydeToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView; otherwise the
   * parent only supplies layout params.
   */
  @NonNull
  public static FragmentCydeToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cyde_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCydeToBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included view is found as a plain View, because its type comes from the nested binding
      // that wraps it next.
      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // EmptyStateBinding.bind looks up imageDescription and buttonGroup inside this view and
      // throws with that inner id if either is missing, before progress is ever looked up.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The field keeps the binding ProgressBinding.bind returns rather than the view found here.
      ProgressBinding binding_progress = ProgressBinding.bind(progress);

      id = R.id.rvCydeTo;
      RecyclerView rvCydeTo = ViewBindings.findChildViewById(rootView, id);
      if (rvCydeTo == null) {
        break missingId;
      }

      // Reached only after all three lookups and both nested binds return.
      return new FragmentCydeToBinding((LinearLayout) rootView, binding_emptyState, binding_progress, rvCydeTo);
    }
    // Reached only by break; id then holds whichever of emptyState, progress or rvCydeTo was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
