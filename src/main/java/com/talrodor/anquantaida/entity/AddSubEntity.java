/*
 * Holds a record id together with a training class id and name, all as strings.
 */
package com.talrodor.anquantaida.entity;

public class AddSubEntity {

    /**
     * id : 55baa11b-6003-40e2-8cb9-f7430850f3b6
     * trainClassId : d5e22a49-0e51-4bf3-af9c-97d34697074e
     * trainClassName : 88
     */

    public String id;
    public String trainClassId;
    public String trainClassName;
}
