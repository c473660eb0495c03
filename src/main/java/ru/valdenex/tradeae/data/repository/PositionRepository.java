/*
 * Keeps the app-wide positions, keyed by ticker, in a LiveData and merges each new snapshot into
 * it. setPositions removes the empty-ticker entry and adds placeholder parents for options, then
 * posts the first map after calling init on each position, or hands later maps to updatePositions.
 * updatePositions merges on the calling thread, updates stored positions in place, and posts only
 * the setValue and the InstrumentSingleton flag raise. getCHMPositions and clear use the stored
 * map itself; getPositions returns a sorted copy.
 */
package ru.valdenex.tradeae.data.repository;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.Position;

public class PositionRepository {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private static class SingletonHolder {
        public static final PositionRepository INSTANCE = new PositionRepository();
    }

    public static PositionRepository getInstance() {
        return PositionRepository.SingletonHolder.INSTANCE;
    }

    private final MutableLiveData<ConcurrentHashMap<String, Position>> positions = new MutableLiveData<>();

    public PositionRepository() {}

    public MutableLiveData<ConcurrentHashMap<String, Position>> getPositionsLiveData() {
        return positions;
    }

    public void setPositions(ConcurrentHashMap<String, Position> positions) {

        if (positions == null) {
            return;
        }
        // Drops the entry under an empty ticker; this mutates the caller's map, as checkParent
        // does.
        positions.remove("");
        checkParent(positions);

        if (this.positions.getValue() == null) {
            // The first map's derived values are computed here, as updatePositions does for the
            // positions it adds.
            handler.post(() -> {
                positions.values().forEach(Position::init);
                this.positions.setValue(positions);
            });
        } else {
            updatePositions(positions);
        }
    }

    /**
     * Returns the stored map itself, not a copy, so changes made through it alter the repository's
     * state without notifying observers.
     */
    public ConcurrentHashMap<String, Position> getCHMPositions() {
        if (positions.getValue() == null) {
            return new ConcurrentHashMap<>();
        } else {
            return positions.getValue();
        }
    }

    // Adds an empty position for the parent of every option position that has none
    private void checkParent(ConcurrentHashMap<String, Position> positions) {
        // Example: an option ticker whose parent is missing from the map gains an entry keyed by
        // the parent instrument's ticker, with zero shares, zero PnL and open date 0; an unknown
        // ticker or an unknown parent adds nothing.
        for (String ticker: positions.keySet()) {
            if (ticker.isEmpty()) {
                continue;
            }
            Instrument instr = InstrumentRepository
                    .getInstance()
                    .getAllInstruments()
                    .get(ticker);

            if (instr != null && instr.getType() == Instrument.InstrumentType.Option) {
                if (!positions.containsKey(instr.getParent())) {
                    Instrument instrTmp = InstrumentRepository
                            .getInstance()
                            .getAllInstruments()
                            .get(instr.getParent());

                    if (instrTmp != null) {
                        Position pos = new Position();
                        pos.setShares(BigDecimal.ZERO);
                        pos.setOpenDate(0);
                        pos.setTicker(instrTmp.getTicker());
                        pos.setPosPnL(BigDecimal.ZERO);
                        positions.put(pos.getTicker(), pos);
                    }
                }
            }
        }
    }

    public TreeMap<String, Position> getPositions() {
        if (positions.getValue() == null) {
            return new TreeMap<>();
        } else {
            return new TreeMap<>(positions.getValue());
        }
    }

    /**
     * Empties the stored map in place and re-sets the same instance, so holders of that map also
     * see it empty; setValue here needs the main thread.
     */
    public void clear() {

        ConcurrentHashMap<String, Position> v = positions.getValue();
        if (v == null) return;
        v.clear();
        positions.setValue(v);
    }

    public void updatePositions(ConcurrentHashMap<String, Position> positions) {

        if (this.positions.getValue() == null) {
            return;
        }
        ConcurrentHashMap<String, Position> currentHMap = this.positions.getValue();
        if (currentHMap == null) {
            return;
        }

        currentHMap = new ConcurrentHashMap<>(currentHMap);
        boolean isModified = false;

        // New tickers get init before being stored; for tickers already stored, the stored object
        // receives update with the incoming one and stays in the map.
        for (String id: positions.keySet()) {
            if (currentHMap.get(id) == null) {
                Position position = positions.get(id);
                if (position != null) {
                    position.init();
                    currentHMap.put(id, position);
                    isModified = true;
                }
            } else {
                Position pos = positions.get(id);
                currentHMap.get(id).update(pos);
            }
        }

        for (String id: currentHMap.keySet()) {
            if (positions.get(id) == null) {
                currentHMap.remove(id);
                isModified = true;
            }
        }
        // Updates to existing positions alone leave isModified false, so no value is set and
        // observers are not notified of them, though the stored objects have still changed.
        if (isModified) {
            ConcurrentHashMap<String, Position> finalHMap = currentHMap;
            handler.post(()-> {
                this.positions.setValue(finalHMap);

                // The flag is raised only after a change in the set of tickers.
                InstrumentSingleton.getInstance().getFlagToUpdatePositionAccount().set(true);
            });
        }
    }
}
