package ru.valdenex.tradeae.model;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import lombok.Getter;
import lombok.Setter;

/**
 * The user as the login reply (read by Gson, field names) and the feed's User events (read by
 * Jackson) carry it. A new User is the placeholder before login, so its collections start empty.
 * The bots are a TreeSet, so they are ordered and removed by Bot.compareTo, that is by id.
 */
@Getter
@Setter
public class User implements FeedEvent {

	private int id;

	private String login = "";

	private String name = "";

	private List<AccountExchange> accountExchange = new ArrayList<>();

	private List<Account> accounts = new ArrayList<>();

	private List<UserSetting> settings = new ArrayList<>();

	private TreeSet<Bot> bots = new TreeSet<>();

	private List<Position> positions = new ArrayList<>();

	// The password typed at login; kept on the device only.
	private String localPassword = "";

}
