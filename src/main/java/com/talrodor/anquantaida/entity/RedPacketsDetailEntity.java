/*
 * Holds a prize's date, name and type as strings.
 */
package com.talrodor.anquantaida.entity;

public class RedPacketsDetailEntity {
    public String  prizeDate; // 时间
    public String  prizeName; //名称
    public String  prizeType; //类型

    /**
     * The parameters come in the order date, type, name, which differs from the field order, so
     * callers must pass type before name.
     */
    public RedPacketsDetailEntity(String prizeDate, String prizeType, String prizeName) {
        this.prizeDate = prizeDate;
        this.prizeType = prizeType;
        this.prizeName = prizeName;
    }
}
