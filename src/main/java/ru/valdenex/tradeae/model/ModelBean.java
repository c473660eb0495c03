/*
 * Marker interface that declares no members and only extends Serializable.
 */
package ru.valdenex.tradeae.model;

import java.io.Serializable;

public interface ModelBean extends Serializable {

}
