package ru.valdenex.tradeae.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;

/**
 * Настройки для бота
 *
 */
public class BotBFOSettings implements Serializable, BotSettings {
	
	/**
	 * Changing this value makes previously serialized settings unreadable.
	 */
	private static final long serialVersionUID = 410314048950811908L;
	
	/**
	 * Опционы
	 */
	private CurveSettings curveSettings;
	
	
	// ****** Future Delta Hedger
		
	// Минимальное дельта для возврата в назад (BUY + SELL)
	private BigDecimal minDelta = BigDecimal.valueOf(-5);
	
	// Максимальное дельта для возврата в назад (BUY + SELL)
	private BigDecimal maxDelta = BigDecimal.valueOf(5);

	// Минимальная покупка или продажа инструмента (pr)
	private BigDecimal minShares = BigDecimal.valueOf(5);

	// Максимальное покупка или продажа инструмента (pr)
	private BigDecimal maxShares = BigDecimal.valueOf(50);
	
	// Таймаут для удержания заявки
	private BigDecimal orderTimeout = BigDecimal.valueOf(3);
	
	// Лимитная цена
	private BotPriceType orderPrice = BotPriceType.SPREAD;
	
	// Количество заявок в одном уровенем лимитки
	private BigDecimal orderCount = BigDecimal.ZERO;
	
	// Дельта последней реализации
	private BigDecimal deltaLast = BigDecimal.valueOf(25);
	
	// Отступ от дельты
	private BigDecimal indent = BigDecimal.valueOf(30);
	
	// Опционы
	
	// Отступ от страйка
	private BigDecimal indentStrike = BigDecimal.valueOf(10);
	
	
	// Настройки для инструментов (опционы)
	private ArrayList<CurveSettings> curvesSettings = new ArrayList<CurveSettings>();
	
	
	// Хедж бота инструмента в дельтах
	private BigDecimal deltaCurrent = BigDecimal.ZERO;
	
	
	// Параметры для расчета страйка
	
	// Количество лотов опциона
	private BigDecimal optionShares = BigDecimal.ONE;
	
	// Предлагаемая стоимость опциона
	private BigDecimal optionPo = BigDecimal.ZERO;
	
	// Предлагаемая волатильность
	private BigDecimal optionIV = BigDecimal.valueOf(50);
	
	// Страйк Опцион
	private BigDecimal optionStrike = BigDecimal.valueOf(10000);
	
	// Время для экпирации
	private Instant optionExpiration = Instant.now().plusSeconds(24 * 60 * 60l);

	// Тип опциона, пут или колл
	private boolean optionPut = false;
	
	// Режим страйка
	// фиксированный - фикисрированное вначале значение страйка
	// ступенчатый - только, если актуальное значение за пределами индекса
	private boolean optionFixedStrike = true;

	// Время для экспирации инструмента
	private boolean optionExpirationTime = false;
	
	// Время для экспирации, через дни
	private int optionExpirationDays = 10;

	// Время для экспирации, через часы
	private int optionExpirationHours = 0;
	
	/**
	 * expDate and expTime are left out of Jackson JSON. After loading from JSON they hold the date
	 * and time the object was created, not saved values.
	 */
	@JsonIgnore
	private LocalDate expDate = LocalDate.now();
	@JsonIgnore
	private LocalTime expTime = LocalTime.now();
	
	/**
	 * Defaults are -5 and 5 for delta, and 5 and 50 for shares. The setters accept any value,
	 * including null, and do not keep min below max.
	 */
	public BigDecimal getMinDelta() {
		return minDelta;
	}

	public void setMinDelta(BigDecimal minDelta) {
		this.minDelta = minDelta;
	}

	public BigDecimal getMaxDelta() {
		return maxDelta;
	}

	public void setMaxDelta(BigDecimal maxDelta) {
		this.maxDelta = maxDelta;
	}

	public BigDecimal getMinShares() {
		return minShares;
	}

	public void setMinShares(BigDecimal minShares) {
		this.minShares = minShares;
	}

	public BigDecimal getMaxShares() {
		return maxShares;
	}

	public void setMaxShares(BigDecimal maxShares) {
		this.maxShares = maxShares;
	}

	/**
	 * This is null until set, unlike the list of curve settings, which starts empty.
	 */
	public CurveSettings getCurveSettings() {
		return curveSettings;
	}

	public void setCurveSettings(CurveSettings curveSettings) {
		this.curveSettings = curveSettings;
	}

	/**
	 * @return the orderTimeout
	 */
	public BigDecimal getOrderTimeout() {
		return orderTimeout;
	}

	/**
	 * @param orderTimeout the orderTimeout to set
	 */
	public void setOrderTimeout(BigDecimal orderTimeout) {
		this.orderTimeout = orderTimeout;
	}

	/**
	 * @return the orderPrice
	 */
	public BotPriceType getOrderPrice() {
		return orderPrice;
	}

	/**
	 * @param orderPrice the orderPrice to set
	 */
	public void setOrderPrice(BotPriceType orderPrice) {
		this.orderPrice = orderPrice;
	}

	/**
	 * @return the orderCount
	 */
	public BigDecimal getOrderCount() {
		// Defaults to zero.
		return orderCount;
	}

	/**
	 * @param orderCount the orderCount to set
	 */
	public void setOrderCount(BigDecimal orderCount) {
		this.orderCount = orderCount;
	}
	
