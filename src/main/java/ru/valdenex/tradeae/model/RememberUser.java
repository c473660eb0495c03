/*
 * Holds the remembered login name, password and a remember flag stored as an int.
 */
package ru.valdenex.tradeae.model;

import java.util.Objects;

public class RememberUser {

    String userName = "";
    String password = "";
    int checkRemember = 0;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getCheckRemember() {
        return checkRemember;
    }

    /**
     * True only when the flag is exactly 1; any other value, such as 2, reads as false.
     */
    public boolean getCheckRememberEq() {
        return checkRemember == 1;
    }

    public void setCheckRemember(int checkRemember) {
        this.checkRemember = checkRemember;
    }

    /**
     * Empty only when all three are at their defaults, so an empty name with the flag set to 1 is
     * not empty.
     */
    public boolean isEmpty() {
        return userName.isEmpty() && password.isEmpty() && checkRemember == 0;
    }

    /**
     * Compares all three fields, with hashCode built from the same ones.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RememberUser that = (RememberUser) o;
        return checkRemember == that.checkRemember && Objects.equals(userName, that.userName) && Objects.equals(password, that.password);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userName, password, checkRemember);
    }
}
