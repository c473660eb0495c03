package ru.valdenex.tradeae.model;

import java.time.Instant;

public class Bot extends Model implements Comparable<Bot>, FeedEvent {

	private static final long serialVersionUID = 50397815654888338L;
	
	private int id;
	
	private int user = 0;
	
	private BotStatus status = BotStatus.IDLE;
	
	private int instrument;
	
	private String instrumentTicker;
	
	private BotType bottype = BotType.DELTA_HEDGER;
	
	private String name = "";
	
	private String settings = "";
	
	// Время следущего срабатывание
	// либо время срабатывания предыдущего
	private long time = 0;
	
	// Бот стоит на расписании
	private String schedule = "";
	
	// Перезапустить бота
	private boolean restart = false;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUser() {
		return user;
	}

	public void setUser(int user) {
		this.user = user;
	}
	
	/**
	 * Every caller gets the same Bot, created on first use through the holder class, so changes
	 * through it are seen by all.
	 */
	public static Bot getInstance() {
		return BotHelper.INSTANCE;
	}
	
	
	private static class BotHelper {

		public static Bot INSTANCE = new Bot();
	}

	/**
	 * @return the status
	 */
	public BotStatus getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(BotStatus status) {
		this.status = status;
	}

	/**
	 * @return the instrument
	 */
	public int getInstrument() {
		return instrument;
	}

	/**
	 * @param instrument the instrument to set
	 */
	public void setInstrument(int instrument) {
		this.instrument = instrument;
	}

	/**
	 * @return the bottype
	 */
	public BotType getBottype() {
		return bottype;
	}

	/**
	 * @param bottype the bottype to set
	 */
	public void setBottype(BotType bottype) {
		this.bottype = bottype;
	}

	/**
	 * @return the settings
	 */
	public String getSettings() {
		return settings;
	}

	/**
	 * @param settings the settings to set
	 */
	public void setSettings(String settings) {
		this.settings = settings;
	}

	@Override
	public int compareTo(Bot o) {
		// Orders by descending id: a bot with a larger id sorts before one with a smaller id, and
		// equal ids compare as 0.
		return o.getId() == id ? 0 : o.getId() > id ? 1 : -1;  
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the time
	 */
	public long getTime() {
		return time;
	}
	
	public Instant getDateTime() {
		// Time is divided by 1000 and rounded before being read as milliseconds, so it is taken to
		// be microseconds, e.g. 1,500,400 becomes 1500 ms.
		return Instant.ofEpochMilli(Math.round(time / 1000.0));
	}

	/**
	 * @param time the time to set
	 */
	public void setTime(long time) {
		this.time = time;
	}

	/**
	 * @return the schedule
	 */
	public String getSchedule() {
		return schedule;
	}

	/**
	 * @param schedule the schedule to set
	 */
	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}

	/**
	 * @return the instrumentTicker
	 */
	public String getInstrumentTicker() {
		return instrumentTicker;
	}

	/**
	 * @param instrumentTicker the instrumentTicker to set
	 */
	public void setInstrumentTicker(String instrumentTicker) {
		this.instrumentTicker = instrumentTicker;
	}

	/**
	 * @return the restart
	 */
	public boolean isRestart() {
		return restart;
	}

	/**
	 * @param restart the restart to set
	 */
	public void setRestart(boolean restart) {
		this.restart = restart;
	}

	public boolean isSchedule() {
		// A schedule counts as set only if something remains after removing every "[]". So "" and
		// "[][]" are not schedules, while "[x]" is. A null schedule throws NullPointerException.
		return !schedule.replace("[]", "").isEmpty();
	}

}
