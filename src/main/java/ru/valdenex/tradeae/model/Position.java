/*
 * Holds one user's holding in a ticker and keeps derived display values in step with it: profit
 * and loss, delta, and up/down colour resources. The derived values are computed from the shared
 * InstrumentRepository, and for delta also from PositionRepository, using the position's own
 * ticker. init() fills them from the current fields, and update(Position) refreshes them from an
 * incoming snapshot before copying its raw fields. Each refresh helper writes a field and calls
 * notifyPropertyChanged with a hard-coded numeric id only when the value really changes, so bound
 * views redraw only on change.
 */
package ru.valdenex.tradeae.model;

import static java.math.BigDecimal.ZERO;

import androidx.databinding.Bindable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.PositionRepository;

public class Position extends Model {

    private static final long serialVersionUID = 50397815654888338L;
    private int id;
    private String ticker = "";
    private BigDecimal shares = ZERO;
    private BigDecimal blocked = ZERO;
    /**
     * Stored at a thousandfold finer unit than epoch milliseconds: getOpenDateTime divides by 1000
     * before reading it as milliseconds, and setOpenDateTime multiplies milliseconds by 1000.
     */
    private long openDate = 0;
    /**
     * Copied as given from incoming snapshots in update, whereas positionPnL below is recomputed
     * locally from instrument prices.
     */
    private BigDecimal posPnL = ZERO;
    private int userId = 0;
    private BigDecimal openPrice = ZERO;
    private BigDecimal sumPrice = ZERO;
    private BigDecimal sumShares = ZERO;
    private BigDecimal positionPnL = ZERO;
    /**
     * Both colours start as ticker_up and change only when a computed value turns negative.
     */
    private int positionPnlColor = R.color.ticker_up;
    private int positionTickerColor = R.color.ticker_up;
    private BigDecimal positionDelta = ZERO;

