/*
 * Event carrying a card type int, set once at construction and read through getCardType.
 */
package com.belrebex.core.eventbus;

public class EventUpdateCardData {
    private final int cardType;

    public EventUpdateCardData(int cardType) {
        this.cardType = cardType;
    }

    public int getCardType() {
        return cardType;
    }
}
