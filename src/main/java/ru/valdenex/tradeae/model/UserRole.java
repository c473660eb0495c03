/*
 * Holds one user role: its id, name, allowed exchanges, bot permissions and two flags. The bots
 * are stored as a JSON array of integer ids and are turned into BotType values each time
 * getBotsList is called.
 */
package ru.valdenex.tradeae.model;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class UserRole extends Model implements ModelBean
{
	private static final long serialVersionUID = 50397815654888338L;

	private int id;
	private String name = "";
	private List<Exchange> exchanges;
	/**
	 * JSON array of integer ids such as "[1,3]"; an empty or null value means the role has no
	 * bots.
	 */
	private String bots = "";
	private boolean sendMessage = false;
	private boolean helpDesk = false;

	private ObjectMapper mapper = new ObjectMapper();

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public List<Exchange> getExchanges()
	{
		return exchanges;
	}

	public void setExchanges(List<Exchange> exchanges)
	{
		this.exchanges = exchanges;
	}

	public String getBots()
	{
		return bots;
	}

	public void setBots(String bots)
	{
		this.bots = bots;
	}

	/**
	 * Parses bots anew on every call and maps each id through BotType.fromId in array order, so
	 * "[1,3]" yields two entries. Null or empty bots, or text that fails to parse, give an empty
	 * list; a parse error only prints a stack trace.
	 */
	public ArrayList<BotType> getBotsList()
	{
		if (bots == null || bots.isEmpty()) {
			return new ArrayList<>();
		}

		List<Integer> ids = new ArrayList<>();
		try {
			ids = mapper.readValue(bots, new TypeReference<List<Integer>>() {});
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		ArrayList<BotType> botsList = new ArrayList<>();
		ids.forEach(integer -> botsList.add(BotType.fromId(integer)));

		return botsList;
	}

	/**
	 * Builds a new list of exchange names in list order; a null exchange list gives an immutable
	 * empty list instead.
	 */
	public List<String> getExchangeNames()
	{
		if (exchanges == null) {
			return Collections.emptyList();
		}

		return exchanges.stream().map(Exchange::getName).collect(Collectors.toList());
	}

	public boolean isSendMessage()
	{
		return sendMessage;
	}

	public void setSendMessage(boolean sendMessage)
	{
		this.sendMessage = sendMessage;
	}

	public boolean isHelpDesk()
	{
		return helpDesk;
	}

	public void setHelpDesk(boolean helpDesk)
	{
		this.helpDesk = helpDesk;
	}
}
