/*
 * Adds train details to TravelVO as plain string fields with getters and setters: the train number
 * and the city and station at each end.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

/**
 * A train ride on a business trip (source 6), read from the schedule title as JSON.
 */
public class TrainTravelVO extends TravelVO {

    /**
     * All fields are Strings that stay null until set; unlike AirTravelVO there are no terminal
     * fields.
     */
    private String trainNumber;

    private String fromCity;

    private String toCity;

    private String fromStation;

    private String toStation;

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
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
}