    /**
     * Needs ticker to be set first, because each helper looks up the instrument by ticker and
     * silently does nothing if it is absent.
     */
    public void init() {
        updatePositionPnL(openPrice, shares);
        updatePositionDelta(shares);
        updatePositionTickerColor(shares);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Bindable
    public BigDecimal getOpenPrice() {
        return openPrice;
    }

    @Bindable
    public void setOpenPrice(BigDecimal openPrice) {
        this.openPrice = openPrice;
    }

    @Bindable
    public BigDecimal getSumPrice() {
        return sumPrice;
    }

    @Bindable
    public void setSumPrice(BigDecimal sumPrice) {
        this.sumPrice = sumPrice;
    }

    @Bindable
    public BigDecimal getSumShares() {
        return sumShares;
    }

    @Bindable
    public void setSumShares(BigDecimal sumShares) {
        this.sumShares = sumShares;
    }

    @Bindable
    public String getTicker() {
        return ticker;
    }

    @Bindable
    public void setTicker(String ticker) {
        // Null and unchanged tickers are ignored, so no change event fires for them; this is the
        // only public setter here that notifies.
        if (ticker == null)
            return;
        if (ticker.equals(this.ticker)) {
            return;
        }
        this.ticker = ticker;
        // data binding field id of "ticker"
        notifyPropertyChanged(48);
    }

    @Bindable
    public BigDecimal getShares() {
        return shares;
    }

    /**
     * Like the other plain setters, this assigns without notifying and does not recompute PnL,
     * delta or colours.
     */
    @Bindable
    public void setShares(BigDecimal shares) {
        this.shares = shares;
    }

    @Bindable
    public long getOpenDate() {
        return openDate;
    }

    @Bindable
    public void setOpenDate(long openDate) {
        this.openDate = openDate;
    }

    public Instant getOpenDateTime() {
        // For example, openDate 5,000,000 gives 5,000 ms after the epoch; integer division drops
        // any remainder below 1000.
        return Instant.ofEpochMilli(this.openDate / 1000L);
    }

    public void setOpenDateTime(ZonedDateTime openDateTime) {
        this.openDate = openDateTime.toInstant().toEpochMilli() * 1000L;
    }

    public BigDecimal getBlocked() {
        return blocked;
    }

    public void setBlocked(BigDecimal blocked) {
        this.blocked = blocked;
    }

    @Bindable
    public BigDecimal getPosPnL() {
        return posPnL;
    }

    @Bindable
    public void setPosPnL(BigDecimal posPnL) {
        this.posPnL = posPnL;
    }

    @Bindable
    public BigDecimal getPositionPnL() {
        return positionPnL;
    }

    @Bindable
    public void setPositionPnL(BigDecimal positionPnL) {
        this.positionPnL = positionPnL;
    }

    @Bindable
    public int getPositionPnlColor() {
        return positionPnlColor;
    }

    @Bindable
    public void setPositionPnlColor(int positionPnlColor) {
        this.positionPnlColor = positionPnlColor;
    }

    @Bindable
    public BigDecimal getPositionDelta() {
        return positionDelta;
    }

    @Bindable
    public void setPositionDelta(BigDecimal positionDelta) {
        this.positionDelta = positionDelta;
    }

    @Bindable
    public int getPositionTickerColor() {
        return positionTickerColor;
    }

    @Bindable
    public void setPositionTickerColor(int positionTickerColor) {
        this.positionTickerColor = positionTickerColor;
    }

    @Override
    public String toString() {
        return "position for userid "+this.userId +" "+ getTicker() +" "+ getShares() +" "+ getOpenPrice();
    }

    /**
     * BigDecimal.equals is scale-sensitive, so 1.0 and 1.00 shares differ here, while the update
     * helpers use compareTo and treat them as unchanged. hashCode uses the same four fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Position position = (Position) o;
        return
            Objects.equals(ticker, position.ticker) &&
            Objects.equals(shares, position.shares) &&
            Objects.equals(posPnL, position.posPnL) &&
            Objects.equals(openPrice, position.openPrice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ticker, shares, posPnL, openPrice);
    }

    /**
     * Uses this object's ticker for instrument lookups; the incoming ticker, userId, id and
     * blocked are not copied.
     */
    public void update(Position position) {
        if (position == null)
            return;
        // A null incoming share count falls back to the current one, so delta and colour still
        // have a value to work with.
        BigDecimal newShares = position.getShares() != null ? position.getShares() : this.shares;
        // Derived values are computed from the incoming values before the raw fields are
        // overwritten. The helpers take the new values as arguments and do not read the fields.
        updatePositionPnL(position.getOpenPrice(), newShares);
        updatePositionDelta(newShares);
        updatePositionTickerColor(newShares);
        // Each copy below skips null or equal (by compareTo) values and notifies only on a real
        // change.
        updateShares(position.getShares());
        updatePosPnL(position.getPosPnL());
        updateOpenDate(position.getOpenDate());
        updateOpenPrice(position.getOpenPrice());
        updateSumPrice(position.getSumPrice());
        updateSumShares(position.getSumShares());
    }

    private void updateShares(BigDecimal shares) {
        if (shares == null || shares.compareTo(this.shares) == 0) {
            return;
        }
        this.shares = shares;
        notifyPropertyChanged(42);
    }

    private void updatePosPnL(BigDecimal posPnL) {
        if (posPnL == null || posPnL.compareTo(this.posPnL) == 0) {
            return;
        }
        this.posPnL = posPnL;
        notifyPropertyChanged(31);
    }

    private void updateOpenDate(long newOpenDate) {
        if (openDate == newOpenDate)
            return;
        this.openDate = newOpenDate;
        notifyPropertyChanged(26);
    }

    private void updateOpenPrice(BigDecimal openPrice) {
        if (openPrice == null || openPrice.compareTo(this.openPrice) == 0) {
            return;
        }
        this.openPrice = openPrice;
        notifyPropertyChanged(27);
    }

    private void updateSumPrice(BigDecimal sumPrice) {
        if (sumPrice == null ||  sumPrice.compareTo(this.sumPrice) == 0) {
            return;
        }
        this.sumPrice = sumPrice;
        notifyPropertyChanged(44);
    }

    private void updateSumShares(BigDecimal sumShares) {
        if (sumShares == null ||  sumShares.compareTo(this.sumShares) == 0) {
            return;
        }
        this.sumShares = sumShares;
        notifyPropertyChanged(45);
    }

    /**
     * Recomputes PnL in the instrument's currency coefficient, rounded to 2 places HALF_UP, and
     * updates the colour before the value itself.
     */
    private void updatePositionPnL(BigDecimal openPrice, BigDecimal shares) {
        Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(ticker);
        if (instrument == null)
            return;
        BigDecimal currencyCoeff = instrument.calcCurrencyCoeff();
        BigDecimal newPNL;
        if (instrument.getType().equals(Instrument.InstrumentType.Option)) {
            // Options use getTPrice with exact BigDecimal arithmetic: TPrice 12.5, open 10, 2
            // shares, coefficient 1 gives 5.00.
            newPNL = instrument.getTPrice().subtract(openPrice)
                .multiply(shares).multiply(currencyCoeff).setScale(2, RoundingMode.HALF_UP);

        } else {
            // Other instruments go through double arithmetic, so binary rounding can appear before
            // scaling: last 105, open 100, 3 shares, coefficient 1 gives 15.00.
            newPNL = BigDecimal.valueOf((instrument.getLast().doubleValue() - openPrice.doubleValue()) *
                shares.doubleValue())
                .multiply(currencyCoeff).setScale(2, RoundingMode.HALF_UP);
        }
        if (newPNL == null)
            return;
        // Unchanged PnL returns early, so the colour is also left alone.
        if (newPNL.compareTo(positionPnL) == 0)
            return;
        int colorId;
        // A value equal to its absolute value is zero or positive, so a zero PnL shows as
        // ticker_up.
        if (newPNL.abs().compareTo(newPNL) == 0) {
            colorId = R.color.ticker_up;
        } else {
            colorId = R.color.ticker_down;
        }
        if (positionPnlColor != colorId) {
            this.positionPnlColor = colorId;
            notifyPropertyChanged(35);
        }
        this.positionPnL = newPNL;
        notifyPropertyChanged(34);
    }

    /**
     * An option's delta is its own instrument delta. Any other instrument sums its own shares with
     * the exposure of every related option the user holds.
     */
    private void updatePositionDelta(BigDecimal shares) {
        Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(ticker);
        if (instrument == null)
            return;
        BigDecimal newDelta;
        if (instrument.getType().equals(Instrument.InstrumentType.Option)) {
            newDelta = instrument.getDelta().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        } else {
            // The related options come from the repository keyed by name. Only keys that also have
            // a position in PositionRepository add to the sum.
            TreeMap<String, Instrument> options = InstrumentRepository.getInstance().getFilteredOption(ticker);
            Set<String> allOptions = options.descendingMap().keySet();
            BigDecimal delta = shares;
            // Iteration order does not affect the sum; each term is the option delta times held
            // shares with trailing zeros stripped.
            for (String key: allOptions) {
                Position position = PositionRepository.getInstance().getPositions().get(key);
                Instrument instr = options.get(key);
                if (instr != null && position != null) {
                    delta = delta.add(instr.getDelta().multiply(position.getShares().stripTrailingZeros()));
                }
            }
            // With shares 2 and one held option of delta 0.5 and 4 shares, the sum is 4.
            newDelta = delta.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        }
        if (newDelta == null)
            return;
        if (newDelta.compareTo(positionDelta) == 0)
            return;
        this.positionDelta = newDelta;
        notifyPropertyChanged(33);
    }

    /**
     * Zero or positive shares give ticker_up and negative give ticker_down; a notification fires
     * only when the colour flips.
     */
    private void updatePositionTickerColor(BigDecimal shares) {
        int colorId;
        if (shares.abs().compareTo(shares) == 0) {
            colorId = R.color.ticker_up;
        } else {
            colorId = R.color.ticker_down;
        }
        if (positionTickerColor != colorId) {
            this.positionTickerColor = colorId;
            notifyPropertyChanged(36);
        }
    }

}
