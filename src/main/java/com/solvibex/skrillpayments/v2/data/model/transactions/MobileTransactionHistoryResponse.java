/*
 * Wraps the list Gson parses from the "mobileTransactionHistory" JSON key, with a getter and
 * setter. Equality and hash both come from that list alone.
 */
package com.solvibex.skrillpayments.v2.data.model.transactions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Mobile transaction history response from server.
 */
@SuppressWarnings({"CloneDoesntCallSuperClone", "unused"})
public class MobileTransactionHistoryResponse {

    @SerializedName("mobileTransactionHistory")
    private List<MobileTransactionHistory> mHistory;

    public List<MobileTransactionHistory> getHistory() {
        return mHistory;
    }

    public void setHistory(List<MobileTransactionHistory> history) {
        mHistory = history;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MobileTransactionHistoryResponse response = (MobileTransactionHistoryResponse) o;

        // List.equals compares element by element in order, so MobileTransactionHistory's own
        // equals decides each match.
        return mHistory != null ? mHistory.equals(response.mHistory) : response.mHistory == null;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, and two null lists are equal in equals.
        return mHistory != null ? mHistory.hashCode() : 0;
    }

}
