/*
 * Holds a sign-in area: a validity range and a list of geographic points, each with an id,
 * latitude, longitude, name and address. SignPoint is an inner class tied to an enclosing
 * SignArea, so other code must create points through an existing area, as in area.new
 * SignPoint(...). toString joins each point's own toString into one string for logging.
 */
package com.belrebex.qoffice.biz.sign.model;

import java.util.List;

public class SignArea {
    /**
     * Range the points are valid within, stored as given with no unit or bounds check here.
     */
    private int              validRange;
    /**
     * Stays null after the no-arg constructor until set; toString copes with null, but callers of
     * getSignPoints must too.
     */
    private List<SignPoint>  signPoints;

    public SignArea() {
    }

    public List<SignPoint> getSignPoints() {
        return signPoints;
    }

    public int getValidRange() {
        return validRange;
    }

    public void setSignPoints(List<SignPoint> signPoints) {
        this.signPoints = signPoints;
    }

    public void setValidRange(int validRange) {
        this.validRange = validRange;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A null list prints as an empty points section instead of throwing.
        if (signPoints != null) {
            for (SignPoint signPoint : signPoints) {
                sb.append(signPoint.toString());
            }
        }
        return "SignArea{" +
                "validRange=" + validRange +
                ", signPoints=" + sb.toString() +
                '}';
    }

    /**
     * Non-static, so each point holds a reference to the SignArea instance that created it.
     */
    public class SignPoint {
        int customId;
        double latitude;
        double longitude;
        String name;
        String addr;

        public SignPoint() {
        }

        public String getAddr() {
            return addr;
        }

        public int getCustomId() {
            return customId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setCustomId(int customId) {
            this.customId = customId;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Leaves name and addr null, which toString then prints as 'null'.
         */
        public SignPoint(int customId, double latitude, double longitude) {
            this.customId = customId;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public SignPoint(int customId, double latitude, double longitude, String name, String addr) {
            this.customId = customId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = name;
            this.addr = addr;
        }

        @Override
        public String toString() {
            return "SignPoint{" +
                    "customId=" + customId +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", name='" + name + '\'' +
                    ", addr='" + addr + '\'' +
                    '}';
        }
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this area.
     */
    public SignArea(int validRange, List<SignPoint> signPoints) {
        this.validRange = validRange;
        this.signPoints = signPoints;
    }
}
