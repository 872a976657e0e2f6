/*
 * Carries the outcome of a face check for one transaction. The constructor sets only the id, and
 * callers fill the public hasFace, isSuccess and msg fields afterward.
 */
package com.belrebex.router.model;

public class FaceResultData {

    public String transactionId;
    public boolean hasFace;
    public boolean isSuccess;
    public String msg;

    public FaceResultData(String transactionId){
        this.transactionId=transactionId;
    }

    @Override
    public String toString() {
        return "FaceResultData{" +
                "transactionId='" + transactionId + '\'' +
                ", hasFace=" + hasFace +
                ", isSuccess=" + isSuccess +
                ", msg='" + msg + '\'' +
                '}';
    }
}
