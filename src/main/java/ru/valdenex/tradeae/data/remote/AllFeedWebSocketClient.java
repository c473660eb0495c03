/*
 * Keeps one WebSocket connection to the feed URL and turns each pushed text frame into updates of
 * the app's shared state. A frame is read as a JSON array of strings, each string is decoded to a
 * MatchingEvent, and the event's name routes it to one branch (User, Order, Trade, OhlcItem,
 * Currency, Bot, BotEvent, Message). That branch writes into InstrumentSingleton or a repository
 * and raises AtomicBoolean flags meant for the GUI. Bot events go through checkEventType and
 * changeBot, and both bot paths end in changeSelectedBot, which re-parses the settings of the bot
 * the user has selected. connectWebSocket must run before events can arrive, and
 * closeWebSocketClient drops the client so that a later connect builds a fresh one.
 */
package ru.valdenex.tradeae.data.remote;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.Getter;
import lombok.Setter;
import ru.valdenex.tradeae.common.Constants;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.data.repository.MessageRepository;
import ru.valdenex.tradeae.data.repository.OrderRepository;
import ru.valdenex.tradeae.data.repository.PositionRepository;
import ru.valdenex.tradeae.data.repository.TradeRepository;
import ru.valdenex.tradeae.model.Account;
import ru.valdenex.tradeae.model.AccountExchange;
import ru.valdenex.tradeae.model.Bot;
import ru.valdenex.tradeae.model.BotBFOSettings;
import ru.valdenex.tradeae.model.BotComboSettings;
import ru.valdenex.tradeae.model.BotCustomSettings;
import ru.valdenex.tradeae.model.BotDeltaHedgerPlusSettings;
import ru.valdenex.tradeae.model.BotDeltaHedgerSettings;
import ru.valdenex.tradeae.model.BotDeltaReHedgerSettings;
import ru.valdenex.tradeae.model.BotEvent;
import ru.valdenex.tradeae.model.BotLimitArraySettings;
import ru.valdenex.tradeae.model.BotOptionMMSettings;
import ru.valdenex.tradeae.model.BotPricerSettings;
import ru.valdenex.tradeae.model.BotSFOSettings;
import ru.valdenex.tradeae.model.BotStairsSettings;
import ru.valdenex.tradeae.model.BotTrendSettings;
import ru.valdenex.tradeae.model.Currency;
import ru.valdenex.tradeae.model.EventType;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.MatchingEvent;
import ru.valdenex.tradeae.model.Message;
import ru.valdenex.tradeae.model.OhlcItem;
import ru.valdenex.tradeae.model.Order;
import ru.valdenex.tradeae.model.ParsedEvent;
import ru.valdenex.tradeae.model.Position;
import ru.valdenex.tradeae.model.PushEventType;
import ru.valdenex.tradeae.model.SelectedBot;
import ru.valdenex.tradeae.model.Trade;
import ru.valdenex.tradeae.model.User;

import tech.gusavila92.websocketclient.WebSocketClient;

import timber.log.Timber;

/**
 * A single process-wide instance, obtained only through getInstance, because the constructor is
 * private.
 */
public class AllFeedWebSocketClient extends CountWebSockets {
    /**
     * Shared by the socket callbacks and by changeSelectedBot. connectWebSocket configures it
     * before it creates the client, so every frame is decoded with those settings.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();
    /**
     * Starts true, is cleared by onException and is set again by onOpen, so it tells readers
     * whether the link last opened or last failed. Lombok lets other code read it or replace the
     * whole object.
     */
    @Setter
    @Getter
    private AtomicBoolean flagToConnect = new AtomicBoolean(true);
    /**
     * Rebuilt from Constants.FEED_SOCKET_URL on every connect call.
     */
    URI uri;
    /**
     * Holds the current client. Each connect replaces it, and closeWebSocketClient sets it to
     * null.
     */
    private WebSocketClient webSocketClient;
    @Getter
    private CountDownLatch countDownLatch;
    private static final String TAG = "AllFeedWebSocket";

