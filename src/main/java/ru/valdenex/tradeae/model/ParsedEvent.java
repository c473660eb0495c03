/*
 * Serializable result of parsing one incoming event: the matched event type and reason, a push
 * type, the parsed FeedEvent payload, a ticker and a flag named bombMessage. It has no logic of
 * its own; a parser fills it through setters and readers take the values back through getters.
 */
package ru.valdenex.tradeae.model;

import java.io.Serializable;

public class ParsedEvent implements Serializable
{
	private static final long serialVersionUID = -5518750581588087482L;
	
	private EventType matchingEventType;
    /**
     * The reason starts as EventReason.NONE and the ticker as an empty string, while the type,
     * push type and payload stay null until set.
     */
    private EventReason matchingEventReason = EventReason.NONE;
    private PushEventType pushType;
    private FeedEvent parsedObject;
    private String ticker = "";
    private boolean bombMessage;

    public EventType getMatchingEventType()
    {
        return matchingEventType;
    }

    public void setMatchingEventType(EventType matchingEventType)
    {
        this.matchingEventType = matchingEventType;
    }

    public EventReason getMatchingEventReason()
    {
        return matchingEventReason;
    }

    public void setMatchingEventReason(EventReason matchingEventReason)
    {
        this.matchingEventReason = matchingEventReason;
    }

    public PushEventType getPushType()
    {
        return pushType;
    }

    public void setPushType(PushEventType pushType)
    {
        this.pushType = pushType;
    }

    public FeedEvent getParsedObject()
    {
        return parsedObject;
    }

    public void setParsedObject(FeedEvent parsedObject)
    {
        this.parsedObject = parsedObject;
    }

	public String getTicker()
	{
		return ticker;
	}

	public void setTicker(String ticker)
	{
		this.ticker = ticker;
	}

	public boolean isBombMessage()
	{
		return bombMessage;
	}

	public void setBombMessage(boolean bombMessage)
	{
		this.bombMessage = bombMessage;
	}
}
