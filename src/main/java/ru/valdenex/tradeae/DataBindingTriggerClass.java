/*
 * Declares an empty public class with no fields or methods.
 */
package ru.valdenex.tradeae;

public class DataBindingTriggerClass {
}
