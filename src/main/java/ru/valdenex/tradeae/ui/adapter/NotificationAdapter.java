/*
 * Lists notification messages and opens a message's detail in the owning bottom sheet when its row
 * is tapped. New messages come through submitList, which diffs them against the shown list with
 * DiffCallback and then updates rows in place.
 */
package ru.valdenex.tradeae.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.valdenex.tradeae.databinding.ItemNotificationBinding;
import ru.valdenex.tradeae.model.Message;
import ru.valdenex.tradeae.ui.fragments.account.bottomSheets.NotificationsBottomSheet;
import ru.valdenex.tradeae.ui.util.DiffCallback;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private List<Message> messages = new ArrayList<>();
    private final NotificationsBottomSheet bottomSheet;

    public NotificationAdapter(NotificationsBottomSheet bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    public void submitList(List<Message> newMessages) {
        // messagesNew holds a snapshot of the rows now shown and old holds the incoming ones, so
        // the callback gets the current list first and the incoming list second. A null input
        // counts as an empty list and removes every row.
        List<Message> messagesNew = new ArrayList<>(messages);
        List<Message> old;

        if (newMessages == null) {
            old = new ArrayList<>();
        } else {
            old = new ArrayList<>(newMessages);
        }

        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(messagesNew, old));

        // The field list is refilled in place after the diff, from a copy, so the caller's list
        // stays separate from the adapter's.
        messages.clear();
        messages.addAll(old);
        result.dispatchUpdatesTo(this);
    }

    @NonNull
    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                             int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemNotificationBinding binding = ItemNotificationBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationAdapter.ViewHolder holder, int position) {
        Message message = messages.get(position);
        holder.binding.setMessage(message);
        holder.binding.executePendingBindings();
        // The handler captures this row's message, and the bottom sheet is checked for null before
        // use.
        holder.itemView.setOnClickListener(v -> {
            if (bottomSheet != null) {
                bottomSheet.showDetail(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemNotificationBinding binding;

        ViewHolder(ItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
