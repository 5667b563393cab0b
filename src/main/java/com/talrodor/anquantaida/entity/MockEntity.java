/*
 * Holds two public fields, examFree and examresult, mirroring the sample keys.
 */
package com.talrodor.anquantaida.entity;

public class MockEntity  {

    /**
     * examFree : 2
     * examresult :
     */

    public int examFree;
    public String examresult;
}
