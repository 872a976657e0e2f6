/*
 * Plain holder pairing a display name with an int action code, plus a readable toString.
 */
package com.belrebex.qoffice.biz.im.view.selectText;

public class OperationItem {
    public String name;
    public int action;

    @Override
    public String toString() {
        return "OperationItem{" +
                "name='" + name + '\'' +
                ", action=" + action +
                '}';
    }
}
