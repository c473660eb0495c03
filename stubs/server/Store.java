// Server stand-in (not the real back-end): the in-memory state behind server.Main, seeded from
// seed.json, and the rules that change it: orders matched against the best level of the book, the
// fills' effect on positions and balances, cancels, settings, bots, minute bars and a slow,
// deterministic move of the futures prices. Every change leaves as MatchingEvent frames through
// the two sinks (the feed socket and the instruments socket). Callers hold the Store's lock.
package server;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.StreamWriteFeature;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Consumer;

final class Store {
	static final ObjectMapper JSON = JsonMapper.builder()
			.enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
			.enable(StreamWriteFeature.WRITE_BIGDECIMAL_AS_PLAIN).build();
	/** The bar sizes the chart offers, in seconds. */
	private static final int[] BAR_SECONDS = {60, 300, 900, 3600, 10800};
	private static final int HISTORY_MINUTES = 1440;
	/** Levels a side of each book. */
	private static final int BOOK_LEVELS = 5;
	private static final Set<String> BOT_TYPES = Set.of("DELTA_HEDGER", "OPTION_MM", "PRICER", "LIMIT",
			"DELTA_HEDGER_PLUS", "DELTA_REHEDGER", "SFO", "BFO", "STAIRS", "COMBO", "CUSTOM", "TREND");
	private static final DateTimeFormatter EXP_DATE =
			DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC);
	private static final DateTimeFormatter EXP_CODE =
			DateTimeFormatter.ofPattern("ddMMMyy", Locale.ENGLISH).withZone(ZoneOffset.UTC);
	private static final Instant NO_EXPIRY = Instant.parse("2036-01-01T00:00:00Z");
	private static final ObjectNode ORDER = JSON.createObjectNode().put("id", 0L).put("extid", "").put("time", 0L)
			.put("volume", 0).put("shares", 0).put("price", 0).put("status", "PENDING").put("user", 0).put("bot", 0L)
			.put("instrument", 0).put("credit", 0L).put("type", "NORMAL").put("ticker", "").put("extStatus", "")
			.put("account", "").put("completed", 0);

	private final Consumer<List<ObjectNode>> feed, market;
	private final Random random;
	private final String credential;
	private final Map<String, ObjectNode> instruments = new LinkedHashMap<>();
	/** Maker and taker fee in percent, by ticker. */
	private final Map<String, BigDecimal[]> fees = new HashMap<>();
	/** The tickers the seed marks "spec": false: their fund has no specification link. */
	private final Set<String> withoutSpec = new HashSet<>();
	private final Map<String, TreeMap<BigDecimal, BigDecimal>> asks = new HashMap<>(), bids = new HashMap<>();
	/** Minute bars by ticker: minute start in epoch seconds to open, high, low, close, volume. The last one is forming. */
	private final Map<String, TreeMap<Long, BigDecimal[]>> bars = new LinkedHashMap<>();
	private final Map<Integer, ObjectNode> users = new LinkedHashMap<>();
	private final Map<Long, ObjectNode> orders = new LinkedHashMap<>();
	private final List<ObjectNode> trades = new ArrayList<>(), messages = new ArrayList<>(), botEvents = new ArrayList<>();
	private final Map<Integer, ObjectNode> bots = new TreeMap<>();
	private final Map<Integer, ObjectNode> currencies = new TreeMap<>();
	/** The ticker whose last price is a currency's rate. */
	private final Map<Integer, String> currencyTickers = new HashMap<>();
	private final JsonNode wallets;
	private long ids;

	Store(JsonNode seed, Consumer<List<ObjectNode>> feed, Consumer<List<ObjectNode>> market) {
		this.feed = feed;
		this.market = market;
		random = new Random(seed.path("randomSeed").asLong());
		credential = seed.path("credential").asText();
		long minute = Instant.now().getEpochSecond() / 60 * 60;
		for (JsonNode s : seed.path("instruments")) {
			String ticker = s.path("ticker").asText();
			BigDecimal last = dec(s, "last"), step = dec(s, "priceStep"), gap = gap(last, step);
			instrument(s, s.path("id").asInt(), ticker, s.path("type").asText(), "", last, dec(s, "prevSettlPrice"));
			book(ticker, last.subtract(gap), last.add(gap), gap);
			history(ticker, last, step, minute);
		}
		for (JsonNode s : seed.path("options")) options(s);
		for (JsonNode c : seed.path("currencies")) {
			currencies.put(c.path("id").asInt(), JSON.createObjectNode().put("id", c.path("id").asInt()).put("rate", dec(c, "rate")));
			if (c.has("ticker")) currencyTickers.put(c.path("id").asInt(), c.path("ticker").asText());
		}
		for (JsonNode u : seed.path("users")) users.put(u.path("id").asInt(), u.deepCopy());
		for (JsonNode o : seed.path("orders")) orders.put(o.path("id").asLong(), ORDER.deepCopy().setAll((ObjectNode) o.deepCopy()));
		for (JsonNode t : seed.path("trades")) trades.add(t.deepCopy());
		for (JsonNode m : seed.path("messages")) messages.add(m.deepCopy());
		for (JsonNode b : seed.path("bots")) bots.put(b.path("id").asInt(), b.deepCopy());
		for (JsonNode e : seed.path("botEvents")) {
			ObjectNode event = e.deepCopy();
			ObjectNode bot = bots.get(e.path("botid").asInt());
			botEvents.add(event.put("settings", bot != null ? bot.path("settings").asText() : ""));
		}
		wallets = seed.path("wallets");
		for (String list : new String[]{"orders", "trades", "messages", "bots", "botEvents"})
			for (JsonNode n : seed.path(list)) ids = Math.max(ids, n.path("id").asLong());
		for (JsonNode u : seed.path("users"))
			for (JsonNode p : u.path("positions")) ids = Math.max(ids, p.path("id").asLong());
		ids++;
		for (ObjectNode user : users.values()) balances(user, BigDecimal.ZERO, BigDecimal.ZERO);
	}

	// ---------------------------------------------------------------- reads

	boolean authorized(String header) {
		return credential.equals(header);
	}

	/** The user without the password, with the bots; null when the login or the password is wrong. */
	ObjectNode login(String login, String password) {
		for (ObjectNode user : users.values())
			if (user.path("login").asText().equals(login) && user.path("password").asText().equals(password))
				return userJson(user, true);
		return null;
	}

	ObjectNode user(int id) {
		return userJson(findUser(id), true);
	}

	ArrayNode instruments() {
		ArrayNode out = JSON.createArrayNode();
		instruments.forEach((ticker, i) -> out.add(i.deepCopy().set("depthMapInstrument", depth(ticker))));
		return out;
	}

	ObjectNode depth(String ticker) {
		instrument(ticker);
		ObjectNode d = JSON.createObjectNode();
		ObjectNode sell = d.putObject("depthMapSell").put("type", "SELL").putObject("map");
		ObjectNode buy = d.putObject("depthMapBuy").put("type", "BUY").putObject("map");
		asks.get(ticker).forEach((price, size) -> sell.put(price.toPlainString(), size));
		bids.get(ticker).forEach((price, size) -> buy.put(price.toPlainString(), size));
		return d;
	}

	ArrayNode orders(int user) {
		findUser(user);
		return array(orders.values().stream().filter(o -> o.path("user").asInt() == user).toList());
	}

	/** Trades whose first order belongs to the user. */
	ArrayNode trades(int user) {
		findUser(user);
		return array(trades.stream().filter(t -> {
			ObjectNode o = orders.get(t.path("order1").asLong());
			return o != null && o.path("user").asInt() == user;
		}).toList());
	}

	ArrayNode positions(int user) {
		return findUser(user).withArray("positions").deepCopy();
	}

	ArrayNode messages(int user) {
		return array(messages.stream().filter(m -> m.path("targetId").asInt() == 0 || m.path("targetId").asInt() == user).toList());
	}

	ArrayNode currencies() {
		return array(List.copyOf(currencies.values()));
	}

	/** Events of the user's bots, newest first. */
	ArrayNode botEvents(int user) {
		findUser(user);
		List<ObjectNode> own = new ArrayList<>();
		for (ObjectNode e : botEvents) {
			ObjectNode bot = bots.get(e.path("botid").asInt());
			if (bot != null && bot.path("user").asInt() == user) own.add(0, e);
		}
		return array(own);
	}

	/**
	 * Bars of the given size (seconds, a multiple of 60) aggregated from the closed minute bars of
	 * the instrument, aligned to multiples of the size, oldest first. The forming minute is left
	 * out; it arrives as an OhlcItem event when it closes. from/to: days back from now.
	 */
	ArrayNode ohlc(int instrumentId, int seconds, long fromDays, long toDays) {
		if (seconds < 60 || seconds % 60 != 0) throw new IllegalArgumentException("seconds must be a positive multiple of 60");
		String ticker = bars.keySet().stream().filter(t -> instruments.get(t).path("id").asInt() == instrumentId)
				.findFirst().orElseThrow(() -> new NoSuchElementException("no bars for instrument " + instrumentId));
		TreeMap<Long, BigDecimal[]> minutes = bars.get(ticker);
		long now = Instant.now().getEpochSecond(), forming = minutes.lastKey();
		long from = now - toDays * 86400, to = now - fromDays * 86400;
		ArrayNode out = JSON.createArrayNode();
		for (long start = minutes.firstKey() / seconds * seconds; start + seconds <= forming; start += seconds)
			if (start + seconds > from && start <= to) {
				ObjectNode bar = bar(ticker, seconds, start);
				if (bar != null) out.add(bar);
			}
		return out;
	}

	ObjectNode fund(String ticker, String baseUrl) {
		BigDecimal[] fee = fees.get(instrument(ticker).path("ticker").asText());
		return JSON.createObjectNode()
				.put("commission", "Maker " + fee[0].toPlainString() + " AE Taker " + fee[1].toPlainString())
				.put("spec", withoutSpec.contains(ticker) ? "" : baseUrl + "/spec/" + ticker);
	}

	/** The plain-text specification page of an instrument, linked from fund(). */
	String spec(String ticker) {
		ObjectNode i = instrument(ticker);
		BigDecimal[] fee = fees.get(ticker);
		return ticker + ", " + i.path("fullname").asText() + " (" + i.path("type").asText() + ")\n"
				+ "Price step " + i.path("priceStep").asText() + ", step price " + i.path("priceStepPrice").asText() + " USDT\n"
				+ "Minimum size " + i.path("minShares").asText() + ", initial margin " + i.path("gm").asText() + " USDT per contract\n"
				+ "Orders priced outside " + i.path("limitDown").asText() + " .. " + i.path("limitUp").asText()
				+ " are rejected when the price corridor check is on\n"
				+ "Fees: maker " + fee[0].toPlainString() + " %, taker " + fee[1].toPlainString() + " % of the traded value\n";
	}

	/** The deposit address; a blank account means the user's current account. */
	String wallet(int user, String account, String network, String cryptocurrency) {
		String name = account == null || account.isEmpty() ? currentAccount(findUser(user)) : account;
		for (JsonNode w : wallets)
			if (w.path("user").asInt() == user && w.path("account").asText().equals(name)
					&& w.path("network").asText().equalsIgnoreCase(network)
					&& w.path("cryptocurrency").asText().equalsIgnoreCase(cryptocurrency))
				return w.path("address").asText();
		throw new NoSuchElementException("no " + cryptocurrency + " address over " + network + " for account " + name);
	}

	/** Every instrument and order book, sent to an instruments socket when it connects. */
	List<ObjectNode> snapshot() {
		List<ObjectNode> out = new ArrayList<>();
		for (String ticker : instruments.keySet()) out.addAll(quoteEvents(ticker));
		return out;
	}

	// ---------------------------------------------------------------- orders

	/** body: OrderToSend {ticker, price, user, shares (+ buy, - sell), checkPrice}. */
	ObjectNode sendOrder(JsonNode body) {
		ObjectNode user = findUser(body.path("user").asInt());
		ObjectNode i = instrument(body.path("ticker").asText());
		BigDecimal shares = dec(body, "shares"), price = dec(body, "price");
		long id = ids++;
		ObjectNode order = ORDER.deepCopy().put("id", id).put("time", micros()).put("shares", plain(shares))
				.put("price", plain(price)).put("user", user.path("id").asInt()).put("instrument", i.path("id").asInt())
				.put("ticker", i.path("ticker").asText()).put("account", currentAccount(user));
		String refusal = shares.signum() == 0 || price.signum() <= 0 ? "size and price must not be zero"
				: body.path("checkPrice").asBoolean() && (price.compareTo(dec(i, "limitDown")) < 0 || price.compareTo(dec(i, "limitUp")) > 0)
				? "price outside the corridor " + i.path("limitDown").asText() + " .. " + i.path("limitUp").asText() : null;
		orders.put(id, order);
		if (refusal != null) {
			order.put("status", "REJECTED");
			feed.accept(List.of(event("Order", "ADD", order.path("ticker").asText(), "NONE", order)));
			feed.accept(List.of(message(user, "Order " + id + " rejected: " + refusal)));
		} else if (!match(order)) {
			feed.accept(List.of(event("Order", "ADD", order.path("ticker").asText(), "NONE", order)));
		}
		return order;
	}

	/** body: the Order (id, user). An open order becomes CANCELLED; a closed one is returned as it is. */
	ObjectNode cancelOrder(JsonNode body) {
		ObjectNode order = orders.get(body.path("id").asLong());
		if (order == null || order.path("user").asInt() != body.path("user").asInt())
			throw new NoSuchElementException("no order " + body.path("id").asText() + " of user " + body.path("user").asText());
		cancel(order);
		return order;
	}

	/** body: {user, ticker}. Cancels the user's open orders on the ticker and returns them. */
	ArrayNode cancelOrders(JsonNode body) {
		findUser(body.path("user").asInt());
		List<ObjectNode> done = new ArrayList<>();
		for (ObjectNode order : orders.values())
			if (order.path("user").asInt() == body.path("user").asInt()
					&& order.path("ticker").asText().equals(body.path("ticker").asText()) && cancel(order))
				done.add(order);
		return array(done);
	}

	private boolean cancel(ObjectNode order) {
		if (!isOpen(order)) return false;
		order.put("status", "CANCELLED");
		feed.accept(List.of(event("Order", "CHANGE", order.path("ticker").asText(), "NONE", order)));
		return true;
	}

	private static boolean isOpen(JsonNode order) {
		String status = order.path("status").asText();
		return status.equals("PENDING") || status.equals("PARTFILLED");
	}

	/**
	 * Fills the open part of the order against the best opposite level when the limit price reaches
	 * it, at that level's price and up to its size. Sends the Order, then in a later frame the Trade
	 * with the user's full snapshot, and the new quote on the instruments socket.
	 */
	private boolean match(ObjectNode order) {
		String ticker = order.path("ticker").asText();
		BigDecimal shares = dec(order, "shares"), price = dec(order, "price");
		BigDecimal open = shares.abs().subtract(dec(order, "volume").abs());
		boolean buy = shares.signum() > 0;
		TreeMap<BigDecimal, BigDecimal> side = buy ? asks.get(ticker) : bids.get(ticker);
		Map.Entry<BigDecimal, BigDecimal> best = buy ? side.firstEntry() : side.lastEntry();
		if (best == null || open.signum() <= 0 || (buy ? price.compareTo(best.getKey()) < 0 : price.compareTo(best.getKey()) > 0))
			return false;
		BigDecimal at = best.getKey(), quantity = open.min(best.getValue().abs()), signed = buy ? quantity : quantity.negate();
		BigDecimal rest = best.getValue().abs().subtract(quantity);
		if (rest.signum() == 0) side.remove(at);
		else side.put(at, buy ? rest.negate() : rest);
		order.put("volume", plain(dec(order, "volume").add(signed)))
				.put("status", quantity.compareTo(open) == 0 ? "FILLED" : "PARTFILLED");
		ObjectNode trade = JSON.createObjectNode().put("id", ids++).put("order1", order.path("id").asLong()).put("order2", 0L)
				.put("time", micros()).put("volume", plain(signed)).put("price", at).put("ticker", ticker)
				.put("instrument", order.path("instrument").asInt());
		trades.add(trade);
		ObjectNode i = instruments.get(ticker);
		i.put("lastPrev", dec(i, "last")).put("last", at).put("dayVol", plain(dec(i, "dayVol").add(quantity)));
		quote(ticker);
		minute(ticker, at, quantity);
		ObjectNode user = users.get(order.path("user").asInt());
		position(user, i, signed, at);
		feed.accept(List.of(event("Order", "CHANGE", ticker, "NONE", order)));
		feed.accept(List.of(event("Trade", "ADD", ticker, "NONE", trade),
				event("User", "CHANGE", "", "POSITION", userJson(user, false)),
				message(user, "Order " + order.path("id").asLong() + ": " + (buy ? "bought " : "sold ")
						+ quantity.toPlainString() + " " + ticker + " at " + at.toPlainString())));
		market.accept(quoteEvents(ticker));
		return true;
	}

	/**
	 * Adds a fill to the user's position: averages the open price while it grows, realises the PnL
	 * ((price - open) * closed size * step price / step) while it shrinks, and drops it at zero. The
	 * realised PnL less the taker fee goes to the current account.
	 */
	private void position(ObjectNode user, ObjectNode i, BigDecimal quantity, BigDecimal at) {
		String ticker = i.path("ticker").asText();
		ArrayNode positions = user.withArray("positions");
		ObjectNode p = null;
		for (JsonNode n : positions) if (n.path("ticker").asText().equals(ticker)) p = (ObjectNode) n;
		if (p == null) p = positions.addObject().put("id", ids++).put("ticker", ticker).put("shares", 0).put("blocked", 0)
				.put("openDate", micros()).put("posPnL", 0).put("userId", user.path("id").asInt()).put("openPrice", 0)
				.put("sumPrice", 0).put("sumShares", 0);
		BigDecimal shares = dec(p, "shares"), openPrice = dec(p, "openPrice"), realised = BigDecimal.ZERO;
		BigDecimal value = dec(i, "priceStepPrice").divide(dec(i, "priceStep"), MathContext.DECIMAL64);
		if (shares.signum() == 0 || shares.signum() == quantity.signum()) {
			openPrice = openPrice.multiply(shares.abs()).add(at.multiply(quantity.abs()))
					.divide(shares.abs().add(quantity.abs()), 8, RoundingMode.HALF_UP);
			if (shares.signum() == 0) p.put("openDate", micros());
		} else {
			realised = at.subtract(openPrice).multiply(quantity.abs().min(shares.abs())).multiply(value)
					.multiply(BigDecimal.valueOf(shares.signum()));
			if (quantity.abs().compareTo(shares.abs()) > 0) {
				openPrice = at;
				p.put("openDate", micros());
			}
		}
		shares = shares.add(quantity);
		p.put("shares", plain(shares)).put("openPrice", plain(openPrice))
				.put("posPnL", plain(dec(p, "posPnL").add(realised).setScale(2, RoundingMode.HALF_UP)))
				.put("sumShares", plain(dec(p, "sumShares").add(quantity.abs())))
				.put("sumPrice", plain(dec(p, "sumPrice").add(at.multiply(quantity.abs()))));
		if (shares.signum() == 0)
			for (Iterator<JsonNode> it = positions.iterator(); it.hasNext(); ) if (it.next() == p) it.remove();
		BigDecimal fee = at.multiply(quantity.abs()).multiply(value).multiply(fees.get(ticker)[1])
				.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
		balances(user, realised.subtract(fee).setScale(2, RoundingMode.HALF_UP), fee);
	}

	/**
	 * Books cash (realised PnL less fees) to the current exchange account and to the USDT money of
	 * the user's accounts, and sets their margin: the sum of |shares| * instrument margin.
	 */
	private void balances(ObjectNode user, BigDecimal cash, BigDecimal fee) {
		BigDecimal margin = BigDecimal.ZERO;
		for (JsonNode p : user.path("positions")) {
			ObjectNode i = instruments.get(p.path("ticker").asText());
			if (i != null) margin = margin.add(dec(p, "shares").abs().multiply(dec(i, "gm")));
		}
		String current = currentAccount(user);
		for (JsonNode n : user.path("accountExchange"))
			if (n.path("name").asText().equals(current)) {
				BigDecimal amount = dec(n, "amount").add(cash);
				((ObjectNode) n).put("amount", plain(amount)).put("gm", plain(margin))
						.put("moneyfree", plain(amount.subtract(margin))).put("updateTime", micros());
			}
		for (JsonNode n : user.path("accounts")) {
			ObjectNode account = (ObjectNode) n;
			account.put("gm", plain(margin)).put("fee", plain(dec(account, "fee").add(fee)));
			for (JsonNode money : account.path("moneyCurrency"))
				if (money.path("currencyId").asInt() == 5) {
					BigDecimal usdt = dec(money, "money").add(cash);
					((ObjectNode) money).put("money", plain(usdt));
					account.put("moneyfree", plain(usdt.subtract(margin)));
				}
		}
	}

	/** The name in the user's currentAccount setting, else the first account on exchange 2. */
	private static String currentAccount(JsonNode user) {
		for (JsonNode s : user.path("settings"))
			if (s.path("keyword").asText().equals("currentAccount"))
				try {
					return JSON.readTree(s.path("value").asText()).path("name").asText();
				} catch (JsonProcessingException ignored) {
					break;
				}
		for (JsonNode a : user.path("accountExchange"))
			if (a.path("exchange").asInt() == 2) return a.path("name").asText();
		return "";
	}

	// ---------------------------------------------------------------- settings and bots

	/** body: UserSetting {keyword, value, userId}. Returns the user's settings. */
	ArrayNode saveSetting(JsonNode body) {
		ObjectNode user = findUser(body.path("userId").asInt());
		String keyword = body.path("keyword").asText();
		if (keyword.isEmpty()) throw new IllegalArgumentException("keyword is missing");
		JsonNode v = body.path("value");
		String value = v.isTextual() ? v.asText() : v.isMissingNode() ? "" : v.toString();
		ArrayNode settings = user.withArray("settings");
		ObjectNode setting = null;
		for (JsonNode s : settings) if (s.path("keyword").asText().equals(keyword)) setting = (ObjectNode) s;
		if (setting == null) setting = settings.addObject().put("keyword", keyword);
		setting.put("value", value).put("userId", user.path("id").asInt());
		feed.accept(List.of(event("User", "CHANGE", "", keyword.equals("currentAccount") ? "ACCOUNT_SWITCH" : "ACCOUNT",
				userJson(user, false))));
		return settings.deepCopy();
	}

	/** body: Bot. Stored with a new id, status IDLE. */
	ObjectNode addBot(JsonNode body) {
		ObjectNode user = findUser(body.path("user").asInt());
		ObjectNode bot = JSON.createObjectNode().put("id", (int) ids++).put("user", user.path("id").asInt()).put("status", "IDLE");
		botFields(bot, body);
		bots.put(bot.path("id").asInt(), bot);
		feed.accept(List.of(event("Bot", "ADD", bot.path("instrumentTicker").asText(), "NONE", bot), botEvent(bot, "Bot created")));
		return bot;
	}

	ObjectNode updateBot(JsonNode body) {
		ObjectNode bot = bot(body);
		botFields(bot, body);
		feed.accept(List.of(event("Bot", "CHANGE", bot.path("instrumentTicker").asText(), "NONE", bot), botEvent(bot, "Settings updated")));
		return bot;
	}

	ObjectNode deleteBot(JsonNode body) {
		ObjectNode bot = bot(body);
		bots.remove(bot.path("id").asInt());
		feed.accept(List.of(botEvent(bot, "Bot deleted"), event("Bot", "DELETE", bot.path("instrumentTicker").asText(), "NONE", bot)));
		return bot;
	}

	/** status: RUNNING (start) or IDLE (stop). */
	ObjectNode setBotStatus(JsonNode body, String status) {
		ObjectNode bot = bot(body);
		bot.put("status", status).put("time", micros());
		feed.accept(List.of(event("Bot", "CHANGE", bot.path("instrumentTicker").asText(), "NONE", bot),
				botEvent(bot, status.equals("RUNNING") ? "Bot started" : "Bot stopped")));
		return bot;
	}

	private ObjectNode bot(JsonNode body) {
		ObjectNode bot = bots.get(body.path("id").asInt());
		if (bot == null || bot.path("user").asInt() != body.path("user").asInt())
			throw new NoSuchElementException("no bot " + body.path("id").asText() + " of user " + body.path("user").asText());
		return bot;
	}

	/** Copies the editable fields; the instrument is found by id, else by instrumentTicker. */
	private void botFields(ObjectNode bot, JsonNode body) {
		String type = body.path("bottype").asText();
		if (!BOT_TYPES.contains(type)) throw new IllegalArgumentException("unknown bottype " + type);
		ObjectNode i = instruments.values().stream().filter(n -> n.path("id").asInt() == body.path("instrument").asInt())
				.findFirst().orElseGet(() -> instrument(body.path("instrumentTicker").asText()));
		bot.put("instrument", i.path("id").asInt()).put("instrumentTicker", i.path("ticker").asText()).put("bottype", type)
				.put("name", body.path("name").asText()).put("settings", text(body.path("settings")))
				.put("time", micros()).put("schedule", text(body.path("schedule"))).put("restart", body.path("restart").asBoolean());
	}

	/** A BotEvent carries the bot's current settings: the app copies them onto the bot. */
	private ObjectNode botEvent(ObjectNode bot, String text) {
		ObjectNode e = JSON.createObjectNode().put("id", ids++).put("time", micros()).put("text", text).put("orderid", 0L)
				.put("botid", bot.path("id").asLong()).put("settings", bot.path("settings").asText());
		botEvents.add(e);
		return event("BotEvent", "ADD", "", "NONE", e);
	}

	// ---------------------------------------------------------------- the clock

	/**
	 * Called every 1.5 s: closes the minute bars whose minute is over (OhlcItem events of every bar
	 * size ending there, and the currency rates), moves each futures price by a seeded random
	 * step, rebuilds its book around it, re-prices its options and fills the open orders the new
	 * books reach. Returns the moved tickers.
	 */
	synchronized List<String> tick() {
		long minute = Instant.now().getEpochSecond() / 60 * 60;
		List<ObjectNode> closed = new ArrayList<>();
		for (String ticker : bars.keySet()) closed.addAll(roll(ticker, minute));
		if (!closed.isEmpty()) {
			currencyTickers.forEach((id, ticker) -> currencies.get(id).put("rate", dec(instruments.get(ticker), "last")));
			currencies.values().forEach(c -> closed.add(event("Currency", "CHANGE", "", "NONE", c)));
			feed.accept(closed);
		}
		List<String> moved = new ArrayList<>();
		List<ObjectNode> quotes = new ArrayList<>();
		for (ObjectNode i : instruments.values()) {
			if (!i.path("type").asText().equals("Futures")) continue;
			String ticker = i.path("ticker").asText();
			BigDecimal step = dec(i, "priceStep"), last = dec(i, "last");
			BigDecimal next = round(last.multiply(BigDecimal.valueOf(1 + random.nextGaussian() * 0.0004)), step);
			if (next.compareTo(last) == 0) continue;
			i.put("lastPrev", last).put("last", next);
			BigDecimal gap = gap(next, step);
			book(ticker, next.subtract(gap), next.add(gap), gap);
			minute(ticker, next, BigDecimal.ZERO);
			moved.add(ticker);
			quotes.addAll(quoteEvents(ticker));
			for (ObjectNode option : instruments.values())
				if (option.path("parent").asText().equals(ticker)) {
					price(option, next);
					moved.add(option.path("ticker").asText());
					quotes.addAll(quoteEvents(option.path("ticker").asText()));
				}
		}
		if (!quotes.isEmpty()) market.accept(quotes);
		for (ObjectNode order : List.copyOf(orders.values()))
			if (isOpen(order) && moved.contains(order.path("ticker").asText())) match(order);
		return moved;
	}

	/**
	 * Sends the positions of the users holding a moved ticker (User, as after a fill): the app
	 * values them at the prices it holds when they arrive, so they go once the new prices are in.
	 */
	synchronized void positions(List<String> moved) {
		List<ObjectNode> holders = new ArrayList<>();
		for (ObjectNode user : users.values())
			if (user.path("positions").findValuesAsText("ticker").stream().anyMatch(moved::contains))
				holders.add(event("User", "CHANGE", "", "POSITION", userJson(user, false)));
		if (!holders.isEmpty()) feed.accept(holders);
	}

	/** Closes the forming minute bar when its minute is over and opens the next one. */
	private List<ObjectNode> roll(String ticker, long minute) {
		TreeMap<Long, BigDecimal[]> minutes = bars.get(ticker);
		long forming = minutes.lastKey();
		if (forming >= minute) return List.of();
		BigDecimal close = minutes.lastEntry().getValue()[3];
		minutes.put(minute, new BigDecimal[]{close, close, close, close, BigDecimal.ZERO});
		List<ObjectNode> out = new ArrayList<>();
		long end = forming + 60;
		for (int seconds : BAR_SECONDS) {
			ObjectNode bar = end % seconds == 0 ? bar(ticker, seconds, end - seconds) : null;
			if (bar != null) out.add(event("OhlcItem", "ADD", ticker, "NONE", bar));
		}
		return out;
	}

	/** The bar of the given size starting at start, from the minute bars before the forming one; null if none. */
	private ObjectNode bar(String ticker, int seconds, long start) {
		TreeMap<Long, BigDecimal[]> minutes = bars.get(ticker);
		BigDecimal open = null, high = null, low = null, close = null, volume = BigDecimal.ZERO;
		for (BigDecimal[] m : minutes.subMap(start, Math.min(start + seconds, minutes.lastKey())).values()) {
			if (open == null) {
				open = m[0];
				high = m[1];
				low = m[2];
			}
			high = high.max(m[1]);
			low = low.min(m[2]);
			close = m[3];
			volume = volume.add(m[4]);
		}
		if (open == null) return null;
		return JSON.createObjectNode().put("instrumentId", instruments.get(ticker).path("id").asLong()).put("seconds", seconds)
				.put("time", start).put("open", open).put("high", high).put("low", low).put("close", close)
				.put("volume", volume).put("lastCandle", false);
	}

	/** Options have no bars. */
	private void minute(String ticker, BigDecimal price, BigDecimal volume) {
		if (!bars.containsKey(ticker)) return; // options keep no bars
		BigDecimal[] m = bars.get(ticker).lastEntry().getValue();
		m[1] = m[1].max(price);
		m[2] = m[2].min(price);
		m[3] = price;
		m[4] = m[4].add(volume);
	}

	// ---------------------------------------------------------------- building the market

	/** A full instrument snapshot (every field the app reads; it overwrites what is left out). */
	private ObjectNode instrument(JsonNode seed, int id, String ticker, String type, String parent, BigDecimal last, BigDecimal settl) {
		BigDecimal step = dec(seed, "priceStep"), corridor = settl.divide(BigDecimal.TEN, MathContext.DECIMAL64);
		BigDecimal low = round(settl.subtract(corridor), step), high = round(settl.add(corridor), step);
		ObjectNode i = JSON.createObjectNode().put("id", id).put("ticker", ticker).put("type", type).put("parent", parent)
				.put("fullname", seed.path("fullname").asText(ticker)).put("exchange", "AE")
				.put("prevSettlPrice", plain(settl)).put("priceCalc", plain(settl)).put("priceStep", plain(step))
				.put("priceStepPrice", dec(seed, "priceStepPrice")).put("priceLimit", 10).put("priceMin", low).put("priceMax", high)
				.put("limitUp", high).put("limitDown", low).put("tradingEnabled", true).put("sellShortEnabled", true)
				.put("isPut", false).put("strike", 0).put("expDate", EXP_DATE.format(NO_EXPIRY))
				.put("perpetual", type.equals("Futures")).put("deliverable", false).put("gm", dec(seed, "gm")).put("lot", 1)
				.put("minShares", dec(seed, "minShares")).put("instrumentScale", Math.max(0, plain(dec(seed, "minShares")).scale()))
				.put("bid", 0).put("ask", 0).put("last", plain(last)).put("dayVol", dec(seed, "dayVol")).put("oi", dec(seed, "oi"))
				.put("ivVolatility", 0).put("bidVolatility", 0).put("askVolatility", 0).put("yearPart", 0.0)
				.put("interestRate", 0).put("lastPrev", plain(last)).put("kiV1", new BigDecimal("0.5")).put("kiV2", 2).put("kf", 1)
				.put("delta", 0).put("gamma", 0).put("theta", 0).put("vega", 0);
		instruments.put(ticker, i);
		fees.put(ticker, new BigDecimal[]{plain(dec(seed, "maker")), plain(dec(seed, "taker"))});
		if (!seed.path("spec").asBoolean(true)) withoutSpec.add(ticker);
		return i;
	}

	/**
	 * The option chain under a futures: for each expiry (the first Friday 08:00 UTC at least the
	 * given days ahead) and strike a call and a put, priced with Black-76 from the futures' last
	 * price: last at the implied volatility, bid and ask at it -/+ 2 points.
	 */
	private void options(JsonNode s) {
		String parent = s.path("parent").asText();
		BigDecimal futures = dec(instrument(parent), "last"), step = dec(s, "priceStep");
		JsonNode strikes = s.path("strikes");
		int id = s.path("firstId").asInt(), n = strikes.size();
		for (int e = 0; e < s.path("expiryDays").size(); e++) {
			Instant expiry = LocalDate.now(ZoneOffset.UTC).plusDays(s.path("expiryDays").get(e).asInt())
					.with(TemporalAdjusters.nextOrSame(DayOfWeek.FRIDAY)).atTime(8, 0).toInstant(ZoneOffset.UTC);
			double years = Duration.between(Instant.now(), expiry).getSeconds() / (365.0 * 86400);
			for (int k = 0; k < n; k++) {
				BigDecimal strike = strikes.get(k).decimalValue();
				BigDecimal iv = s.path("iv").get(e).get(k).decimalValue(), two = BigDecimal.valueOf(2);
				for (boolean put : new boolean[]{false, true}) {
					String ticker = s.path("prefix").asText() + "-" + EXP_CODE.format(expiry).toUpperCase(Locale.ENGLISH) + "-"
							+ strike.toPlainString() + (put ? "-P" : "-C");
					BigDecimal last = premium(futures, strike, years, iv, put, step, RoundingMode.HALF_UP);
					int row = put ? n - 1 - k : k;
					price(instrument(s, id++, ticker, "Option", parent, last, last).put("isPut", put).put("strike", strike)
							.put("expDate", EXP_DATE.format(expiry)).put("perpetual", false).put("ivVolatility", iv)
							.put("bidVolatility", iv.subtract(two)).put("askVolatility", iv.add(two))
							.put("oi", s.path("oi").get(row).decimalValue()).put("dayVol", s.path("dayVol").get(row).decimalValue()), futures);
				}
			}
		}
	}

	/**
	 * Prices the option from the futures' price: last at its implied volatility, its book's bid and
	 * ask at its bid and ask volatilities. Its corridor holds every level its book would show while
	 * the futures stays inside its own corridor.
	 */
	private void price(ObjectNode option, BigDecimal futures) {
		BigDecimal step = dec(option, "priceStep"), depth = step.multiply(BigDecimal.valueOf(BOOK_LEVELS - 1));
		boolean put = option.path("isPut").asBoolean();
		double years = Duration.between(Instant.now(), Instant.parse(option.path("expDate").asText())).getSeconds() / (365.0 * 86400);
		JsonNode parent = instrument(option.path("parent").asText());
		BigDecimal low = quotes(option, dec(parent, put ? "limitUp" : "limitDown"), years)[0].subtract(depth).max(step);
		BigDecimal high = quotes(option, dec(parent, put ? "limitDown" : "limitUp"), years)[1].add(depth);
		option.put("lastPrev", dec(option, "last")).put("last", premium(futures, dec(option, "strike"), years, dec(option, "ivVolatility"), put, step, RoundingMode.HALF_UP))
				.put("yearPart", years).put("priceMin", low).put("priceMax", high).put("limitDown", low).put("limitUp", high);
		BigDecimal[] best = quotes(option, futures, years);
		book(option.path("ticker").asText(), best[0], best[1], step);
	}

	/** The option's best bid and ask at the futures' price. */
	private static BigDecimal[] quotes(JsonNode option, BigDecimal futures, double years) {
		BigDecimal strike = dec(option, "strike"), step = dec(option, "priceStep");
		boolean put = option.path("isPut").asBoolean();
		BigDecimal bid = premium(futures, strike, years, dec(option, "bidVolatility"), put, step, RoundingMode.DOWN);
		return new BigDecimal[]{bid, premium(futures, strike, years, dec(option, "askVolatility"), put, step, RoundingMode.UP).max(bid.add(step))};
	}

	/** Black-76 premium (no rates) rounded to the price step, at least one step. */
	private static BigDecimal premium(BigDecimal futures, BigDecimal strike, double years, BigDecimal ivPercent, boolean put,
									  BigDecimal step, RoundingMode mode) {
		double f = futures.doubleValue(), k = strike.doubleValue(), v = ivPercent.doubleValue() / 100 * Math.sqrt(years);
		double d1 = (Math.log(f / k) + v * v / 2) / v, d2 = d1 - v;
		double p = put ? k * cdf(-d2) - f * cdf(-d1) : f * cdf(d1) - k * cdf(d2);
		return plain(BigDecimal.valueOf(p).divide(step, 0, mode).multiply(step)).max(step);
	}

	/** Standard normal distribution function (Abramowitz and Stegun 26.2.17). */
	private static double cdf(double x) {
		double t = 1 / (1 + 0.2316419 * Math.abs(x));
		double tail = Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI)
				* t * (0.319381530 + t * (-0.356563782 + t * (1.781477937 + t * (-1.821255978 + t * 1.330274429))));
		return x >= 0 ? 1 - tail : tail;
	}

	/** BOOK_LEVELS levels a side, gap apart from the best ones; asks have negative sizes. */
	private void book(String ticker, BigDecimal bestBid, BigDecimal bestAsk, BigDecimal gap) {
		TreeMap<BigDecimal, BigDecimal> sell = new TreeMap<>(), buy = new TreeMap<>();
		for (int k = 0; k < BOOK_LEVELS; k++) {
			BigDecimal offset = gap.multiply(BigDecimal.valueOf(k));
			sell.put(plain(bestAsk.add(offset)), BigDecimal.valueOf(-1 - random.nextInt(20)));
			if (bestBid.subtract(offset).signum() > 0) buy.put(plain(bestBid.subtract(offset)), BigDecimal.valueOf(1 + random.nextInt(20)));
		}
		asks.put(ticker, sell);
		bids.put(ticker, buy);
		quote(ticker);
	}

	/** The instrument's bid and ask are its book's best levels. */
	private void quote(String ticker) {
		instruments.get(ticker).put("ask", asks.get(ticker).isEmpty() ? BigDecimal.ZERO : asks.get(ticker).firstKey())
				.put("bid", bids.get(ticker).isEmpty() ? BigDecimal.ZERO : bids.get(ticker).lastKey());
	}

	private List<ObjectNode> quoteEvents(String ticker) {
		return List.of(event("Instrument", "CHANGE", ticker, "NONE", instruments.get(ticker)),
				event("DepthMapInstrument", "CHANGE", ticker, "NONE", depth(ticker)));
	}

	/** Minute bars for a day before start-up, walked back from the last price with the seeded random. */
	private void history(String ticker, BigDecimal last, BigDecimal step, long minute) {
		TreeMap<Long, BigDecimal[]> minutes = new TreeMap<>();
		BigDecimal close = last;
		for (int k = 1; k <= HISTORY_MINUTES; k++) {
			BigDecimal open = round(close.multiply(BigDecimal.valueOf(1 + random.nextGaussian() * 0.0008)), step);
			BigDecimal high = round(open.max(close).multiply(BigDecimal.valueOf(1 + Math.abs(random.nextGaussian()) * 0.0003)), step);
			BigDecimal low = round(open.min(close).multiply(BigDecimal.valueOf(1 - Math.abs(random.nextGaussian()) * 0.0003)), step);
			minutes.put(minute - 60L * k, new BigDecimal[]{open, high.max(open.max(close)), low.min(open.min(close)), close,
					BigDecimal.valueOf(1 + random.nextInt(40))});
			close = open;
		}
		minutes.put(minute, new BigDecimal[]{last, last, last, last, BigDecimal.ZERO});
		bars.put(ticker, minutes);
	}

	/** Book level spacing: about 0.01 % of the price, at least one step. */
	private static BigDecimal gap(BigDecimal price, BigDecimal step) {
		return step.multiply(BigDecimal.valueOf(Math.max(1, Math.round(price.doubleValue() * 0.0001 / step.doubleValue()))));
	}

	// ---------------------------------------------------------------- helpers

	private ObjectNode findUser(int id) {
		ObjectNode user = users.get(id);
		if (user == null) throw new NoSuchElementException("no user " + id);
		return user;
	}

	/** The user without the password; bots only for the login and user/ replies. */
	private ObjectNode userJson(ObjectNode user, boolean withBots) {
		ObjectNode copy = user.deepCopy();
		copy.remove("password");
		if (withBots)
			copy.set("bots", array(bots.values().stream().filter(b -> b.path("user").asInt() == user.path("id").asInt()).toList()));
		return copy;
	}

	private ObjectNode instrument(String ticker) {
		ObjectNode i = instruments.get(ticker);
		if (i == null) throw new NoSuchElementException("no instrument " + ticker);
		return i;
	}

	private ObjectNode message(ObjectNode user, String text) {
		ObjectNode m = JSON.createObjectNode().put("id", (int) ids++).put("userId", 0).put("targetId", user.path("id").asInt())
				.put("sendDate", micros()).put("messageText", text).put("helpDesk", false);
		messages.add(m);
		return event("Message", "ADD", "", "MESSAGE", m);
	}

	static ObjectNode event(String name, String type, String ticker, String reason, JsonNode object) {
		ObjectNode e = JSON.createObjectNode().put("name", name).put("type", type).put("ticker", ticker).put("reason", reason);
		e.set("object", object);
		return e;
	}

	private static ArrayNode array(List<ObjectNode> nodes) {
		ArrayNode a = JSON.createArrayNode();
		nodes.forEach(n -> a.add(n.deepCopy()));
		return a;
	}

	/** A JSON string field as it is; other JSON (an object sent in its place) as its text. */
	private static String text(JsonNode n) {
		return n.isMissingNode() || n.isNull() ? "" : n.isTextual() ? n.asText() : n.toString();
	}

	private static BigDecimal dec(JsonNode n, String field) {
		JsonNode v = n.path(field);
		return v.isTextual() ? new BigDecimal(v.asText()) : v.decimalValue();
	}

	/** No trailing zeros and no exponent, so 0 stays an integer on the wire. */
	private static BigDecimal plain(BigDecimal v) {
		BigDecimal s = v.stripTrailingZeros();
		return s.scale() < 0 ? s.setScale(0) : s;
	}

	private static BigDecimal round(BigDecimal v, BigDecimal step) {
		return plain(v.divide(step, 0, RoundingMode.HALF_UP).multiply(step));
	}

	private static long micros() {
		return System.currentTimeMillis() * 1000;
	}
}
