/*
 * Five user role constants with no attached data.
 */
package ru.valdenex.tradeae.model;

public enum Role {

    USER,
    PRE_VERIFICATION_USER,
    ADMIN,
    TEST,
    GUEST

}
