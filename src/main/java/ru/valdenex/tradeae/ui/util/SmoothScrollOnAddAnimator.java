/*
 * Item animator that scrolls the list when a row is added at adapter position 0 and the caller has
 * flagged the list as being at the top before the update. It then scrolls up by the height of the
 * first child so the new row comes into view. The standard add animation runs in every case.
 */
package ru.valdenex.tradeae.ui.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollOnAddAnimator extends DefaultItemAnimator {
    private final RecyclerView recyclerView;
    private boolean wasAtTopBeforeUpdate = false;

    public SmoothScrollOnAddAnimator(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Callers set this before changing the adapter. It is never reset here, so it stays in effect
     * for later adds.
     */
    public void setWasAtTopBeforeUpdate(boolean wasAtTop) {
        this.wasAtTopBeforeUpdate = wasAtTop;
    }

    @Override
    public boolean animateAdd(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getAdapterPosition() == 0) {
            if (wasAtTopBeforeUpdate) {
                // The scroll is posted to the item view so it runs after the current pass. A
                // negative dy scrolls toward the start of the list.
                holder.itemView.post(() -> {
                    View firstItem = recyclerView.getChildAt(0);
                    if (firstItem != null) {
                        int firstItemHeight = firstItem.getHeight();

                        recyclerView.smoothScrollBy(0, -firstItemHeight);
                    }
                });
            }
        }
        return super.animateAdd(holder);
    }
}
