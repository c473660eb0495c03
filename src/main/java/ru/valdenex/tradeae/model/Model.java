/*
 * Base for model classes that are both observable through data binding's BaseObservable and
 * Serializable.
 */
package ru.valdenex.tradeae.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public abstract class Model extends BaseObservable implements Serializable {
	private static final long serialVersionUID = 2062515664501331267L;
	
	public Model() {
        super();
    }

}
