package com.belrebex.core.eventbus;

/**
 * Posted when the selection of custom smiles changes: enable tells whether any is selected.
 */
public class EventSelectSmile {
    public boolean enable;
}
