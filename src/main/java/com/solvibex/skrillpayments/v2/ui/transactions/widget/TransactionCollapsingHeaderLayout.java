/*
 * Collapsing header for a transaction screen that supplies a TransactionHeaderView to the generic
 * CollapsingHeaderBaseLayout and forwards amount, date and status strings to it.
 */
package com.solvibex.skrillpayments.v2.ui.transactions.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.solvibex.skrillpayments.v2.ui.common.widget.CollapsingHeaderBaseLayout;

public class TransactionCollapsingHeaderLayout
        extends CollapsingHeaderBaseLayout<CollapsingHeaderView>
        implements AppBarLayout.OnOffsetChangedListener {

    public TransactionCollapsingHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * headerView is inherited from CollapsingHeaderBaseLayout rather than declared here, and each
     * setter forwards its string to it unchanged.
     */
    public void setAmount(@NonNull String amount) {
        headerView.setAmount(amount);
    }

    public void setDate(@NonNull String date) {
        headerView.setDate(date);
    }

    public void setStatus(@NonNull String status) {
        headerView.setStatus(status);
    }

    /**
     * Factory hook the base layout uses to obtain its header view; a new TransactionHeaderView is
     * built from this layout's context.
     */
    @Override
    protected CollapsingHeaderView getBasicCollapsingHeaderView() {
        return new TransactionHeaderView(getContext());
    }
}
