package com.talrodor.anquantaida.entity;

import java.util.List;

/**
 * A training category of the enterprise (enterprise/classification.do) with its sub-categories.
 */
public class TrainCategoryEntity {
    public String id;
    public String trainClassName;
    public List<SubordinateBeanX> subordinate;

    public static class SubordinateBeanX {
        public String id;
        public String trainClassName;
    }
}
