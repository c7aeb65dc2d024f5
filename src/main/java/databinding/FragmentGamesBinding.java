/*
 * Binds fragment_games and collects three required children: a footer wrapped in its own
 * FragmentGamesFooterBinding, a RecyclerView and a TwoWaySkeletonView. bind looks them up in a
 * fixed order inside a labeled block. The first one that is absent breaks out of the block, and
 * the id left in the local variable is named in the thrown NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_games.xml: the views the callers use, looked up by id.
 */
public final class FragmentGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view; the footer's own children are checked when bind
   * builds it.
   */
  @NonNull
  public final FragmentGamesFooterBinding footer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TwoWaySkeletonView skeleton;

  private FragmentGamesBinding(@NonNull LinearLayout rootView, @NonNull FragmentGamesFooterBinding footer, @NonNull RecyclerView recycler, @NonNull TwoWaySkeletonView skeleton) {
    this.rootView = rootView;
    this.footer = footer;
    this.recycler = recycler;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the addView below is the only attach step and bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer binding is built here, so a footer missing its own children throws from
      // FragmentGamesFooterBinding.bind before recycler or skeleton are looked up.
      FragmentGamesFooterBinding binding_footer = FragmentGamesFooterBinding.bind(footer);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.skeleton;
      TwoWaySkeletonView skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      return new FragmentGamesBinding((LinearLayout) rootView, binding_footer, recycler, skeleton);
    }
    // Example: if footer and recycler are found but skeleton is missing, id is R.id.skeleton and
    // the message ends with that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
