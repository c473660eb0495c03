/*
 * Builds the row list for a bottom-sheet choice dialog and publishes it through one LiveData. The
 * rows are either every Cryptocurrency constant or the networks that Network.getNetworks returns
 * for a given cryptocurrency. Each load replaces the whole list. Each row carries a type tag, the
 * wrapped object and an isLast flag.
 */
package ru.valdenex.tradeae.viewmodel.account.bottomSheet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import ru.valdenex.tradeae.model.Cryptocurrency;
import ru.valdenex.tradeae.model.Network;

/**
 * ViewModel для диалога выбора криптовалюты или сети.
 */
public class DepositChoiceViewModel extends ViewModel {

    // ===== LIVE DATA =====
    private final MutableLiveData<List<ChoiceItem>> items = new MutableLiveData<>();

    // ===== МОДЕЛЬ =====
    public static class ChoiceItem {
        /**
         * Tells the consumer what data holds: a Cryptocurrency for CRYPTOCURRENCY or a Network for
         * NETWORK, as the two factories pair them.
         */
        public enum Type {
            CRYPTOCURRENCY,
            NETWORK
        }

        public final Type type;
        public final Object data;
        /**
         * With three entries, indices 0 and 1 get false and index 2 gets true.
         */
        public final boolean isLast;

        /**
         * Private, so rows come only from the factories, which keep type and data consistent.
         */
        private ChoiceItem(Type type, Object data, boolean isLast) {
            this.type = type;
            this.data = data;
            this.isLast = isLast;
        }

        public static ChoiceItem cryptocurrency(Cryptocurrency c, boolean isLast) {
            return new ChoiceItem(Type.CRYPTOCURRENCY, c, isLast);
        }

        public static ChoiceItem network(Network n, boolean isLast) {
            return new ChoiceItem(Type.NETWORK, n, isLast);
        }
    }

    // ===== ПУБЛИЧНЫЕ МЕТОДЫ ЗАГРУЗКИ =====
    public void loadCryptocurrencies() {
        List<ChoiceItem> list = new ArrayList<>();
        Cryptocurrency[] all = Cryptocurrency.values();
        for (int i = 0; i < all.length; i++) {
            list.add(ChoiceItem.cryptocurrency(all[i], i == all.length - 1));
        }
        // setValue requires the main thread and replaces any previously published list.
        items.setValue(list);
    }

    public void loadNetworks(Cryptocurrency cryptocurrency) {
        List<ChoiceItem> list = new ArrayList<>();
        // An empty array publishes an empty list with no row marked last.
        Network[] networks = Network.getNetworks(cryptocurrency);
        for (int i = 0; i < networks.length; i++) {
            list.add(ChoiceItem.network(networks[i], i == networks.length - 1));
        }
        items.setValue(list);
    }

    public LiveData<List<ChoiceItem>> getItems() {
        return items;
    }
}