	public BigDecimal getDeltaLast() {
		return deltaLast;
	}

	public void setDeltaLast(BigDecimal deltaLast) {
		this.deltaLast = deltaLast;
	}
	
	public BigDecimal getIndent() {
		return indent;
	}

	public void setIndent(BigDecimal indent) {
		this.indent = indent;
	}

	public BigDecimal getDeltaCurrent() {
		return deltaCurrent;
	}

	public void setDeltaCurrent(BigDecimal deltaCurrent) {
		this.deltaCurrent = deltaCurrent;
	}

	/**
	 * @return the curvesSettings
	 */
	public ArrayList<CurveSettings> getCurvesSettings() {
		// The live list is returned, so changes made through it change these settings directly.
		return curvesSettings;
	}

	/**
	 * @param curvesSetting the curvesSettings to set
	 */
	public void setCurvesSettings(ArrayList<CurveSettings> curvesSetting) {
		// The given list is stored as is, not copied.
		this.curvesSettings = curvesSetting;
	}

	/**
	 * @return the optionShares
	 */
	public BigDecimal getOptionShares() {
		// Defaults to one lot.
		return optionShares;
	}

	/**
	 * @param optionShares the optionShares to set
	 */
	public void setOptionShares(BigDecimal optionShares) {
		this.optionShares = optionShares;
	}

	/**
	 * @return the optionPo
	 */
	public BigDecimal getOptionPo() {
		return optionPo;
	}

	/**
	 * @param optionPo the optionPo to set
	 */
	public void setOptionPo(BigDecimal optionPo) {
		this.optionPo = optionPo;
	}

	/**
	 * @return the optionIV
	 */
	public BigDecimal getOptionIV() {
		// Defaults are 50 for IV, 10000 for strike and zero for the proposed price.
		return optionIV;
	}

	/**
	 * @param optionIV the optionIV to set
	 */
	public void setOptionIV(BigDecimal optionIV) {
		this.optionIV = optionIV;
	}

	/**
	 * @return the optionStrike
	 */
	public BigDecimal getOptionStrike() {
		return optionStrike;
	}

	/**
	 * @param optionStrike the optionStrike to set
	 */
	public void setOptionStrike(BigDecimal optionStrike) {
		this.optionStrike = optionStrike;
	}

	/**
	 * @return the optionExpiration
	 */
	public Instant getOptionExpiration() {
		// The default is 86,400 seconds (24 * 60 * 60) after construction, so instances made at
		// different moments carry different defaults.
		return optionExpiration;
	}

	/**
	 * @param optionExpiration the optionExpiration to set
	 */
	public void setOptionExpiration(Instant optionExpiration) {
		this.optionExpiration = optionExpiration;
	}

	/**
	 * @return the optionPut
	 */
	public boolean isOptionPut() {
		return optionPut;
	}

	/**
	 * @param optionPut the optionPut to set
	 */
	public void setOptionPut(boolean optionPut) {
		this.optionPut = optionPut;
	}

	/**
	 * @return the optionFixedStrike
	 */
	public boolean isOptionFixedStrike() {
		return optionFixedStrike;
	}

	/**
	 * @param optionFixedStrike the optionFixedStrike to set
	 */
	public void setOptionFixedStrike(boolean optionFixedStrike) {
		this.optionFixedStrike = optionFixedStrike;
	}

	/**
	 * @return the optionExpirationTime
	 */
	public boolean isOptionExpirationTime() {
		return optionExpirationTime;
	}

	/**
	 * @param optionExpirationTime the optionExpirationTime to set
	 */
	public void setOptionExpirationTime(boolean optionExpirationTime) {
		this.optionExpirationTime = optionExpirationTime;
	}

	/**
	 * @return the optionExpirationDays
	 */
	public int getOptionExpirationDays() {
		// Defaults are 10 days and 0 hours. Any int is accepted, including negatives.
		return optionExpirationDays;
	}

	/**
	 * @param optionExpirationDays the optionExpirationDays to set
	 */
	public void setOptionExpirationDays(int optionExpirationDays) {
		this.optionExpirationDays = optionExpirationDays;
	}

	/**
	 * @return the optionExpirationHours
	 */
	public int getOptionExpirationHours() {
		return optionExpirationHours;
	}

	/**
	 * @param optionExpirationHours the optionExpirationHours to set
	 */
	public void setOptionExpirationHours(int optionExpirationHours) {
		this.optionExpirationHours = optionExpirationHours;
	}

	/**
	 * @return the expDate
	 */
	public LocalDate getExpDate() {
		return expDate;
	}

	/**
	 * @param expDate the expDate to set
	 */
	public void setExpDate(LocalDate expDate) {
		this.expDate = expDate;
	}

	/**
	 * @return the expTime
	 */
	public LocalTime getExpTime() {
		return expTime;
	}

	/**
	 * @param expTime the expTime to set
	 */
	public void setExpTime(LocalTime expTime) {
		this.expTime = expTime;
	}

	/**
	 * @return the indentStrike
	 */
	public BigDecimal getIndentStrike() {
		// Defaults to 10, and indent to 30.
		return indentStrike;
	}

	/**
	 * @param indentStrike the indentStrike to set
	 */
	public void setIndentStrike(BigDecimal indentStrike) {
		this.indentStrike = indentStrike;
	}

}
