/*
 * Persisted order record that also drives data-bound views. Columns hold identifiers, timing,
 * amounts, status and type, while @Transient fields such as ticker, account and completed carry
 * display-only data that is not stored. The volume, shares, price and status setters notify
 * bindings; the other setters only assign. update copies a fresh snapshot's fields onto an
 * existing instance, and getInstance returns a shared instance held in a nested class.
 */
package ru.valdenex.tradeae.model;

import androidx.databinding.Bindable;

import java.math.BigDecimal;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import ru.valdenex.tradeae.BR;

@Entity
@Table(name = "ORDERS")
public class Order extends Model {

	private static final long serialVersionUID = 8549022107833526647L;

	@Column
	@Id
	private long id;
	@Column	
	private String extid = "";
	@Column
	private long time;
	/**
	 * Stored as decimals with six fractional digits; volume, shares and price stay null until set,
	 * unlike the transient completed, which starts at zero.
	 */
	@Column(columnDefinition = "DECIMAL(18,6)", precision = 12, scale = 6)
	private BigDecimal volume;
	@Column(columnDefinition = "DECIMAL(18,6)", precision = 12, scale = 6)
	private BigDecimal shares;
	@Column(columnDefinition = "DECIMAL(18,6)", precision = 12, scale = 6)
	private BigDecimal price;
	@Column
	private OrderStatus status = OrderStatus.SENDING;
	@Column
	private int user;
	@Column
	private long bot;
	@Column
	private int instrument;
	@Column
	private long credit = 0;
	@Column
	private OrderType type = OrderType.NORMAL;
	
	/**
	 * Persistence skips transient fields, so after loading an order from the table they hold only
	 * their initial values until the caller fills them.
	 */
	@Transient
	private String ticker;
	@Transient
	private String extStatus = "";
	@Transient
	private boolean sticked = false;
	@Transient
	private int indent = 0;
	@Transient
	private String account = "";
	@Transient
	private BigDecimal completed = BigDecimal.ZERO;

	/**
	 * INSTANCE is built when getInstance first touches this class; the field is not final, so
	 * getInstance returns whatever it refers to at that moment.
	 */
	private static class OrderHelper {
	    public static Order INSTANCE = new Order();
	}
	
	public static Order getInstance() {
	    return OrderHelper.INSTANCE;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
	
	@Bindable
	public BigDecimal getVolume() {
		return volume;
	}
	@Bindable
	public void setVolume(BigDecimal volume) {
		this.volume = volume;
		notifyPropertyChanged(BR.volume);
	}
	@Bindable
	public BigDecimal getShares() {
		return shares;
	}
	@Bindable
	public void setShares(BigDecimal shares) {
		this.shares = shares;
		notifyPropertyChanged(BR.shares);
	}
	@Bindable
	public BigDecimal getPrice() {
		return price;
	}
	@Bindable
	public void setPrice(BigDecimal price) {
		this.price = price;
		notifyPropertyChanged(BR.price);
	}
	
	@Bindable
	public OrderStatus getStatus() {
		return status;
	}
	@Bindable
	public void setStatus(OrderStatus status) {
		this.status = status;
		notifyPropertyChanged(BR.status);
	}

	public int getUser() {
		return user;
	}

	public void setUser(int user) {
		this.user = user;
	}

	public int getInstrument() {
		return instrument;
	}

	public void setInstrument(int instrument) {
		this.instrument = instrument;
	}

	public long getCredit() {
		return credit;
	}

	public void setCredit(long credit) {
		this.credit = credit;
	}

	public String getExtid() {
		return extid;
	}

	public void setExtid(String extid) {
		this.extid = extid;
	}
	
	public String getExtStatus() {
		return extStatus;
	}

	public void setExtStatus(String extStatus) {
		this.extStatus = extStatus;
	}
	
	public long getBot() {
		return bot;
	}

	public void setBot(long bot) {
		this.bot = bot;
	}

	public boolean isSticked() {
		return sticked;
	}

	public void setSticked(boolean sticked) {
		this.sticked = sticked;
	}

	public int getIndent() {
		return indent;
	}

	public void setIndent(int indent) {
		this.indent = indent;
	}
	
	public OrderType getType() {
		return type;
	}

	public void setType(OrderType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "Order [id=" + id + ", extid=" + extid + ", shares=" + shares + ", volume=" + volume + ", price="
				+ price + ", status=" + status + "]";
	}

	public BigDecimal getCompleted() {
		return completed;
	}

	public void setCompleted(BigDecimal completed) {
		this.completed = completed;
	}

	public String getTicker() {
		return ticker;
	}

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	/**
	 * A null passed to setAccount is reported as an empty string, so callers need no null check.
	 */
	public String getAccount() {
		return account == null ? "" : account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	/**
	 * Copies only status, shares, price, volume and time from the given order; id, owner fields
	 * and transient fields stay as they are. The first four go through notifying setters so bound
	 * views refresh, while time changes silently. A null argument throws NullPointerException.
	 */
	public void update(Order order) {
		setStatus(order.getStatus());
		setShares(order.getShares());
		setPrice(order.getPrice());
		setVolume(order.getVolume());
		setTime(order.getTime());
	}

	/**
	 * Compares every field, transient ones included, and hashCode uses the same set, so two orders
	 * with the same id differ once their status or indent differs; BigDecimal fields also compare
	 * by scale, so 1.5 and 1.50 are unequal.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		Order order = (Order) o;
		return id == order.id &&
				time == order.time &&
				user == order.user &&
				bot == order.bot &&
				instrument == order.instrument &&
				credit == order.credit &&
				sticked == order.sticked &&
				indent == order.indent &&
				Objects.equals(extid, order.extid) &&
				Objects.equals(volume, order.volume) &&
				Objects.equals(shares, order.shares) &&
				Objects.equals(price, order.price) &&
				status == order.status &&
				type == order.type &&
				Objects.equals(ticker, order.ticker) &&
				Objects.equals(extStatus, order.extStatus) &&
				Objects.equals(account, order.account) &&
				Objects.equals(completed, order.completed);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(id, extid, time, volume, shares, price, status, user, bot, instrument, credit, type, ticker, extStatus, sticked, indent, account, completed);
	}
}
