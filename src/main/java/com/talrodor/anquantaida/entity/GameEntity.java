/*
 * Holds one game listing's name, content, image, count, id and link, all as strings.
 */
package com.talrodor.anquantaida.entity;

public class GameEntity {

    public String GameName;
    public String GameContent;
    public String GameImg;
    public String GameCount;
    public String ID;
    public String GameUrl;
}
