/*
 * Holds a selected province, city and county as code and name pairs, plus a three-level area tree:
 * areas contain cities, and cities contain regions.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class CompanyInfoEntity {
    public String provinceCode;
    public String provinceName;
    public String cityCode;
    public String cityName;
    public String countyCode;
    public String countyName;
    public List<AreasBean> areas;

    /**
     * Each level has its own code and name. The city and region levels also store a superAreaCode,
     * which nothing here checks against the enclosing level's code.
     */
    public static class AreasBean {
        public String code;
        public String name;
        public List<CityBean> city;

        public static class CityBean {
            public String superAreaCode;
            public String code;
            public String name;
            public List<RegionBean> region;

            public static class RegionBean {
                public String superAreaCode;
                public String code;
                public String name;
            }
        }
    }
}
