package com.talrodor.anquantaida.entity;

/**
 * Request body of tj/listRecommend.do: recommended news of one type code, paged.
 */
public class ListRecommendJson {
    public String code;
    public int isRecommend;
    public int pageNo;
    public String total;

    public ListRecommendJson(String code, int isRecommend, int pageNo, String total) {
        this.code = code;
        this.isRecommend = isRecommend;
        this.pageNo = pageNo;
        this.total = total;
    }
}
