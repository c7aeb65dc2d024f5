/*
 * Provides a ViewPager carousel that scales and fades neighbouring pages by their distance from
 * the centre and can show them in side padding. The view is its own PageTransformer and reads
 * scale, alpha and main-page width from XML attributes. It forwards each page selection to its
 * Adapter, which debounces it before calling the item-selected listener. The Adapter subclass
 * supplies and binds page views; when its data changes, a DataSetObserver re-attaches the same
 * adapter so every page is rebuilt.
 */
package com.fenretia.wallet.gui.legacycomponents.carousel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenretia.wallet.gui.components.ComponentResources;

import java.util.List;

public class CarouselView extends ViewPager implements ViewPager.PageTransformer {

    private static final float DEFAULT_MAIN_PAGE_WIDTH = 1.f;
    private static final float DEFAULT_PREVIEW_PAGE_ALPHA = .1f;
    private static final float DEFAULT_PREVIEW_PAGE_SCALE = .6f;
    private static final int OFFSCREEN_PAGE_LIMIT = 3;

    private float mPreviewPageScale;
    private float mPreviewPageAlpha;
    /**
     * Fraction of the view width taken by the centred page; changePadding splits the rest evenly
     * into left and right padding.
     */
    private float mMainPageWidth;
    private final TransformerObserver mTransformerObserver = new TransformerObserver();
    private boolean mIsSwipeEnabled;

