/*
 * Holds two script strings as bot settings, each starting empty; the getters return an empty
 * string instead of null, so a null passed to a setter never reaches callers as null.
 */
package ru.valdenex.tradeae.model;

import java.io.Serializable;

public class BotCustomSettings implements Serializable, BotSettings {
    private static final long serialVersionUID = -7416047391282928313L;
    private String initScript = "";
    private String stepScript = "";

    public String getInitScript() {
        return initScript == null ? "" : initScript;
    }

    public void setInitScript(String initScript) {
        this.initScript = initScript;
    }

    public String getStepScript() {
        return stepScript == null ? "" : stepScript;
    }

    public void setStepScript(String stepScript) {
        this.stepScript = stepScript;
    }
}
