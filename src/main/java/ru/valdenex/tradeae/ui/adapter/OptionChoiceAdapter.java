/*
 * Shows a list mixing option instruments and index names, each with its own row layout. Items are
 * plain Objects: an InstrumentItem becomes an instrument row, and anything else is treated and
 * cast as an IndexItem. Instrument rows reuse the futures choice layout with its checkbox hidden,
 * and index rows mark the selected index with a check icon. Tapping either kind of row passes its
 * instrument or index name to the OnItemClickListener. The list is the caller's own, and this
 * adapter sends no change notifications itself.
 */
package ru.valdenex.tradeae.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.databinding.RowFuturesChoiceBinding;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.viewmodel.market.OptionChoiceViewModel.IndexItem;
import ru.valdenex.tradeae.viewmodel.market.OptionChoiceViewModel.InstrumentItem;

public class OptionChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_INSTRUMENT = 0;
    private static final int TYPE_INDEX = 1;

    private final List<Object> items;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onInstrumentClick(Instrument instrument);
        void onIndexClick(String index);
    }

    public OptionChoiceAdapter(List<Object> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not an InstrumentItem is drawn as an index row, so an entry of any
        // other type fails later on the IndexItem cast.
        return items.get(position) instanceof InstrumentItem ? TYPE_INSTRUMENT : TYPE_INDEX;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_INSTRUMENT) {
            RowFuturesChoiceBinding binding =
                    DataBindingUtil.inflate(inflater, R.layout.row_futures_choice, parent, false);
            return new InstrumentVH(binding);
        } else {
            // Index rows are inflated without data binding. Their views are looked up once in the
            // IndexVH constructor and reused on every bind.
            View view = inflater.inflate(R.layout.row_option_index_choice, parent, false);
            return new IndexVH(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);

        if (holder instanceof InstrumentVH) {
            ((InstrumentVH) holder).bind((InstrumentItem) item);
        } else if (holder instanceof IndexVH) {
            ((IndexVH) holder).bind((IndexItem) item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class InstrumentVH extends RecyclerView.ViewHolder {
        private final RowFuturesChoiceBinding binding;

        InstrumentVH(RowFuturesChoiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(InstrumentItem item) {
            binding.setInstrument(item.instrument);

            // INVISIBLE hides the checkbox but keeps its space in the layout, and
            // setClickable(false) stops the box from handling taps itself.
            binding.futuresChoiceCheckBox.setVisibility(View.INVISIBLE);
            binding.futuresChoiceCheckBox.setClickable(false);

            binding.rowBottomLine.setVisibility(item.isLast ? View.GONE : View.VISIBLE);

            // A tap anywhere on the row reports the bound instrument. A fresh handler per bind
            // keeps recycled rows in step with their current item.
            itemView.setOnClickListener(v ->
                    listener.onInstrumentClick(item.instrument)
            );
        }
    }

    class IndexVH extends RecyclerView.ViewHolder {
        private final TextView indexOption;
        private final ImageButton checkIndex;
        private final View rowBottomLine;

        IndexVH(View itemView) {
            super(itemView);
            indexOption = itemView.findViewById(R.id.indexOption);
            checkIndex = itemView.findViewById(R.id.checkIndexBottomMenu);
            rowBottomLine = itemView.findViewById(R.id.rowBottomLine);
        }

        void bind(IndexItem item) {
            indexOption.setText(item.name);
            // Only the selected index shows the check icon, and GONE also drops the icon's space.
            checkIndex.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
            rowBottomLine.setVisibility(item.isLast ? View.GONE : View.VISIBLE);

            itemView.setOnClickListener(v ->
                    listener.onIndexClick(item.name)
            );
        }
    }
}
