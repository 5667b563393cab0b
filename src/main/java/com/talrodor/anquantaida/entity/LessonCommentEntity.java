/*
 * Holds one rating group with its code, name and int weight, plus nested rules that each have only
 * a code and a name string.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class LessonCommentEntity {

    public String superCode;
    /**
     * 权重
     */
    public int weight;
    /**
     * 规则名称
     */
    public String superName;
    /**
     * 规则集合
     */
    public List<ListDtoBean> listDto;

    public static class ListDtoBean {

        public String ruleCode;
        /**
         * 规则名称&规则所占权重
         */
        public String ruleName;
    }
}
