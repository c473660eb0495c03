/*
 * RecyclerView adapter for trade rows, using the same diff-based update as the orders list. Each
 * trade is bound straight into its row binding. Rows report clicks to a TradeActionListener only
 * when the list is not filtered by ticker.
 */
package ru.valdenex.tradeae.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.valdenex.tradeae.databinding.RowTradeTableBinding;
import ru.valdenex.tradeae.model.Trade;
import ru.valdenex.tradeae.ui.util.TradeDiffCallback;

public class TradesAdapter extends RecyclerView.Adapter<TradesAdapter.ViewHolder> {

    public interface TradeActionListener {
        void onTradeClick(Trade trade);
    }

    private List<Trade> trades = new ArrayList<>();
    private final TradeActionListener actionListener;
    private final boolean isFilteredByTicker;

    public TradesAdapter(boolean isFilteredByTicker, TradeActionListener actionListener) {
        this.actionListener = actionListener;
        this.isFilteredByTicker = isFilteredByTicker;
    }

    /**
     * Null clears all rows. The diff is taken against the old list first, then a copy is swapped
     * in, then updates are dispatched, so notifications describe the change and rebinding reads
     * the new list.
     */
    public void updateTrades(List<Trade> newTrades) {
        if (newTrades == null) {
            newTrades = new ArrayList<>();
        }
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TradeDiffCallback(this.trades, newTrades));
        this.trades = new ArrayList<>(newTrades);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowTradeTableBinding binding = RowTradeTableBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(trades.get(position));
    }

    @Override
    public int getItemCount() {
        return trades.size();
    }

    /**
     * Returns the held list itself, not a copy; updateTrades replaces it rather than changing it.
     */
    public List<Trade> getCurrentList() {
        return trades;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RowTradeTableBinding binding;

        ViewHolder(RowTradeTableBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Trade trade) {
            binding.setTrade(trade);
            // The flag is fixed for the adapter, so a recycled holder never carries a click
            // listener that the other mode would not set.
            if (!isFilteredByTicker) {
                binding.clTableRowOrderBody.setOnClickListener(view -> actionListener.onTradeClick(trade));
            }
        }
    }
}
