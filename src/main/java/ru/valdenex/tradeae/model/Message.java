/*
 * Represents a chat message with sender and target ids, send time, text, a help-desk flag, a read
 * flag and attached images. It sorts by id and is a FeedEvent, and through Model it is observable
 * and serializable. The read flag is the only field whose setter notifies data-binding listeners,
 * and it is left out of equals and hashCode, so marking a message read does not change its
 * equality or hash.
 */
package ru.valdenex.tradeae.model;

import androidx.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Message extends Model implements Comparable<Message>, FeedEvent {
    private static final long serialVersionUID = 50397815654888338L;

    private int id;
    private int userId = 0;
    private int targetId = 0;
    private long sendDate = 0L;
    private String messageText = "";
    private boolean helpDesk = false;
    private boolean isRead = false;

    /**
     * Starts empty, but the setter can replace it with null.
     */
    private List<MessageImage> messageImages = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public long getSendDate() {
        return sendDate;
    }

    public void setSendDate(long sendDate) {
        this.sendDate = sendDate;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    @Override
    public int compareTo(Message o) {
        // Orders by id alone, ascending, so two messages with the same id compare as 0 even when
        // equals returns false for them.
        return Integer.compare(this.id, o.getId());
    }

    public boolean isHelpDesk() {
        return this.helpDesk;
    }

    public void setHelpDesk(boolean helpDesk) {
        this.helpDesk = helpDesk;
    }

    public List<MessageImage> getMessageImages() {
        // Returns a new empty list when the field is null, so items added to that returned list
        // are not stored on the message.
        return messageImages==null ? new ArrayList<>() : messageImages;
    }

    public void setMessageImages(List<MessageImage> messageImages) {
        this.messageImages = messageImages;
    }

    @Bindable
    public boolean getIsRead() {
        return isRead;
    }

    @Bindable
    public void setIsRead(boolean value) {
        this.isRead = value;
        // data binding id of the isRead property
        notifyPropertyChanged(16);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Message message = (Message) o;
        return id == message.id && userId == message.userId &&
                targetId == message.targetId && sendDate == message.sendDate && helpDesk == message.helpDesk &&
                Objects.equals(messageText, message.messageText) &&
                Objects.equals(messageImages, message.messageImages);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, targetId, sendDate, messageText, helpDesk, messageImages);
    }

    /**
     * Accepts a message whose target equals the given id or whose target is 0, so target 0 passes
     * every filter; e.g. target 0 with filter 5 gives true, target 3 with filter 5 gives false.
     */
    public boolean checkFilterId(int targetId) {
        return this.targetId == targetId || this.targetId == 0;
    }
}
