/*
 * Holds the settings of one option market-making bot as a mutable bean. Fields without @JsonIgnore
 * (curve settings, ticker, share counts, IV, sensibility, shift, order price mode, curve flag,
 * record id) are what Jackson reads and writes. The exchange, instruments, prices and index are
 * excluded from JSON and are set at runtime through their setters. Java serialization writes
 * everything except the transient index, which the constructor and readObject both reset to an
 * empty Optional. Equality and hashing use only recordId and ticker, and the return-prefixed
 * methods fall outside Jackson's default get/is getter detection, so they are not serialized.
 */
package ru.valdenex.tradeae.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.time.Instant;
import java.util.Optional;

public class BotOptionMMSettings implements Serializable, BotSettings {
  private static final long serialVersionUID = 1L;

  private CurveSettings curveSettings;

  @JsonIgnore
  private Exchange exchange;
  @JsonIgnore
  private Instrument instrument;
  @JsonIgnore
  private Instrument instrumentBasic;
  
  @JsonIgnore
  private BigDecimal price = BigDecimal.ZERO;
  @JsonIgnore
  private BigDecimal calcPrice = BigDecimal.ZERO;
  
  /**
   * Transient because Optional does not implement Serializable, so it has to be restored after
   * deserialization, which readObject does.
   */
  @JsonIgnore
  private transient Optional<Instrument> index;
  
  private String ticker = "";
  
  private BigDecimal totalShares = BigDecimal.ONE;
  private BigDecimal basketSize = BigDecimal.ONE;
  private BigDecimal valueIV = BigDecimal.valueOf(50);
  private BigDecimal sensibility = BigDecimal.valueOf(10);
  private BigDecimal shift = BigDecimal.ZERO;
  private BigDecimal completedShares = BigDecimal.ZERO;

  private BotPriceType orderPrice = BotPriceType.LAST;
  
  private boolean useCurve = true;

  private int recordId;
  
  public BotOptionMMSettings() {
    index = Optional.empty();
  }
  
  /**
   * defaultReadObject fills the non-transient fields; without the next line the transient index
   * would be left null, so it is reset to Optional.empty() to match a freshly constructed object.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    index = Optional.empty();
  }
  
  public CurveSettings getCurveSettings() {
    return curveSettings;
  }

  public void setCurveSettings(CurveSettings value) {
    curveSettings = value;
  }
  
  public boolean isUseCurve() {
    return useCurve;
  }

  public void setUseCurve(boolean useCurve) {
    this.useCurve = useCurve;
  }
  
  public BigDecimal getTotalShares() {
    return totalShares;
  }

  public void setTotalShares(BigDecimal totalShares) {
    this.totalShares = totalShares;
  }
  
  public BigDecimal getBasketSize() {
    return basketSize;
  }

  public void setBasketSize(BigDecimal basketSize) {
    this.basketSize = basketSize;
  }
  
  public BigDecimal getValueIV() {
    return valueIV;
  }

  public void setValueIV(BigDecimal valueIV) {
    this.valueIV = valueIV;
  }
  
  public BigDecimal getSensibility() {
    return sensibility;
  }

  public void setSensibility(BigDecimal sensibility) {
    this.sensibility = sensibility;
  }
  
  public BigDecimal getShift() {
    return shift;
  }

  public void setShift(BigDecimal shift) {
    this.shift = shift;
  }
  
  public String getTicker() {
    return ticker;
  }

  public void setTicker(String ticker) {
    this.ticker = ticker;
  }
  
  public Instrument getInstrument() {
    return instrument;
  }

  public void setInstrument(Instrument instrument) {
    this.instrument = instrument;
  }
  
  public Instrument getInstrumentBasic() {
    return instrumentBasic;
  }

  public void setInstrumentBasic(Instrument instrumentBasic) {
    this.instrumentBasic = instrumentBasic;
  }
  
  public BigDecimal getPrice() {
    return price;
  }

  public void setPrice(BigDecimal price) {
    this.price = price;
  }
  
  public BigDecimal getCalcPrice() {
    return calcPrice;
  }

  public void setCalcPrice(BigDecimal calcPrice) {
    this.calcPrice = calcPrice;
  }
  
  public Optional<Instrument> getIndex() {
    return index;
  }

  public void setIndex(Optional<Instrument> index) {
    this.index = index;
  }
  
  public Exchange getExchange() {
    return exchange;
  }

  public void setExchange(Exchange exchange) {
    this.exchange = exchange;
  }
  
  public int getRecordId() {
    return recordId;
  }

  public void setRecordId(int recordId) {
    this.recordId = recordId;
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Mixes the same two fields that equals compares, so equal objects hash alike; for example,
    // recordId 0 with a null ticker gives 31 * (31 * 1 + 0) + 0 = 961.
    result = prime * result + recordId;
    result = prime * result + ((ticker == null) ? 0 : ticker.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    
    BotOptionMMSettings other = (BotOptionMMSettings) obj;
    if (recordId != other.recordId)
      return false;
    if (ticker == null) {
      if (other.ticker != null)
        return false;
    } else if (!ticker.equals(other.ticker))
      return false;
    return true;
  }

  public BigDecimal getCompletedShares() {
    return completedShares;
  }

  public void setCompletedShares(BigDecimal value) {
    completedShares = value;
  }
  
  /**
   * Shares still to fill: totalShares 10 and completedShares 3 give 7. The result is not clamped,
   * so it goes negative once completed exceeds total.
   */
  public BigDecimal returnRestShares() {
    return totalShares.subtract(completedShares);
  }
  
  public BigDecimal returnOpenShares() {
    return completedShares;
  }

  public BotPriceType getOrderPrice() {
    return orderPrice;
  }

  public void setOrderPrice(BotPriceType orderPrice) {
    this.orderPrice = orderPrice;
  }
  
  /**
   * Falls back to the current instant when no instrument is set; otherwise it returns the
   * instrument's expiration unchanged.
   */
  public Instant returnExpDate() {
    if (instrument == null) 
      return Instant.now();
    else
      return instrument.getExpDate();
  }
}
