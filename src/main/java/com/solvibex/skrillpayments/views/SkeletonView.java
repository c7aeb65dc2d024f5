/*
 * Draws a placeholder list by inflating a required item layout at the view's width, rendering it
 * once into a bitmap, and tiling that bitmap down the view until the height is filled. A repeating
 * animator moves the paint alpha back and forth between 10 and 30 and invalidates each frame, so
 * the tiles pulse faintly. The animator runs only while the view is visible and attached. The
 * bitmap and row count are rebuilt on every size change. showContent later fades a supplied view
 * in while the skeleton fades out and is set GONE.
 */
package com.solvibex.skrillpayments.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvibex.skrillpayments.ItemSettingsStyles;

/**
 * This class shows a skeleton view of the specified item layout attribute,
 * and when the data arrives, it replaces it with the realContent View, this with a fade in animation.
 *
 * Must have the item layout attribute in their attributes.
 */
@Deprecated
public class SkeletonView extends View {

    /**
     * One sweep of the alpha pulse in milliseconds, also reused as the delay before showContent
     * starts the reveal.
     */
    private static final int ANIMATION_DURATION = 400;

    private Paint paint;
    private Bitmap bitmap;
    private ValueAnimator animator;
    private int rowCount;
    @LayoutRes
    private int itemLayoutRes;

    public SkeletonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkeletonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Rounds up so a partial last row is still drawn; height 500 with item height 120 gives
     * ceil(4.17) = 5 rows, the fifth clipped at the view's bottom.
     */
    private static int calculateRowCount(float height, float itemHeight) {
        return (int) Math.ceil(height / itemHeight);
    }

    private void recycleBitmap() {
        if (null != bitmap) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * The width is exact and the height unspecified, so the item takes its natural height, which
     * becomes the bitmap height and the row pitch.
     */
    private static Bitmap createSkeletonBitmap(@NonNull Context context, int layout, int width) {
        final View view = View.inflate(context, layout, null);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        final Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * A null revealView means the runnable never runs, since it is only attached as the reveal's
     * end action.
     */
    private void revealContent(@Nullable View revealView, long duration, @Nullable Runnable runnable) {
        if (null != revealView) {
            revealView.setAlpha(0.0F);
            revealView.setVisibility(View.VISIBLE);
            // Clearing the listener drops any listener left on the reveal view's reusable
            // animator.
            revealView.animate().alpha(1.0F).setDuration(duration).withEndAction(runnable).setListener(null);
        }

        animate().alpha(0.0F).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha goes back to 1 after hiding so the skeleton appears opaque if made visible
                // again.
                SkeletonView.this.setVisibility(View.GONE);
                SkeletonView.this.setAlpha(1.0F);
            }
        });
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        setWillNotDraw(false);

        paint = new Paint();
        paint.setAntiAlias(true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                ItemSettingsStyles.SkeletonView, defStyleAttr, 0);
        try {
            // The -1 default marks the attribute as absent, so a missing item layout fails at
            // construction.
            itemLayoutRes = typedArray.getResourceId(0, -1);
        } finally {
            typedArray.recycle();
        }
        if (-1 == itemLayoutRes) {
            throw new IllegalStateException("Missing required item layout resource id.");
        }
        // The values are paint alpha out of 255, so the tiles stay faint; REVERSE with INFINITE
        // makes it run 10→30→10 repeatedly, 400 ms each way.
        animator = ValueAnimator.ofInt(10, 30);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> updateAlpha(animation));
        // Only the initial state is handled here; onVisibilityChanged and onAttachedToWindow start
        // or stop it later.
        if (getVisibility() == View.VISIBLE) {
            animator.start();
        }
    }

    private void updateAlpha(ValueAnimator animation) {
        // ofInt makes the animated value an Integer, so the cast is valid.
        paint.setAlpha((int) animation.getAnimatedValue());
        invalidate();
    }

    private void revealContentDelayed(View revealView, long duration, Runnable runnable) {
        revealContent(revealView, duration, runnable);
    }

    private void prepareBitmap(int w, int h) {
        bitmap = createSkeletonBitmap(getContext(), itemLayoutRes, w);
        rowCount = calculateRowCount(h, bitmap.getHeight());
    }

    public void showContent(@Nullable View revealView, long duration, @Nullable Runnable runnable) {
        // Waits before fading the skeleton out and the real content in.
        postDelayed(() -> revealContentDelayed(revealView, duration, runnable), ANIMATION_DURATION);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < rowCount; i++) {
            // Each copy sits one bitmap height below the previous, starting at the top left.
            canvas.drawBitmap(bitmap, 0F, bitmap.getHeight() * i, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        recycleBitmap();
        // With zero width or height no bitmap is built, because Bitmap.createBitmap rejects zero
        // dimensions.
        if (w > 0 && h > 0) {
            prepareBitmap(w, h);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // The visibility may belong to an ancestor rather than this view, so the pulse also stops
        // when a parent hides.
        switch (visibility) {
            case View.VISIBLE: {
                animator.start();
                break;
            }
            case View.INVISIBLE:
            case View.GONE: {
                animator.cancel();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check avoids restarting, and so resetting, a pulse that is already
        // running.
        if (getVisibility() == View.VISIBLE && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops update callbacks that would keep invalidating a view no longer in a
        // window.
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