    private final OnPageChangeListener mOnPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // do nothing
        }

        @Override
        public void onPageSelected(int position) {
            // Assumes the attached adapter is a CarouselView.Adapter; any other PagerAdapter makes
            // this cast throw once a page is selected.
            Adapter adapter = (Adapter) getAdapter();
            if (adapter != null) {
                adapter.onItemSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // do nothing
        }
    };

    public CarouselView(@NonNull Context context) {
        this(context, null);
    }

    public CarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initFromAttributes(context, attrs);
        initCarouselViewPager();
    }

    @Override
    public int getCurrentItem() {
        final int currentItem = super.getCurrentItem();

        final PagerAdapter adapter = getAdapter();
        // Clamps to 0 when there is no adapter or the stored index is past the end, for example
        // index 4 after the data shrinks to 2 items.
        if (adapter == null || currentItem >= adapter.getCount()) {
            return 0;
        }

        return currentItem;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        // With swiping off, both touch methods return false without calling ViewPager, so drags
        // never move pages, while touches can still pass down to page views and their click
        // listeners.
        return mIsSwipeEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        return mIsSwipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // For a smooth change, the page-change listener is detached around the one-argument
        // setCurrentItem, so that call's selection is not forwarded to Adapter.onItemSelected; a
        // non-smooth change keeps the listener attached.
        if (smoothScroll) {
            removeOnPageChangeListener(mOnPageChangeListener);
            setCurrentItem(item);
            addOnPageChangeListener(mOnPageChangeListener);
        } else {
            super.setCurrentItem(item, false);
        }
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        final PagerAdapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterDataSetObserver(mTransformerObserver);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerDataSetObserver(mTransformerObserver);
        }
    }

    public void setSwipeEnabled(boolean isSwipeEnabled) {
        mIsSwipeEnabled = isSwipeEnabled;
        // Clipping to padding is turned on while swiping is off, which hides neighbouring pages
        // drawn in the side padding, and turned off again when swiping is re-enabled.
        setClipToPadding(!isSwipeEnabled);
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Position is 0 for the centred page and ±1 for its neighbours. With the default scale 0.6
        // and alpha 0.1, position 0.25 gives scale max(0.6, 0.75) = 0.75 and alpha 0.1 + (0.15 /
        // 0.4) × 0.9 ≈ 0.44; from |position| 0.4 onward, scale stays 0.6 and alpha 0.1.
        final int pageHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        final float scaleFactor = Math.max(mPreviewPageScale, 1 - Math.abs(position));

        page.setPivotY(pageHeight / 2.f);
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);

        final float alpha = mPreviewPageAlpha
            + (scaleFactor - mPreviewPageScale) / (1 - mPreviewPageScale) * (1 - mPreviewPageAlpha);
        page.setAlpha(alpha);
    }

    private void changePadding() {
        // Example: a width of 1000 px and mMainPageWidth 0.8 give side padding (int)(1000 × 0.1) =
        // 100; the default width 1.0 gives 0.
        final int side = (int) (getWidth() * ((1 - mMainPageWidth) / 2.f));

        setPadding(side, getPaddingTop(), side, getPaddingBottom());
    }

    private void initCarouselViewPager() {
        mIsSwipeEnabled = true;
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        setPageTransformer(false, this);
        addOnPageChangeListener(mOnPageChangeListener);

        // Posted so the padding is computed after layout, when getWidth is no longer 0; it runs
        // once and does not follow later size changes.
        post(this::changePadding);
    }

    private void initFromAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Values not set in XML fall back to the defaults, and the TypedArray is recycled in
        // finally even if a read throws.
        final TypedArray array =
            context.obtainStyledAttributes(attrs, ComponentResources.styleable.CarouselView);
        try {
            mPreviewPageScale =
                array.getFloat(ComponentResources.styleable.CarouselView_previewPageScale,
                    DEFAULT_PREVIEW_PAGE_SCALE);
            mPreviewPageAlpha =
                array.getFloat(ComponentResources.styleable.CarouselView_previewPageAlpha,
                    DEFAULT_PREVIEW_PAGE_ALPHA);
            mMainPageWidth =
                array.getFloat(ComponentResources.styleable.CarouselView_mainPageWidth,
                    DEFAULT_MAIN_PAGE_WIDTH);
        } finally {
            array.recycle();
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public interface OnItemSelectedListener<T> {

        void onItemSelected(@NonNull T item);
    }

    public abstract static class Adapter<T> extends PagerAdapter {

        private static final long SELECTION_DEBOUNCE_INTERVAL = 300L; //ms

        private final LayoutInflater mInflater;
        private final Handler mDebounceHandler;
        private DebounceWorker mDebounceWorker;
        private OnItemClickListener mOnItemClickListener;
        private OnItemSelectedListener<T> mOnItemSelectedListener;
        private List<T> mData;

        protected Adapter(@NonNull Context context) {
            mInflater = LayoutInflater.from(context);
            mDebounceHandler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return (mData == null) ? 0 : mData.size();
        }

        @Nullable
        public List<T> getItems() {
            return mData;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // mData must be non-null and position within it here, since get throws otherwise;
            // ViewPager only asks for positions below getCount.
            final View view = inflateView(mInflater, container, position);

            bindView(view, mData.get(position));

            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
            view.setTag(position);

            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        public void setData(@Nullable List<T> data) {
            mData = data;
            // Notifying triggers TransformerObserver, which re-attaches this adapter so all pages
            // are rebuilt from the new list.
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public void setOnItemSelectedListener(
            @Nullable OnItemSelectedListener<T> onItemSelectedListener) {
            mOnItemSelectedListener = onItemSelectedListener;
        }

        protected abstract void bindView(@NonNull View view, @NonNull T item);

        @Nullable
        protected T getItemAtPosition(int position) {
            return (mData == null) ? null : mData.get(position);
        }

        @NonNull
        protected abstract View inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, int position);

        void onItemSelected(int position) {
            // Each selection cancels the pending one and reschedules 300 ms later, so swiping past
            // pages 1, 2 and 3 within that time delivers only the item at 3.
            if (mDebounceWorker != null) {
                mDebounceHandler.removeCallbacks(mDebounceWorker);
            }

            // The item and listener are captured now, so a later setData or listener change does
            // not alter a callback that is already scheduled.
            mDebounceWorker = new DebounceWorker(getItemAtPosition(position),
                mOnItemSelectedListener);
            mDebounceHandler.postDelayed(mDebounceWorker, SELECTION_DEBOUNCE_INTERVAL);
        }

        private final class DebounceWorker implements Runnable {

            private final T mItem;
            private final OnItemSelectedListener<T> mOnItemSelectedListener;

            private DebounceWorker(T item, OnItemSelectedListener<T> onItemSelectedListener) {
                mItem = item;
                mOnItemSelectedListener = onItemSelectedListener;
            }

            @Override
            public void run() {
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(mItem);
                }
            }
        }
    }

    private class TransformerObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            // Calls ViewPager's setAdapter directly, skipping the override, so the observer is
            // neither unregistered nor registered twice while the same adapter is re-attached to
            // force fresh pages.
            CarouselView.super.setAdapter(getAdapter());
        }
    }
}
