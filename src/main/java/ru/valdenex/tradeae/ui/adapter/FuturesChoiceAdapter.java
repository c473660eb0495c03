/*
 * Shows futures instruments as rows with a checkbox, whose checked state comes from the view model
 * by ticker. Each checkbox change is passed back to the view model with a context. The context is
 * held weakly, so changes made after it has been collected are dropped. The instrument list is the
 * caller's own, not a copy.
 */
package ru.valdenex.tradeae.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.databinding.RowFuturesChoiceBinding;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.viewmodel.market.FuturesChoiceViewModel;

public class FuturesChoiceAdapter extends RecyclerView.Adapter<FuturesChoiceAdapter.ViewHolder> {

    private final List<Instrument> instruments;
    private final WeakReference<Context> contextRef;
    private final FuturesChoiceViewModel viewModel;

    public FuturesChoiceAdapter(Context context, List<Instrument> instruments,
                                FuturesChoiceViewModel viewModel) {
        this.instruments = instruments;
        this.contextRef = new WeakReference<>(context);
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RowFuturesChoiceBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.row_futures_choice, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the final position hides its divider; for a list of 5 items, that is position 4.
        boolean isLast = (position == instruments.size() - 1);
        holder.bind(instruments.get(position), isLast, contextRef.get(), viewModel);
    }

    @Override
    public int getItemCount() {
        return instruments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final RowFuturesChoiceBinding binding;

        ViewHolder(RowFuturesChoiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Instrument instrument, boolean isLast, Context context,
                  FuturesChoiceViewModel viewModel) {
            binding.setInstrument(instrument);
            boolean isInstrumentSelected =
                    viewModel.isInstrumentSelected(instrument.getTicker());

            // The old listener is removed before setChecked. Otherwise, setting the state on a
            // recycled row would fire the previous row's listener and report a change for the
            // wrong instrument.
            binding.futuresChoiceCheckBox.setOnCheckedChangeListener(null);
            binding.futuresChoiceCheckBox.setChecked(isInstrumentSelected);
            binding.rowBottomLine.setVisibility(isLast ? View.GONE : View.VISIBLE);

            // The context is fetched once per bind, so a null context at bind time makes every tap
            // do nothing until the row is rebound.
            binding.futuresChoiceCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (context != null) {
                    viewModel.onCheckboxClicked(context, instrument.getTicker(), isChecked);
                }
            });


        }
    }
}