    /**
     * Private, so SingletonHolder.INSTANCE is the only way to get an object.
     */
    private AllFeedWebSocketClient() {
    }

    /**
     * The holder class is initialised on the first call, so the instance is created lazily and JVM
     * class initialisation creates it exactly once.
     */
    public static AllFeedWebSocketClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Builds the URI, configures the mapper, closes any previous client, then creates a new
     * client, arms its reconnection and starts it. If the URL is invalid, the error is logged and
     * the method returns before the existing client is touched.
     */
    public void connectWebSocket() {
        // Initialize the URI
        try {
            uri = new URI(Constants.FEED_SOCKET_URL);
        } catch (URISyntaxException e) {
            Timber.tag(TAG).e(e, "Failed to create WebSocket URI");
            return;
        }

        Timber.tag(TAG).i("Connecting to WebSocket: %s", uri.toString());

        // Configure ObjectMapper
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Floating-point numbers in frames become BigDecimal, so a value such as 0.1 keeps its
        // decimal digits instead of becoming the nearest binary double.
        objectMapper.configure(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, true);
        // Adds java.time support for any such fields in the decoded models. This runs again on
        // every connect call.
        objectMapper.registerModule(new JavaTimeModule());

        // Close existing client if any
        if (webSocketClient != null) {
            // Closing first keeps the old connection from staying open next to the new one, since
            // the field is about to be overwritten.
            webSocketClient.close();
        }

        // Create new WebSocket client
        webSocketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen() {
                // Re-arms flagToConnect after onException cleared it, so readers see the link as
                // up again after an automatic reconnect.
                Timber.tag(TAG).w("AllFeedWebSocket opened");
                if (!flagToConnect.get())
                    flagToConnect.set(true);
            }

            // Runs for every text frame. Each event in the frame is handled on its own, and a bad
            // event is logged and skipped without losing the rest. The current user's id is read
            // first, so user data must already be present when frames arrive.
            @Override
            public void onTextReceived(String s) {
                // id текущего пользователя для фильтрации событий
                int id = InstrumentSingleton.getInstance().getUserData().getId();
                List<String> templist = new LinkedList<>();

                // The frame must be a JSON array whose elements are strings, each holding one
                // encoded MatchingEvent. If the array itself fails to parse, the whole frame is
                // dropped.
                try {
                    // Парсим JSON массив
                    templist = objectMapper.readValue(s, LinkedList.class);
                    Timber.tag("AllFeedWebSocket").d("Received %d messages from WebSocket", templist.size());
                } catch (JsonProcessingException e) {
                    Timber.tag("AllFeedWebSocket").e(e, "Failed to parse WebSocket message as list");
                    return; // если не удалось распарсить массив — выходим
                }

                // Events are applied in array order, so a later event in the same frame overwrites
                // state written by an earlier one.
                for (String json : templist) {
                    ParsedEvent parsedEvent = new ParsedEvent();
                    MatchingEvent matchingEvent;
                    try {
                        // A JSON literal null decodes to null and is skipped by the check below.
                        matchingEvent = objectMapper.readValue(json, MatchingEvent.class);
                        if (matchingEvent == null) {
                            continue;
                        }
                        Timber.tag(TAG).v("Parsed MatchingEvent: type=%s, name=%s, ticker=%s",
                                matchingEvent.getType(), matchingEvent.getName(), matchingEvent.getTicker());
                    } catch (JsonProcessingException e) {
                        Timber.tag("AllFeedWebSocket").e(e, "Failed to parse MatchingEvent");
                        continue;
                    }

                    parsedEvent.setTicker(matchingEvent.getTicker());
                    parsedEvent.setMatchingEventReason(matchingEvent.getReason());
                    parsedEvent.setMatchingEventType(matchingEvent.getType());

                    // The event name selects exactly one branch. Names not listed here match no
                    // branch and change nothing.
                    if ("User".equals(matchingEvent.getName())) {
                        try {
                            // User records for any other id are dropped here. Only the logged-in
                            // user's own record refreshes settings, positions and accounts.
                            User user = objectMapper.convertValue(matchingEvent.getObject(), User.class);
                            //если пришло событие User с нашим id, то обновляем UserData.
                            if (id != user.getId()) continue;
                            Timber.tag("AllFeedWebSocket").d("Updating User data: id=%d, settings changed=%b",
                                    user.getId(),
                                    !user.getSettings().equals(InstrumentSingleton.getInstance().getUserData().getSettings()));

                            //Если приходит событие User с нашим Id,
                            //то обновляем данные UserData.Settings, Position и UserAccounts

                            parsedEvent.setParsedObject(user);
                            parsedEvent.setPushType(PushEventType.USER);

                            // Locks on the user data object, so that comparing and replacing the
                            // settings is not interleaved with other code that synchronizes on the
                            // same object.
                            synchronized (InstrumentSingleton.getInstance().getUserData()

                            ) {
                                // Empty settings never overwrite the stored ones. A non-empty
                                // value that differs replaces them and raises both the account
                                // flag and the deposit flag.
                                if (!user.getSettings().isEmpty() &&
                                        !user.getSettings().equals(InstrumentSingleton.getInstance().getUserData().getSettings())) {

                                    InstrumentSingleton.getInstance().getUserData().setSettings(user.getSettings());
                                    //поднимаем флаг для GUI
                                    InstrumentSingleton.getInstance().getFlagToUpdateUserAccount()
                                            .set(true);
                                    InstrumentSingleton.getInstance().getFlagToUpdateUserAccountDeposit()

                                            .set(true);

                                }
                            }
                            ////////////////////////////////////////////////////
                            ///// POSITION
                            /////////////////////////////////////////////////////
                            // 1. Преобразуем позиции из user
                            ConcurrentHashMap<String, Position> newPositions = new ConcurrentHashMap<>();
                            // Positions are keyed by ticker, so if two positions share a ticker
                            // the later one in the list wins. The map then replaces the
                            // repository's positions wholesale, so a ticker absent from the event
                            // disappears.
                            user.getPositions().forEach(position -> newPositions.put(position.getTicker(), position));

                            // 2. Полностью заменяем позиции в PositionRepository
                            PositionRepository.getInstance().setPositions(newPositions);
                            //поднимаем флаг для GUI
                            InstrumentSingleton.getInstance().getFlagUpdatePositionToDepth().set(true);
                            Timber.tag("AllFeedWebSocket").d("User positions updated");
                            ////////////////////////////////////////////////////
                            ///// UserAccountExchange
                            ////////////////////////////////////////////////////
                            if (user.getAccountExchange() != null) {
                                // Merged by exchange name: an equal entry is left alone, a
                                // differing one is updated in place and an unknown name is added.
                                // Only additions and updates raise the deposit flag, and exchanges
                                // missing from the event stay in the map.
                                for (AccountExchange accountExchange : user.getAccountExchange() ) { //аккаунты бирж
                                    AccountExchange existingAccount = InstrumentSingleton.getInstance().getUserAccountsExchange().get(accountExchange.getName());
                                    if (!accountExchange.equals(existingAccount)) {
                                        //если такая биржа есть в списке, то обновляем данные
                                        if (existingAccount != null) {
                                            existingAccount.update(accountExchange);
                                        } else {
                                            //если такая биржа не нашлась в списке, то добавляем новую
                                            InstrumentSingleton.getInstance().getUserAccountsExchange().put(accountExchange.getName(), accountExchange);
                                        }
                                        InstrumentSingleton.getInstance().getFlagToUpdateUserAccountDeposit().set(true);
                                    }
                                }
                            }
                            ////////////////////////////////////////////////////
                            ///// UserAccounts
                            ////////////////////////////////////////////////////
                            if (user.getAccounts() != null) {
                                // Accounts are matched by name and updated in place when the name
                                // is known. For a new name, the map first drops every key not
                                // named in this event's list and then adds the new account, so
                                // stale names are pruned only by events that bring a new name.
                                // Example: the map holds A and B and the event lists A and C. A is
                                // updated, then on reaching C the code removes B and adds C.
                                for (Account account : user.getAccounts()) {
                                    Account existingAccount = InstrumentSingleton.getInstance().getUserAccounts().get(account.getName());
                                    //Если Name Account найден в списке, то обновляем данные UserAccounts
                                    if (existingAccount != null) {
                                        existingAccount.update(account);
                                    } else {
                                        //если не найден, то добавляем в UserAccounts
                                        //если там лежали другие аккаунты, которых нет в событии, то они должны удалиться
                                        InstrumentSingleton.getInstance().getUserAccounts().keySet()
                                                .removeIf(name -> user.getAccounts().stream().noneMatch(a -> Objects.equals(a.getName(), name)));
                                        InstrumentSingleton.getInstance().getUserAccounts().put(account.getName(), account);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Timber.tag("AllFeedWebSocket").e(e, "Error processing User event");
                        }
                    }
                    else if ("Order".equals(matchingEvent.getName())) {
                        try {
                            // Orders whose user field differs from the current id are skipped.
                            // Every other order is handed to OrderRepository.setOrder.
                            Order order = objectMapper.convertValue(matchingEvent.getObject(), Order.class);

                            if (!Objects.equals(id, order.getUser())) {
                                Timber.tag("AllFeedWebSocket").v("Skipping Order: user mismatch (%d)", order.getUser());
                                continue;
                            }
                            OrderRepository.getInstance().setOrder(order);
                            Timber.tag("AllFeedWebSocket").d("Order updated: id=%d, ticker=%s",
                                    order.getId(), order.getTicker());
                        } catch (Exception e) {
                            Timber.tag("AllFeedWebSocket").e(e, "Error processing Order event");
                        }
                    }
                    else if ("Trade".equals(matchingEvent.getName())) {
                        try {
                            Trade trade = objectMapper.convertValue(matchingEvent.getObject(), Trade.class);
                            parsedEvent.setParsedObject(trade);
                            parsedEvent.setPushType(PushEventType.TRADE);

                            // Repository keys are strings, so both numeric order ids are turned
                            // into strings before the lookup.
                            String order1Key = String.valueOf(trade.getOrder1());
                            String order2Key = String.valueOf(trade.getOrder2());

                            //Добавляем сделку, если один из её ордеров есть в OrderRepository
                            if (OrderRepository.getInstance().getOrders().containsKey(order1Key) ||
                                    OrderRepository.getInstance().getOrders().containsKey(order2Key)) {

                                // Проверяем дубликат по ID
                                if (!TradeRepository.getInstance().getTrades().containsKey(String.valueOf(trade.getId()))) {
                                    // A trade is stored only when one of its sides belongs to a
                                    // known order and its id is not stored yet. Example: with
                                    // order1=17 and order2=42, and key "42" present among the
                                    // orders, the trade is added; a repeat of the same trade id is
                                    // then ignored.
                                    TradeRepository.getInstance().setTrade(trade);
                                    Timber.tag("AllFeedWebSocket").d("Trade added: id=%d, order1=%s, order2=%s",
                                            trade.getId(), order1Key, order2Key);
                                }
                            }
                        } catch (Exception e) {
                            Timber.tag("AllFeedWebSocket").e(e, "Error processing Trade event");
                        }
                    }
                    else if ("OhlcItem".equals(matchingEvent.getName())) {
                        try {
                            OhlcItem ohlcItem = objectMapper.convertValue(matchingEvent.getObject(), OhlcItem.class);
                            parsedEvent.setParsedObject(ohlcItem);
                            parsedEvent.setPushType(PushEventType.OHLC);

                            //Добавляем свечу, если совпадает с фьючерсом и с timeframe
                            boolean isSelectedFuture = matchingEvent.getTicker().equals(InstrumentSingleton.getInstance().getSelectedFutures());
                            // A candle is kept only when its seconds equal the chosen bar size and
                            // its ticker is the selected futures ticker. For example, with a bar
                            // size of 60, a 300-second candle for the same ticker is ignored.
                            if (ohlcItem.getSeconds() == InstrumentSingleton.getInstance().getBarSize() && isSelectedFuture) {
                                //если в наборе уже есть свечи
                                //и последняя свеча = 'свеча последней сессии(вечерней)',
                                //то удаляем последнюю свечу и заменяем новой

                                synchronized (InstrumentSingleton.getInstance().getOhlc().getOhlcItems()

                                ) {
                                    // The check and the edit run under the lock on the candle
                                    // collection itself. Nothing is appended to an empty
                                    // collection, so this path only extends an existing series.
                                    if (!InstrumentSingleton.getInstance().getOhlc().getOhlcItems()

                                            .isEmpty()) {
                                        // When the last candle is flagged as the last one of a
                                        // session, it is removed before the new one is added and
                                        // the charts flag is raised. Otherwise the new candle is
                                        // simply added after it.
                                        if (InstrumentSingleton.getInstance().getOhlc().getOhlcItems()

                                                .last()
                                                .isLastCandle()) {
                                            InstrumentSingleton.getInstance().getOhlc().getOhlcItems()

                                                    .remove(InstrumentSingleton.getInstance().getOhlc().getOhlcItems()

                                                            .last());
                                            InstrumentSingleton.getInstance().getFlagToUpdateCharts().set(true);
                                        }
                                        InstrumentSingleton.getInstance().getOhlc().getOhlcItems()

                                                .add(ohlcItem);
                                        Timber.tag("AllFeedWebSocket").d("OHLC updated: time=%d, close=%.2f",
                                                ohlcItem.getTime(), ohlcItem.getClose());
                                    }

                                }

                            }
                        } catch (Exception e) {
                            Timber.tag("AllFeedWebSocket").e(e, "Error processing OHLC event");
                        }
                    }
                    else if ("Currency".equals(matchingEvent.getName())) {
                        try {
                            Currency currency = objectMapper.convertValue(matchingEvent.getObject(), Currency.class);
                            parsedEvent.setParsedObject(currency);
                            parsedEvent.setPushType(PushEventType.CURRENCY);

                            // Currencies are keyed by id, so an event with a repeated id replaces
                            // the stored entry.
                            InstrumentSingleton.getInstance().getCurrency().put(currency.getId(), currency);
                            Timber.tag("AllFeedWebSocket").d("Currency updated: id=%d", currency.getId());
                        } catch (Exception e) {
                            Timber.tag("AllFeedWebSocket").e(e, "Error processing Currency event");
                        }
                    }
                    else if ("Bot".equals(matchingEvent.getName())) {
                        try {
                            EventType eventType = matchingEvent.getType();
                            Bot bot = objectMapper.convertValue(matchingEvent.getObject(), Bot.class);
                            // Bots owned by another user are skipped before the list or any flag
                            // is touched.
                            if (!Objects.equals(id, bot.getUser())) {
                                Timber.tag("AllFeedWebSocket").v("Skipping Bot: user mismatch (%d)", bot.getUser());
                                continue;
                            }
                            parsedEvent.setParsedObject(bot);
                            parsedEvent.setPushType(PushEventType.BOT);
                            //если пришло событие BOT с нашим id, то обновляем данные BOT в списке InstrumentSingleton.getInstance()->GetUserData()->Bots

                            checkEventType(eventType, bot);
                            //поднимаем флаг для отображения в GUI
                            InstrumentSingleton.getInstance().getFlagToUpdateBots().set(true);
                            // Both flags are raised for every accepted Bot event, whatever its
                            // event type.
                            InstrumentSingleton.getInstance().getFlagToUpdateBotSettings().set(true);

                            Timber.tag("AllFeedWebSocket").d("Bot event processed: type=%s, botId=%d", eventType, bot.getId());
                        } catch (Exception e) {
                            Timber.tag("AllFeedWebSocket").e(e, "Error processing Bot event");
                        }
                    }
                    else if ("BotEvent".equals(matchingEvent.getName())) {
                        try {
                            EventType eventType = matchingEvent.getType();
                            BotEvent botEvent = objectMapper.convertValue(matchingEvent.getObject(), BotEvent.class);
                            parsedEvent.setParsedObject(botEvent);
                            parsedEvent.setPushType(PushEventType.BOTEVENT);

                            //если пришло событие BotEvent с id бота из нашего списка, то обновляем данные Setting для бота с полученным BotId
                            boolean flag = false;
                            // This lock is the same one checkEventType takes, so a settings update
                            // cannot interleave with an add, change or delete there. Only the
                            // first bot whose id equals the event's botid is updated.
                            synchronized (InstrumentSingleton.getInstance().getUserData().getBots()
                            ) {
                                for (Bot bot : (InstrumentSingleton

                                        .getInstance()
                                        .getUserData()
                                        .getBots())) {
                                    if (botEvent.getBotid() == bot.getId()) {
                                        bot.setSettings(botEvent.getSettings());
                                        changeSelectedBot(bot);
                                        flag = true;
                                        InstrumentSingleton.getInstance().getFlagToUpdateBots().set(true);
                                        InstrumentSingleton.getInstance().getFlagToUpdateBotSettings().set(true);
                                        break;
                                    }
                                }
                            }

                            // The event is logged only when a listed bot matched. Events for bots
                            // not in the user's list are dropped.
                            if (flag) { //если Settings был обновлен, добавляем в лог BotEvent от этого бота
                                //поиск в списке событий для BotID обновляемого Setting
                                ArrayList<BotEvent> events = InstrumentSingleton.getInstance()
                                        .getBotEvents()
                                        .get(botEvent.getBotid());
                                if (events != null) {
                                    // Нашли список, добавляем
                                    synchronized (events) {
                                        // Newest first: index 0 always holds the latest event, and
                                        // the insert runs under the list's own lock.
                                        events.add(0, botEvent); // вставляем в начало
                                    }
                                } else {
                                    // Не нашли, создаём список
                                    ArrayList<BotEvent> newEvents = new ArrayList<>();
                                    newEvents.add(botEvent);
                                    // The first event for a bot starts a new list that holds only
                                    // that event.
                                    InstrumentSingleton.getInstance().getBotEvents().put(botEvent.getBotid(), newEvents);
                                }
                                // The log flag is raised only when the event belongs to the bot
                                // the user currently has selected.
                                if (InstrumentSingleton.getInstance().getSelectedBot() != null) {
                                    if (InstrumentSingleton.getInstance().getSelectedBot().getBotId() == botEvent.getBotid())
                                        InstrumentSingleton.getInstance().getFlagToUpdateBotsLog().set(true);
                                }
                                Timber.tag("AllFeedWebSocket").d("BotEvent added: botId=%d, settings updated", botEvent.getBotid());
                            }
                        } catch (Exception e) {
                            Timber.tag("AllFeedWebSocket").e(e, "Error processing BotEvent");
                        }
                    }
                    else if ("Message".equals(matchingEvent.getName())) {
                        try {
                            Message message = objectMapper.convertValue(matchingEvent.getObject(), Message.class);

                            // checkFilterId decides whether the message is meant for this user id.
                            // Messages that fail it are only logged and are never stored.
                            if (!message.checkFilterId(id)) {
                                Timber.tag("AllFeedWebSocket").d("Message skipped: not for this user (targetId=%d)",
                                        message.getTargetId());
                            }
                            else {
                                MessageRepository.getInstance().setMessage(message);

                                Timber.tag("AllFeedWebSocket").d("New message received: id=%d, text='%s'", message.getId(), message.getMessageText());
                            }
                        } catch (Exception e) {
                            Timber.tag("AllFeedWebSocket").e(e, "Error processing Message");
                        }
                    }
                }
            }

            @Override
            public void onBinaryReceived(byte[] bytes) {
                // Binary frames carry nothing this client uses and are only logged with their
                // size.
                Timber.tag(TAG).d("Binary data received: %d bytes", bytes.length);
            }

            @Override
            public void onPingReceived(byte[] bytes) {
                // Ping and pong frames are only logged here.
                Timber.tag(TAG).d("Ping received: %d bytes", bytes.length);
            }

            @Override
            public void onPongReceived(byte[] bytes) {
                Timber.tag(TAG).d("Pong received: %d bytes", bytes.length);
            }

            @Override
            public void close() {
                // Logs and then lets the library close the connection. connectWebSocket and
                // closeWebSocketClient both reach it.
                Timber.tag(TAG).w("AllFeedWS closed");
                super.close();
            }

            @Override
            public void onException(Exception e) {
                // Marks the link as down for readers of flagToConnect, then blocks this callback
                // for 5000 ms before returning. An interrupt during the wait is only logged.
                if (flagToConnect.get())
                    flagToConnect.set(false);
                Timber.tag(TAG).e(e, "WebSocket exception occurred");
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException ex) {
                    Timber.tag(TAG).e(ex, "Interrupted during sleep after exception");
                }
            }

            @Override
            public void onCloseReceived() {
                // Only logs. Reconnecting is left to the library's automatic reconnection.
                Timber.tag(TAG).d("WebSocket connection closed by server");
            }
        };

        // Lets the library reconnect by itself after a drop, with 5 as its wait value. onOpen then
        // sets flagToConnect again.
        webSocketClient.enableAutomaticReconnection(5L);
        Timber.tag(TAG).i("WebSocket reconnection enabled (5s)");

        webSocketClient.connect();

        Timber.tag(TAG).i("WebSocket connection initiated");
    }

    /**
     * Applies a Bot event to the user's bot list while holding the list's lock. CHANGE copies
     * fields into each entry with the same id, ADD appends the received bot, and DELETE removes an
     * element equal to it by Bot's equals. Any other type changes nothing, and a null type throws
     * at the equals call, which the caller's catch logs.
     */
    private void checkEventType(EventType type, Bot bot) {
        //если пришло событие BOT с нашим id, то обновляем данные BOT в списке InstrumentSingleton.getInstance()->GetUserData()->Bots
        synchronized (InstrumentSingleton.getInstance().
                getUserData().
                getBots()) {
            if (type.equals(EventType.CHANGE)) {
                // Every entry is visited, and changeBot ignores those whose id differs, so all
                // entries sharing the id are updated.
                for (Bot listBot : InstrumentSingleton.getInstance().
                        getUserData().
                        getBots()) {
                    changeBot(listBot, bot);
                }
                Timber.tag(TAG).d("Bot changed: id=%d", bot.getId());
            } else if (type.equals(EventType.ADD)) {
                InstrumentSingleton.getInstance().
                        getUserData().
                        getBots().add(bot);
                Timber.tag(TAG).d("Bot added: id=%d", bot.getId());
            } else if (type.equals(EventType.DELETE)) {
                InstrumentSingleton.getInstance().
                        getUserData().
                        getBots().remove(bot);
                Timber.tag(TAG).d("Bot deleted: id=%d", bot.getId());
            }
        }
    }

    //обновление данных бота в списке InstrumentSingleton.getInstance()->GetUserData()->Bots
    private void changeBot(Bot listBot, Bot bot) {
        // Copies the listed fields from the received bot into the listed object, so the object
        // already in the list is updated in place rather than swapped; the id itself is not
        // copied. Afterwards the selected-bot view is refreshed from the received bot.
        if (bot.getId() == listBot.getId()) {
            listBot.setBottype(bot.getBottype());
            listBot.setInstrument(bot.getInstrument());
            listBot.setName(bot.getName());
            listBot.setSchedule(bot.getSchedule());
            listBot.setSettings(bot.getSettings());
            listBot.setUser(bot.getUser());
            listBot.setTime(bot.getTime());
            listBot.setStatus(bot.getStatus());
            listBot.setInstrumentTicker(bot.getInstrumentTicker());
            changeSelectedBot(bot);
            Timber.tag("AllFeedWebSocket").d("Bot updated in list: id=%d", bot.getId());
        }
    }

    //если пришло событие BOT с ID того бота, который был выбран отображаемым пользователем, то обновляем BotSettings
    private void changeSelectedBot(Bot bot) {
        // Acts only when a bot is selected and its id matches this bot. The settings field is a
        // JSON string parsed into the settings class for the bot's type. A parse error skips all
        // remaining updates, so the name, type, status and ticker stay as they were.
        SelectedBot selectedBot = InstrumentSingleton.getInstance().getSelectedBot();
        if (selectedBot != null) {
            if (selectedBot.getBotId() == bot.getId()) {
                try {
                    // A bot type with no case here leaves the stored settings untouched, while the
                    // other fields below still update.
                    switch (bot.getBottype()) {
                        case DELTA_HEDGER ->
                                selectedBot.setBotSettings(objectMapper.readValue(bot.getSettings(), BotDeltaHedgerSettings.class));
                        case STAIRS ->
                                selectedBot.setBotSettings(objectMapper.readValue(bot.getSettings(), BotStairsSettings.class));
                        case DELTA_REHEDGER ->
                                selectedBot.setBotSettings(objectMapper.readValue(bot.getSettings(), BotDeltaReHedgerSettings.class));
                        case TREND ->
                                selectedBot.setBotSettings(objectMapper.readValue(bot.getSettings(), BotTrendSettings.class));
                        case LIMIT ->
                                selectedBot.setBotSettings(objectMapper.readValue(bot.getSettings(), BotLimitArraySettings.class));
                        case BFO ->
                                selectedBot.setBotSettings(objectMapper.readValue(bot.getSettings(), BotBFOSettings.class));
                        case SFO ->
                                selectedBot.setBotSettings(objectMapper.readValue(bot.getSettings(), BotSFOSettings.class));
                        case COMBO ->
                                selectedBot.setBotSettings(objectMapper.readValue(bot.getSettings(), BotComboSettings.class));
                        case PRICER ->
                                selectedBot.setBotSettings(objectMapper.readValue(bot.getSettings(), BotPricerSettings.class));
                        case CUSTOM ->
                                selectedBot.setBotSettings(objectMapper.readValue(bot.getSettings(), BotCustomSettings.class));
                        case OPTION_MM ->
                                selectedBot.setBotSettings(objectMapper.readValue(bot.getSettings(), BotOptionMMSettings.class));
                        case DELTA_HEDGER_PLUS ->
                                selectedBot.setBotSettings(objectMapper.readValue(bot.getSettings(), BotDeltaHedgerPlusSettings.class));
                    }
                    selectedBot.setBotInstrument(bot.getInstrument());
                    selectedBot.setBotType(bot.getBottype());
                    selectedBot.setBotName(bot.getName());
                    selectedBot.setBotStatus(bot.getStatus());
                    // A linear search of all instruments for the bot's instrument id. With no
                    // match, the previous ticker is kept.
                    for (Instrument instrument : InstrumentRepository.getInstance().getAllInstruments().values()) {
                        if (bot.getInstrument() == instrument.getId()) {
                            selectedBot.setBotInstrumentTicker(instrument.getTicker());
                            break;
                        }
                    }
                    Timber.tag(TAG).d("SelectedBot updated: id=%d, type=%s", bot.getId(), bot.getBottype());
                } catch (JsonProcessingException e) {
                    Timber.tag(TAG).e(e, "Failed to parse bot settings for selected bot");
                }
            }
        }
    }

    /**
     * Closes the client and forgets it, so a second call does nothing and a later connectWebSocket
     * builds a new client.
     */
    public void closeWebSocketClient() {
        if (webSocketClient != null) {
            webSocketClient.close();
            webSocketClient = null;
        }
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, which happens on
     * the first getInstance call.
     */
    private static class SingletonHolder {

        public static final AllFeedWebSocketClient INSTANCE = new AllFeedWebSocketClient();
    }
}
