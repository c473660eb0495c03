/*
 * Default method that reports whether any instrument in InstrumentRepository names the given
 * parent as its parent.
 */
package ru.valdenex.tradeae.ui.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Collectors;

import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.model.Instrument;

import timber.log.Timber;

public interface CheckOptions {

    default boolean checkOptions(String parent) {
        ConcurrentMap<String, Instrument> instrumentOptions = new ConcurrentHashMap<>();
        // An empty parent skips the search and gives false; a null parent throws here, outside the
        // try.
        if (!parent.isEmpty()) {
            // Any failure while reading or filtering is logged and leaves the map empty, so the
            // result is false.
            try {
                instrumentOptions = InstrumentRepository.getInstance()
                        .getAllInstruments().entrySet().stream()
                        .filter(i -> parent.equals(i.getValue().getParent()))
                        .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));
            } catch (Exception e) {
                Timber.tag("CheckOptions").e(e);
            }
        }
        return !instrumentOptions.isEmpty();
    }
}
