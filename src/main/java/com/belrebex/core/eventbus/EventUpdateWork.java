package com.belrebex.core.eventbus;

/**
 * The work page changed; cardType says which card, 0 for all.
 */
public class EventUpdateWork {
    private int cardType;

    public EventUpdateWork() {
    }

    public EventUpdateWork(int cardType) {
        this.cardType = cardType;
    }

    public int getCardType() {
        return cardType;
    }
}
