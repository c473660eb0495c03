package ru.valdenex.tradeae.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.util.ArrayList;
import java.util.stream.Collectors;

import ru.valdenex.tradeae.usecase.TradingOptionCalculator;

/**
 * Настройки для бота
 *
 */
public class BotComboSettings implements Serializable, BotSettings {
	
	private static final long serialVersionUID = 3664349204205189986L;
	
	// Финальная цена
	private BigDecimal finalTarget = BigDecimal.ZERO;
	
	// Количество лотов
	private int lotCount = 1;
	
	// Отступ
	private int indent = 0;

	private ArrayList<BotComboSettingsItem> settings = new ArrayList<BotComboSettingsItem>();
	
	// Пороговое значение
	private int sensibility = 0;
	
	// Количество исполненных лотов
	private int lotExecuted = 0;

	// Вычисленная целевая цена для исполнения
	private BigDecimal lotExcutedTarget = BigDecimal.ZERO;

	/**
	 * Fills tprice, target and pprice on every item. The second pass reads bid and ask of all
	 * items, so every item's instrument should be set before calling.
	 */
	public static void calcTarget(BotComboSettings cs, TradingOptionCalculator algo) {
		// Для опционов рассчитывает реальную стоимость, для прогнозных цен
		cs.getSettings().forEach(cis -> {
			// Items without a master get a theoretical price of zero.
			if(cis.getMaster() != null) { // С мастером
				cis.setTprice(
					BigDecimal.valueOf(
						algo.calculate(
							cis.getInstrument().getExpDate(),
							Instant.now(),
							cis.getMaster().getLast(),
							cis.getInstrument().getStrike(),
							cis.getInstrument().getInterestRate(),
							cis.getInstrument().getIvVolatility().movePointLeft(2),
							cis.getInstrument().isIsPut() ? InstrumentType.OPTION_PUT : InstrumentType.OPTION_CALL,	
							cis.getShares()
						).getTPrice().doubleValue()
					)
					.setScale(
						cis.getInstrument().getPriceStep().stripTrailingZeros().scale(),
						RoundingMode.HALF_UP
					)
				);
			} else {
				cis.setTprice(BigDecimal.ZERO);
			}
			
			// An item with no instrument or no price step keeps its tprice, but its target and
			// pprice are not touched.
			if(cis.getInstrument() == null || cis.getInstrument().getPriceStep() == null) {
				return;
			}
			
			// Target is the whole combo's sum of bid times shares for a long item, or ask times
			// shares otherwise. It is the same total for every item of one direction and is summed
			// in double.
			if(cis.getShares().compareTo(BigDecimal.ZERO) > 0) { // лонг, продаем по бид
				cis.setTarget(
					BigDecimal.valueOf(
						cs.getSettings().stream().collect(
							Collectors.summingDouble(
								si -> {
									return si.getBid().multiply(si.getShares()).doubleValue();
								}
							)
						)
					)
					.setScale(
						cis.getInstrument().getPriceStep().stripTrailingZeros().scale(),
						RoundingMode.HALF_UP
					)
				);
			} else { // шорт, покупаем по аск
				cis.setTarget(
					BigDecimal.valueOf(
						cs.getSettings().stream().collect(
							Collectors.summingDouble(
								si -> {
									return si.getAsk().multiply(si.getShares()).doubleValue();
								}
							)
						)
					)
					.setScale(
						cis.getInstrument().getPriceStep().stripTrailingZeros().scale(),
						RoundingMode.HALF_UP
					)
				);
			}
		});
		
		// Пороговые цены каждого инструмента по остальным инструментам комбинации
		cs.getSettings().forEach(cis -> {
			// The rounding scale comes from the price step, so items lacking one are skipped.
			if(cis.getInstrument() == null || cis.getInstrument().getPriceStep() == null) {
				return;
			}
			
			// Items sharing this ticker are excluded too. Shorts are valued at bid and longs at
			// ask.
			double otherLegsValue = cs.getSettings().stream().filter(si -> !si.getTicker().equals(cis.getTicker())).collect(
				Collectors.summingDouble(
					si -> {
						if(si.getShares().compareTo(BigDecimal.ZERO) < 0) { // шорт, по бид
							return si.getBid().multiply(si.getShares()).doubleValue();
						} else {
							return si.getAsk().multiply(si.getShares()).doubleValue();
						}
					}
				)
			);
			
			cis.setPprice(
				BigDecimal.valueOf((cs.getFinalTarget().doubleValue() - otherLegsValue) / cis.getShares().doubleValue())
				.setScale(
					cis.getInstrument().getPriceStep().stripTrailingZeros().scale(),
					RoundingMode.HALF_UP
				)
			);
		});
	}
	
	/**
	 * @return the finalTarget
	 */
	public BigDecimal getFinalTarget() {
		return finalTarget;
	}

	/**
	 * @param finalTarget the finalTarget to set
	 */
	public void setFinalTarget(BigDecimal finalTarget) {
		this.finalTarget = finalTarget;
	}

	/**
	 * @return the settings
	 */
	public ArrayList<BotComboSettingsItem> getSettings() {
		return settings;
	}

	/**
	 * @param settings the settings to set
	 */
	public void setSettings(ArrayList<BotComboSettingsItem> settings) {
		this.settings = settings;
	}

	/**
	 * @return the lotCount
	 */
	public int getLotCount() {
		return lotCount;
	}

	/**
	 * @param lotCount the lotCount to set
	 */
	public void setLotCount(int lotCount) {
		this.lotCount = lotCount;
	}

	/**
	 * @return the indent
	 */
	public int getIndent() {
		return indent;
	}

	/**
	 * @param indent the indent to set
	 */
	public void setIndent(int indent) {
		this.indent = indent;
	}

	/**
	 * @return the sensibility
	 */
	public int getSensibility() {
		return sensibility;
	}

	/**
	 * @param sensibility the sensibility to set
	 */
	public void setSensibility(int sensibility) {
		this.sensibility = sensibility;
	}

	/**
	 * @return the lotExecuted
	 */
	public int getLotExecuted() {
		return lotExecuted;
	}

	/**
	 * @param lotExecuted the lotExecuted to set
	 */
	public void setLotExecuted(int lotExecuted) {
		this.lotExecuted = lotExecuted;
	}

	/**
	 * @return the lotExcutedTarget
	 */
	public BigDecimal getLotExcutedTarget() {
		return lotExcutedTarget;
	}

	/**
	 * @param lotExcutedTarget the lotExcutedTarget to set
	 */
	public void setLotExcutedTarget(BigDecimal lotExcutedTarget) {
		this.lotExcutedTarget = lotExcutedTarget;
	}

}
