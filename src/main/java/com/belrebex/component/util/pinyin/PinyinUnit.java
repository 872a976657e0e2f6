package com.belrebex.component.util.pinyin;

import java.util.List;

/**
 * One character of a name and its readings in lower-case pinyin without tones; a character that
 * is not Chinese has itself, lower-cased, as its one reading.
 */
public class PinyinUnit {

    private final char character;
    private final List<String> pinyins;

    public PinyinUnit(char character, List<String> pinyins) {
        this.character = character;
        this.pinyins = pinyins;
    }

    public char getCharacter() {
        return character;
    }

    public List<String> getPinyins() {
        return pinyins;
    }
}
