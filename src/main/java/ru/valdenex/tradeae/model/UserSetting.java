package ru.valdenex.tradeae.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * One server-side user setting: a keyword such as "currentAccount" or "checkPriceCorridor" and its
 * value as JSON text. Both default to "", never null. Equal settings lists raise no update flags.
 */
@Getter
@Setter
@EqualsAndHashCode
public class UserSetting {

	private String keyword = "";

	private String value = "";

	private int userId;

}
