/*
 * Holds a phone-number lookup response: a few top-level strings and a list of DataBean records,
 * each describing one queried number with its province, city and display fields. Every member is a
 * public field with no logic, so callers read and write the values directly and nothing checks
 * them.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class CheckPhoneAddressEntity {

    public String set_cache_time;
    public String status;
    public String t;
    public List<DataBean> data;


    /**
     * One record per entry in data. Numeric fields such as SiteId and _version are zero when never
     * assigned.
     */
    public static class DataBean {

        public String OriginQuery;
        public String type;
        public String prov;
        public String city;
        public String tplt;
        public String key;
        public String ExtendedLocation;
        public int StdStg;
        public int role_id;
        public int StdStl;
        public int disp_type;
        public String _update_time;
        public String loc;
        public String querytype;
        public String fetchkey;
        public String origphoneno;
        public int _select_time;
        public int _version;
        public String phoneno;
        public String showurl;
        public String url;
        public String title;
        public String showlamp;
        public String cambrian_appid;
        public int SiteId;
        public String titlecont;
        public String phoneinfo;
        public String resourceid;
        public String appinfo;
        public String clickneed;

    }
}
