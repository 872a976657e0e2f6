/*
 * Adds flight details to TravelVO as plain string fields with getters and setters: the flight
 * number and, for both ends, city, station and terminal.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

/**
 * A flight on a business trip (source 8), read from the schedule title as JSON.
 */
public class AirTravelVO extends TravelVO {

    /**
     * Every field is a String that stays null until set; nothing here checks or formats them.
     */
    private String airNumber;

    private String fromCity;

    private String toCity;

    private String fromStation;

    private String toStation;

    private String fromTerminal;

    /**
     * The terminal pair is what this class has beyond the fields of TrainTravelVO; both classes
     * declare their own from/to fields rather than sharing them.
     */
    private String toTerminal;

    public String getAirNumber() {
        return airNumber;
    }

    public void setAirNumber(String airNumber) {
        this.airNumber = airNumber;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getFromStation() {
        return fromStation;
    }

    public void setFromStation(String fromStation) {
        this.fromStation = fromStation;
    }

    public String getToStation() {
        return toStation;
    }

    public void setToStation(String toStation) {
        this.toStation = toStation;
    }

    public String getFromTerminal() {
        return fromTerminal;
    }

    public void setFromTerminal(String fromTerminal) {
        this.fromTerminal = fromTerminal;
    }

    public String getToTerminal() {
        return toTerminal;
    }

    public void setToTerminal(String toTerminal) {
        this.toTerminal = toTerminal;
    }
}
