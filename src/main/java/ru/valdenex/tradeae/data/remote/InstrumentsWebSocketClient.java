/*
 * Keeps one shared WebSocket connection to the instruments feed and decodes each text frame into
 * matching events. It hands those events to two single-thread executors: one applies
 * DepthMapInstrument events and the other applies instrument price changes to the objects held by
 * InstrumentRepository. After a change is applied, it raises flags in InstrumentSingleton that
 * mark which views need refreshing. flagToConnect records whether the connection last opened or
 * failed. connectWebSocket must be called before anything is received; closeWebSocketClient stops
 * the connection and lets the next connectWebSocket build a fresh client.
 */
package ru.valdenex.tradeae.data.remote;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valdenex.tradeae.common.Constants;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.DepthMapInstrument;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.MatchingEvent;

import tech.gusavila92.websocketclient.WebSocketClient;

import timber.log.Timber;

public class InstrumentsWebSocketClient extends CountWebSockets {
    private static final String TAG = "InstrumentsWebSocketClient";
    URI uri;
    private WebSocketClient webSocketClient;
    /**
     * Starts true, is set true in onOpen and false in onException, and is exposed through
     * getFlagToConnect.
     */
    private AtomicBoolean flagToConnect = new AtomicBoolean(true);
    private long ntpDelta = 0;
    private final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * One worker with a queue of 300 instrument tasks. When the queue is full, CallerRunsPolicy
     * runs the task on the receiving thread instead. No update is dropped, but that task can
     * overtake queued ones, and reading the socket pauses until it finishes.
     */
    private final ThreadPoolExecutor executorInstrument = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(300), new ThreadPoolExecutor.CallerRunsPolicy());
    /**
     * Same scheme for depth events, with a smaller queue of 50 tasks.
     */
    private final ThreadPoolExecutor executorDepth = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(50), new ThreadPoolExecutor.CallerRunsPolicy());

    private InstrumentsWebSocketClient() {
    }

    /**
     * The holder class loads on the first call, so by JVM class-initialization rules the instance
     * is created lazily and only once.
     */
    public static InstrumentsWebSocketClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static final InstrumentsWebSocketClient INSTANCE = new InstrumentsWebSocketClient();
    }

    private long updateTime = 0;

    public void connectWebSocket() {

        try {
            uri = new URI(Constants.INSTRUMENTS_SOCKET_URL);
        } catch (URISyntaxException e) {
            Timber.tag(TAG).e(e);
        }
        // Unknown JSON fields are skipped instead of failing the parse. Floats become BigDecimal,
        // so prices keep their exact decimals, and JavaTimeModule lets java.time fields
        // deserialize.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.configure(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, true);
        objectMapper.registerModule(new JavaTimeModule()); // about datetimes in Java 8
        // Closes any previous client first so that reconnecting does not leave two live
        // connections feeding the executors.
        if (webSocketClient != null) webSocketClient.close();
        webSocketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen() {
                Timber.tag(TAG).w("InstrumentWebsocket opened");
                if (!flagToConnect.get()) {
                    flagToConnect.set(true);
                }
            }

            @Override
            public void onTextReceived(String text) {
                int sizeInstrumentsQueue = executorInstrument.getQueue().size();
                int sizeDepthQueue = executorDepth.getQueue().size();
                LinkedList<String> wsEventList = new LinkedList<>();
                try {
                    // Each frame is a JSON array whose elements are themselves JSON strings. If
                    // this outer parse fails, the empty list stays in place and nothing is
                    // dispatched.
                    wsEventList = objectMapper.readValue(text, LinkedList.class);
                } catch (JsonProcessingException e) {
                    Timber.tag(TAG).e(e);
                }
                for (String eventClass : wsEventList) {
                    try {
                        MatchingEvent event = objectMapper.readValue(eventClass, MatchingEvent.class);
                        if (event == null) continue;
                        // Only the event names DepthMapInstrument and Instrument are handled and
                        // any other name is ignored; an element that fails is logged and the loop
                        // goes on with the rest.
                        if (event.getName().equals("DepthMapInstrument")) {
                            executorDepth.execute(() -> setDepthMap(event));
                        } else if (event.getName().equals("Instrument")) {
                            executorInstrument.execute(() -> setInstrument(event, ""));
                        }
                    } catch (Exception e) {
                        Timber.tag(TAG).e(e);
                    }
                }
            }

            @Override
            public void onBinaryReceived(byte[] data) {
                Timber.tag("Instrument WebSocket").i("WebSocket onBinaryReceived");
            }

            @Override
            public void onPingReceived(byte[] data) {
                Timber.tag("Instrument WebSocket").i("WebSocket PingReceived");
            }

            @Override
            public void onPongReceived(byte[] data) {
                Timber.tag("Instrument WebSocket").i("WebSocket PongReceived");
            }

            @Override
            public void onException(Exception e) {
                // Marks the connection as down, then blocks this callback thread for five seconds
                // before returning.
                if (flagToConnect.get()) {
                    flagToConnect.set(false);
                }
                Timber.tag(TAG).e(e);
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException interruptedException) {
                }
            }

            @Override
            public void close() {
                Timber.tag("InstrumentWebSocket").w("InstrumentsWS closed");
                super.close();

            }

            @Override
            public void onCloseReceived() {
                Timber.tag("InstrumentWebSocket").i("CloseReceived websocket");
            }
        };
        // Asks the library to reconnect automatically after a failure, passing 5 as its wait
        // between attempts.
        webSocketClient.enableAutomaticReconnection(5);
        webSocketClient.connect();
    }

    /**
     * Only tickers already present in the repository are updated; an unknown ticker, or one whose
     * prices did not change, is dropped. The stored object is changed in place and the bot-delta
     * flag is set. The PnL, volatility-head and chart flags are also set when that object equals
     * the ticker's entry in the filtered futures map. The volatility-chart flag is set when it
     * equals the ticker's entry in the options map.
     */
    private void setInstrument(MatchingEvent event, String who) {
        final Instrument instrument = objectMapper.convertValue(event.getObject(), Instrument.class);
        if (instrument == null) return;
        String ticker = instrument.getTicker();
        if (ticker == null) return;
        final Instrument currentInstrument = InstrumentRepository.getInstance().getAllInstruments().get(ticker);
        boolean currentInstrumentPresent = currentInstrument != null;
        final Instrument currentFuture = InstrumentRepository.getInstance().getFutures().get(ticker);
        final Instrument currentOption = InstrumentRepository.getInstance().getOptions().get(ticker);
        if (currentInstrumentPresent && isUpdate(currentInstrument, instrument)) {
            updateInstrument(InstrumentRepository.getInstance().getAllInstruments().get(ticker), instrument);
            InstrumentSingleton.getInstance().getFlagToUpdateBotDelta().set(true);
            if (currentInstrument.equals(currentFuture) && !InstrumentRepository.getInstance().getFutures().isEmpty()) {
                InstrumentSingleton.getInstance().getFlagToUpdatePnL().set(true);
                InstrumentSingleton.getInstance().getFlagToUpdateVolatilityHead().set(true);
                InstrumentSingleton.getInstance().getFlagToUpdateChartsLast().set(true);
            }
            if (currentInstrument.equals(currentOption) && !InstrumentRepository.getInstance().getOptions().isEmpty()) {
                InstrumentSingleton.getInstance().getFlagToUpdateVolatilityChart().set(true);
            }
        }
    }

    /**
     * Replaces the depth map on the stored instrument when the ticker is known. A depth refresh is
     * requested only when a depth ticker is selected and it matches this event, so an event for an
     * unknown ticker still sets the flag if that ticker is the selected one.
     */
    private void setDepthMap(MatchingEvent event) {

        final DepthMapInstrument depthMapInstrument = objectMapper.convertValue(event.getObject(), DepthMapInstrument.class);
        if (depthMapInstrument == null) return;
        Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(event.getTicker());
        if (instrument != null) {
            instrument.setDepthMapInstrument(depthMapInstrument);
        }
        boolean isSomeSelectedDepthInstrument = !InstrumentSingleton.getInstance().getSelectedTickerToDepth().isEmpty();
        boolean isCurrentSelectedDepthIsInstrument = InstrumentSingleton.getInstance().getSelectedTickerToDepth().equals(event.getTicker());
        if (isSomeSelectedDepthInstrument && isCurrentSelectedDepthIsInstrument) {
            InstrumentSingleton.getInstance().getFlagToUpdateDepth().set(true);
        }
    }

    /**
     * Returns true when any of ask, bid, last or IV volatility differs between the stored and the
     * new instrument. Each of the last three locals is true when its pair differs, while
     * isAskEquals is true when the asks match, hence its negation in the return. Example: asks 10
     * and 10 with bids 9 and 9.5 gives true through the bid check.
     */
    private static boolean isUpdate(Instrument oldInstrument, Instrument newInstrument) {
        final boolean isAskEquals = oldInstrument.getAsk().equals(newInstrument.getAsk());
        final boolean isBidEquals = !oldInstrument.getBid().equals(newInstrument.getBid());
        final boolean isLastEquals = !oldInstrument.getLast().equals(newInstrument.getLast());
        final boolean isVolatilityEquals = !oldInstrument.getIvVolatility().equals(newInstrument.getIvVolatility());
        return !isAskEquals || isBidEquals || isLastEquals || isVolatilityEquals;
    }

    private void updateInstrument(Instrument oldInstrument, Instrument newInstrument) {
        boolean isFuture = oldInstrument.getType().equals(Instrument.InstrumentType.Futures);
        if (oldInstrument != null) {
            oldInstrument.updateInstrument(newInstrument);
        }
    }

    /**
     * Nulling the field means connectWebSocket skips closing it again and builds a new client next
     * time.
     */
    public void closeWebSocketClient() {
        if (webSocketClient != null) {
            webSocketClient.close();
            webSocketClient = null;
        }
    }

    public AtomicBoolean getFlagToConnect() {
        return flagToConnect;
    }

    public long getNtpDelta() {
        return ntpDelta;
    }

    public void setNtpDelta(long ntpDelta) {
        this.ntpDelta = ntpDelta;
    }
}
