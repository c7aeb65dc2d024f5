/*
 * Empty-state panel for the transactions list. It is a vertical, horizontally centred layout that
 * inflates an icon, a label and a try-again button into itself, and it exposes setters for their
 * visibility, label text and click listener. All three constructors funnel into initView, so the
 * child views are looked up once at construction.
 */
package com.solvibex.skrillpayments.v2.ui.transactions.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.appdynamics.eumagent.runtime.c;
import com.solvibex.skrillpayments.R;

public class NoTransactionsView extends LinearLayout {
    private AppCompatImageView iconView;

    private AppCompatTextView labelView;

    private Button tryAgainButton;

    public NoTransactionsView(Context context) {
        this(context, null);
    }

    public NoTransactionsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here with null attrs and a zero default style, so
     * initView runs exactly once whichever constructor is used.
     */
    public NoTransactionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    /**
     * Orientation and gravity are set in code, and the layout is inflated with this as its root so
     * its children are attached directly to this LinearLayout. The setters below depend on the
     * three ids being present in view_no_transactions; a missing id leaves the field null.
     */
    private void initView(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        inflate(context, R.layout.view_no_transactions, this);

        iconView = findViewById(R.id.transactions_empty_icon);

        labelView = findViewById(R.id.transactions_empty_label);

        tryAgainButton = findViewById(R.id.transactions_try_again_button);
    }

    public void setIconVisibility(int visibility) {
        iconView.setVisibility(visibility);
    }

    public void setLabelText(@StringRes int resId) {
        labelView.setText(resId);
    }

    public void setOnTryAgainClickListener(View.OnClickListener clickListener) {
        c.w(tryAgainButton, clickListener);
    }

    public void setTryAgainButtonVisibility(int visibility) {
        tryAgainButton.setVisibility(visibility);
    }
}
