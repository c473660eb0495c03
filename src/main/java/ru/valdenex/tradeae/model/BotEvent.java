/*
 * Holds one bot feed event: an id, a timestamp, text, links to an order and a bot, and a settings
 * string. Identity and ordering both use only the id: equals and hashCode compare it, and
 * compareTo sorts larger ids first.
 */
package ru.valdenex.tradeae.model;

import java.time.Instant;
import java.util.Comparator;

public class BotEvent implements Comparable<BotEvent>, FeedEvent {
    private long id;
    private long time;
    private String text;
    private long orderid;
    private long botid;
    private String settings = "";
    /**
     * Orders Long values from largest to smallest, the same direction as compareTo.
     */
    Comparator<Long> eventsCmp = new Comparator<Long>() {

        @Override
        public int compare(Long first, Long second) {
            return second.compareTo(first);
        }

    };

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit id into an int by XOR of its two halves; for example, id 5 gives 31 + 5
        // = 36.
        result = prime * result + (int) (id ^ (id >>> 32));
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
        BotEvent other = (BotEvent) obj;
        if (id != other.id)
            return false;
        return true;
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getOrderid() {
        return orderid;
    }

    public void setOrderid(long orderid) {
        this.orderid = orderid;
    }

    public long getBotid() {
        return botid;
    }

    public void setBotid(long botid) {
        this.botid = botid;
    }

    public Instant getDateTime() {
        // Divides time by 1000 and rounds to get epoch milliseconds, so time is read as
        // microseconds; for example, 1500 becomes 1.5 and rounds to 2 ms.
        return Instant.ofEpochMilli(Math.round(time / 1000D));
    }

    public String getOrder() {
        // An order id of zero shows as an empty string, and any other id as its decimal text.
        return orderid == 0 ? "" : Long.toString(orderid);
    }

    @Override
    public String toString() {
        return "BotEvent [botid=" + botid + ", time=" + getDateTime() + ", text=" + text + "]";
    }

    @Override
    public int compareTo(BotEvent o) {
        // The arguments are swapped so that higher ids sort before lower ones.
        return Long.compare(o.id, this.id);
    }

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }
}
