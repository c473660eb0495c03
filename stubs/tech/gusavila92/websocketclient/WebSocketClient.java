// Stand-in for the websocket client library (tech.gusavila92): it hands the connection to OkHttp's WebSocket.
package tech.gusavila92.websocketclient;

import java.net.URI;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * A client for one ws:// or wss:// URI. The callbacks run on OkHttp's threads. OkHttp answers pings
 * itself and does not report them, so onPingReceived and onPongReceived are not called.
 */
public abstract class WebSocketClient {
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();
    private static final ScheduledExecutorService RECONNECTOR = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WebSocketClient-reconnect");
        thread.setDaemon(true);
        return thread;
    });

    private final URI uri;
    private volatile WebSocket webSocket;
    private volatile long reconnectionSeconds = -1;
    private volatile boolean closed;
    private volatile ScheduledFuture<?> reconnection;

    public WebSocketClient(URI uri) {
        this.uri = uri;
    }

    public abstract void onOpen();

    public abstract void onTextReceived(String message);

    public abstract void onBinaryReceived(byte[] data);

    public abstract void onPingReceived(byte[] data);

    public abstract void onPongReceived(byte[] data);

    public abstract void onException(Exception e);

    public abstract void onCloseReceived();

    /** After a failure or a close from the server, connects again once this many seconds have passed. */
    public void enableAutomaticReconnection(long seconds) {
        reconnectionSeconds = seconds;
    }

    public void connect() {
        Request request = new Request.Builder().url(uri.toString()).build();
        webSocket = HTTP_CLIENT.newWebSocket(request, new Listener());
    }

    /** Closes the connection for good: no reconnection follows. */
    public void close() {
        closed = true;
        ScheduledFuture<?> pending = reconnection;
        if (pending != null) pending.cancel(false);
        WebSocket current = webSocket;
        if (current != null) current.close(1000, null);
    }

    private void reconnectLater() {
        if (closed || reconnectionSeconds < 0) return;
        reconnection = RECONNECTOR.schedule(() -> {
            if (!closed) connect();
        }, reconnectionSeconds, TimeUnit.SECONDS);
    }

    private class Listener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            WebSocketClient.this.onOpen();
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            onTextReceived(text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            onBinaryReceived(bytes.toByteArray());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            onCloseReceived();
            reconnectLater();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            onException(t instanceof Exception ? (Exception) t : new Exception(t));
            reconnectLater();
        }
    }
}
