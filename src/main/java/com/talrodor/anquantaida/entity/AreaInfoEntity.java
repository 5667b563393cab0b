/*
 * Describes a three-level area tree (province, city and region) plus the codes and names of one
 * chosen province, city and county. Each node has a code and a name. City and region nodes also
 * hold superAreaCode, the code of their parent, and each non-leaf node lists its children. In the
 * sample, county 110101 sits under city 1101, which sits under province 11.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class AreaInfoEntity {

    /**
     * provinceCode : 11
     * cityCode : 1101
     * countyCode : 110101
     * provinceName : 北京市
     * cityName : 市辖区
     * countyName : 东城区
     * areas : [{"city":[{"code":"1101","superAreaCode":"11","region":[{"code":"110101","superAreaCode":"1101","name":"东城区"},{"code":"110102","superAreaCode":"1101","name":"西城区"},{"code":"110105","superAreaCode":"1101","name":"朝阳区"},{"code":"110106","superAreaCode":"1101","name":"丰台区"},{"code":"110107","superAreaCode":"1101","name":"石景山区"},{"code":"110108","superAreaCode":"1101","name":"海淀区"},{"code":"110109","superAreaCode":"1101","name":"门头沟区"},{"code":"110111","superAreaCode":"1101","name":"房山区"},{"code":"110112","superAreaCode":"1101","name":"通州区"},{"code":"110113","superAreaCode":"1101","name":"顺义区"},{"code":"110114","superAreaCode":"1101","name":"昌平区"},{"code":"110115","superAreaCode":"1101","name":"大兴区"},{"code":"110116","superAreaCode":"1101","name":"怀柔区"},{"code":"110117","superAreaCode":"1101","name":"平谷区"},{"code":"110118","superAreaCode":"1101","name":"密云区"},{"code":"110119","superAreaCode":"1101","name":"延庆区"}],"name":"市辖区"}],"code":"11","name":"北京市"}]
     */

    public String provinceCode;
    public String cityCode;
    /**
     * countyCode and countyName pick a node from the leaf level, which the tree calls region.
     */
    public String countyCode;
    public String provinceName;
    public String cityName;
    public String countyName;
    /**
     * Top of the tree, with one entry per province; it has no initializer, so it is null until
     * assigned.
     */
    public List<AreasBean> areas;

    /**
     * Province level: a code and a name, with its cities in the city list.
     */
    public static class AreasBean {
        /**
         * city : [{"code":"1101","superAreaCode":"11","region":[{"code":"110101","superAreaCode":"1101","name":"东城区"},{"code":"110102","superAreaCode":"1101","name":"西城区"},{"code":"110105","superAreaCode":"1101","name":"朝阳区"},{"code":"110106","superAreaCode":"1101","name":"丰台区"},{"code":"110107","superAreaCode":"1101","name":"石景山区"},{"code":"110108","superAreaCode":"1101","name":"海淀区"},{"code":"110109","superAreaCode":"1101","name":"门头沟区"},{"code":"110111","superAreaCode":"1101","name":"房山区"},{"code":"110112","superAreaCode":"1101","name":"通州区"},{"code":"110113","superAreaCode":"1101","name":"顺义区"},{"code":"110114","superAreaCode":"1101","name":"昌平区"},{"code":"110115","superAreaCode":"1101","name":"大兴区"},{"code":"110116","superAreaCode":"1101","name":"怀柔区"},{"code":"110117","superAreaCode":"1101","name":"平谷区"},{"code":"110118","superAreaCode":"1101","name":"密云区"},{"code":"110119","superAreaCode":"1101","name":"延庆区"}],"name":"市辖区"}]
         * code : 11
         * name : 北京市
         */

        public String code;
        public String name;
        public List<CityBean> city;

        /**
         * City level: superAreaCode repeats the province code, for example 11 for city 1101, and
         * region lists its districts.
         */
        public static class CityBean {
            /**
             * code : 1101
             * superAreaCode : 11
             * region : [{"code":"110101","superAreaCode":"1101","name":"东城区"},{"code":"110102","superAreaCode":"1101","name":"西城区"},{"code":"110105","superAreaCode":"1101","name":"朝阳区"},{"code":"110106","superAreaCode":"1101","name":"丰台区"},{"code":"110107","superAreaCode":"1101","name":"石景山区"},{"code":"110108","superAreaCode":"1101","name":"海淀区"},{"code":"110109","superAreaCode":"1101","name":"门头沟区"},{"code":"110111","superAreaCode":"1101","name":"房山区"},{"code":"110112","superAreaCode":"1101","name":"通州区"},{"code":"110113","superAreaCode":"1101","name":"顺义区"},{"code":"110114","superAreaCode":"1101","name":"昌平区"},{"code":"110115","superAreaCode":"1101","name":"大兴区"},{"code":"110116","superAreaCode":"1101","name":"怀柔区"},{"code":"110117","superAreaCode":"1101","name":"平谷区"},{"code":"110118","superAreaCode":"1101","name":"密云区"},{"code":"110119","superAreaCode":"1101","name":"延庆区"}]
             * name : 市辖区
             */

            public String code;
            /**
             * Nothing here checks that superAreaCode matches the enclosing node; it is carried as
             * plain data.
             */
            public String superAreaCode;
            public String name;
            public List<RegionBean> region;

            /**
             * Leaf level with no child list; superAreaCode is the code of the owning city, for
             * example 1101 for region 110101.
             */
            public static class RegionBean {
                /**
                 * code : 110101
                 * superAreaCode : 1101
                 * name : 东城区
                 */

                public String code;
                public String superAreaCode;
                public String name;
            }
        }
    }
}
