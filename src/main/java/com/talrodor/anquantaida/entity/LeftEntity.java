/*
 * Holds a selectable list item's name, its selected flag and an int industry; toString leaves out
 * the industry.
 */
package com.talrodor.anquantaida.entity;

public class LeftEntity {
    public boolean isSelected;
    public String name;
    public int industry;

    @Override
    public String toString() {
        return "LeftEntity{" +
                "isSelected=" + isSelected +
                ", name='" + name + '\'' +
                '}';
    }
}
