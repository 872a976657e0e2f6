package com.belrebex.office.simpletext.model;

/**
 * An element of a text document; subclasses tell which kind of element they are.
 */
public abstract class AbstractElement {
    public abstract short getType();
}
