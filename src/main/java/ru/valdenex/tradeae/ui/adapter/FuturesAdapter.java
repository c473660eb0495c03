/*
 * Lists futures instruments in a table and reports row taps to an optional listener. New data
 * arrives through submitList, which diffs it against the current rows with InstrumentDiffCallback.
 * Only changed rows are then rebound and animated, and each row binds its Instrument through data
 * binding.
 */
package ru.valdenex.tradeae.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.valdenex.tradeae.databinding.RowFururesTableBodyBinding;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.ui.util.InstrumentDiffCallback;

public class FuturesAdapter extends RecyclerView.Adapter<FuturesAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(Instrument item);
    }

    private final OnItemClickListener onItemClickListener;
    private List<Instrument> instruments = new ArrayList<>();

    public FuturesAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowFururesTableBodyBinding binding =
                RowFururesTableBodyBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FuturesAdapter.ViewHolder holder, int position) {
        Instrument item = instruments.get(position);
        holder.bind(item, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return instruments.size();
    }

    public void submitList(List<Instrument> newList) {

        if (newList == null) {
            newList = new ArrayList<>();
        }

        // The diff must be computed before instruments is replaced, since it compares the old rows
        // with the new ones.
        DiffUtil.DiffResult result =
                DiffUtil.calculateDiff(new InstrumentDiffCallback(instruments, newList));

        // A copy is kept so later changes to the caller's list cannot put the adapter out of step
        // with the updates just dispatched. The swap happens before dispatch so that rows
        // RecyclerView rebinds read the new list.
        instruments = new ArrayList<>(newList);
        result.dispatchUpdatesTo(this);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final RowFururesTableBodyBinding binding;

        public ViewHolder(RowFururesTableBodyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Instrument item, OnItemClickListener listener) {
            binding.setInstrument(item);
            // Applies the bound values right away instead of on the next frame, so the row is
            // measured with its new content.
            binding.executePendingBindings();
            binding.rowLayoutFuturesBody.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
        }
    }
}
