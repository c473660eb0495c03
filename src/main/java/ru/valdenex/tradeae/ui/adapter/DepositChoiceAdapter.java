/*
 * Shows one list that mixes cryptocurrency rows and network rows for a deposit choice, each drawn
 * with its own data-binding layout. A ChoiceItem carries the row kind, the payload and whether it
 * is the last row. The kind picks the view type, the view type picks the holder, and the holder
 * casts the payload and binds it. Taps are passed to the OnChoiceListener given at construction,
 * together with the row's currency or network.
 */
package ru.valdenex.tradeae.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.valdenex.tradeae.databinding.RowCurrencyBinding;
import ru.valdenex.tradeae.databinding.RowNetworkBinding;
import ru.valdenex.tradeae.model.Cryptocurrency;
import ru.valdenex.tradeae.model.Network;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.viewmodel.account.bottomSheet.DepositChoiceViewModel;

public class DepositChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CURRENCY = 0;
    private static final int TYPE_NETWORK = 1;

    /**
     * Owned by the adapter: updateItems copies into it, so later changes to the caller's list are
     * not seen until the next update.
     */
    private final List<DepositChoiceViewModel.ChoiceItem> items = new ArrayList<>();
    private final OnChoiceListener listener;

    public interface OnChoiceListener {
        void onCryptocurrencySelected(Cryptocurrency currency);

        void onNetworkSelected(Network network);
    }

    public DepositChoiceAdapter(OnChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces every item and redraws the whole list with no per-row animations. A null argument
     * throws on addAll.
     */
    public void updateItems(List<DepositChoiceViewModel.ChoiceItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        DepositChoiceViewModel.ChoiceItem item = items.get(position);
        // Any kind other than CRYPTOCURRENCY is treated as a network row.
        return item.type == DepositChoiceViewModel.ChoiceItem.Type.CRYPTOCURRENCY ? TYPE_CURRENCY :
                TYPE_NETWORK;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == TYPE_CURRENCY) {
            RowCurrencyBinding binding =
                    RowCurrencyBinding.inflate(inflater, parent, false);
            return new CurrencyViewHolder(binding);
        } else {
            RowNetworkBinding binding =
                    RowNetworkBinding.inflate(inflater, parent, false);
            return new NetworkViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DepositChoiceViewModel.ChoiceItem item = items.get(position);

        // The cast relies on each item's data matching its kind. A CRYPTOCURRENCY item must carry
        // a Cryptocurrency and any other item a Network, or a ClassCastException follows.
        if (holder instanceof CurrencyViewHolder) {
            ((CurrencyViewHolder) holder).bind((Cryptocurrency) item.data, item.isLast);
        } else if (holder instanceof NetworkViewHolder) {
            ((NetworkViewHolder) holder).bind((Network) item.data, item.isLast);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declared as an inner class rather than a static one, so the click handler can reach the
     * adapter's listener.
     */
    class CurrencyViewHolder extends RecyclerView.ViewHolder {
        private final RowCurrencyBinding binding;

        CurrencyViewHolder(RowCurrencyBinding rowCurrencyBinding) {
            super(rowCurrencyBinding.getRoot());
            this.binding = rowCurrencyBinding;
        }

        void bind(Cryptocurrency currency, boolean isLast) {

            binding.setCurrency(currency);

            // The last row hides its divider with GONE, which also removes the divider's space.
            binding.rowBottomLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
            // A new listener is set on every bind, so a recycled row reports the item it now
            // shows.
            binding.rowLayoutCurrency.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    listener.onCryptocurrencySelected(currency);
                }
            });
        }
    }

    class NetworkViewHolder extends RecyclerView.ViewHolder {
        private final RowNetworkBinding binding;

        NetworkViewHolder(RowNetworkBinding rowNetworkBinding) {
            super(rowNetworkBinding.getRoot());
            this.binding = rowNetworkBinding;
        }

        void bind(Network network, boolean isLast) {

            binding.setNetwork(network);
            binding.rowBottomLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
            binding.rowLayoutNetwork.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    listener.onNetworkSelected(network);
                }
            });
        }
    }
}
