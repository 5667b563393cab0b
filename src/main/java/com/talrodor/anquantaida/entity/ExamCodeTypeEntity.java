/*
 * Holds a nested catalogue of codes and names in public fields. Areas form a two-level tree, exam
 * types are a flat string list, and qualification types lead to job types, which lead to operation
 * items.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class ExamCodeTypeEntity {

    public List<AreaBeanX> area;
    public List<String> examType;
    public List<QualificationTypeBean> qualificationType;

    public static class AreaBeanX {

        public String areaCode;
        public String areaName;
        /**
         * Child areas of this area. The inner AreaBean has only a code and a name, so the area
         * tree stops at two levels.
         */
        public List<AreaBean> area;

        public static class AreaBean {

            public String areaCode;
            public String areaName;
        }
    }

    public static class QualificationTypeBean {

        public String qualTypeCode;
        public String qualTypeName;
        public List<JobTypeBean> jobType;

        public static class JobTypeBean {

            public String jobClassCode;
            public String jobClassName;
            /**
             * Operation items that belong to this job class; each one is a code and name pair.
             */
            public List<operItemTypeBean> operItemType;

            public static class operItemTypeBean {

                public String operItemCode;
                public String operItemName;
            }
        }
    }
}
