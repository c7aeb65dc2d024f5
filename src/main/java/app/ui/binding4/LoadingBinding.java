/*
 * Binds a loading layout with a Barrier, a FrameLayout, an ImageView, two LottieAnimationViews, a
 * ProgressBar and a TextView. Each of the six views other than the barrier is also published under
 * a second field name. The constructor assigns each alias from the same argument as its primary
 * field, so both names always refer to one view instance. inflate attaches the layout's views to
 * the given parent and binds against that parent. bind resolves the seven children by id in order
 * and throws, naming the first missing id, unless all are present.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final FrameLayout container;

  /** Same view as {@link #container}, under the name the view code uses. */
  @NonNull
  public final FrameLayout flIcon;

    @NonNull
    public final ImageView icon;

  /** Same view as {@link #icon}, under the name the view code uses. */
  @NonNull
  public final ImageView ivIcon;

    /**
     * Separate from animation: the two fields come from the distinct ids animation and
     * loadingAnimation.
     */
    @NonNull
    public final LottieAnimationView animation;

  /** Same view as {@link #animation}, under the name the view code uses. */
  @NonNull
  public final LottieAnimationView lvIcon;

    @NonNull
    public final LottieAnimationView loadingAnimation;

  /** Same view as {@link #loadingAnimation}, under the name the view code uses. */
  @NonNull
  public final LottieAnimationView lvAnimation;

    @NonNull
    public final ProgressBar progressBar;

  /** Same view as {@link #progressBar}, under the name the view code uses. */
  @NonNull
  public final ProgressBar pbLoading;

    /**
     * Filled from the view with id label, not from an id named title.
     */
    @NonNull
    public final TextView title;

  /** Same view as {@link #title}, under the name the view code uses. */
  @NonNull
  public final TextView tvText;

    private LoadingBinding(@NonNull View rootView, @NonNull Barrier barrier,
            @NonNull FrameLayout container, @NonNull ImageView icon,
            @NonNull LottieAnimationView animation,
            @NonNull LottieAnimationView loadingAnimation, @NonNull ProgressBar progressBar,
            @NonNull TextView title) {
        // Each alias is assigned from the same parameter as its primary field, so adding a view
        // means updating the field pair, this constructor and the bind call together.
        this.rootView = rootView;
        this.barrier = barrier;
        this.container = container;
        this.flIcon = container;
        this.icon = icon;
        this.ivIcon = icon;
        this.animation = animation;
        this.lvIcon = animation;
        this.loadingAnimation = loadingAnimation;
        this.lvAnimation = loadingAnimation;
        this.progressBar = progressBar;
        this.pbLoading = progressBar;
        this.title = title;
        this.tvText = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // id records the lookup in progress. If the container and icon exist but the animation
        // view does not, the break leaves id at IdResources.animation, and that is what the
        // message names.
        missingId: {
            id = IdResources.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = IdResources.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = IdResources.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = IdResources.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            // The two LottieAnimationView lookups sit next to each other; each id must stay paired
            // with the right constructor argument, since the shared type cannot catch a swap.
            id = IdResources.loadingAnimation;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = IdResources.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = IdResources.label;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            // Only the last lookup returns; a null label view falls through with id still
            // IdResources.label.
            if (title != null) {

                return new LoadingBinding(rootView, barrier, container, icon, animation,
                        loadingAnimation, progressBar, title);
            }
        }
        // The package:type/entry resource name lets the message identify the view by name rather
        // than by integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected because the views are attached to it and bind then searches it
        // as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.loading, parent);
        return LoadingBinding.bind(parent);
    }
}
