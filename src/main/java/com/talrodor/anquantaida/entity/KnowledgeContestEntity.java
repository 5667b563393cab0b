/*
 * Holds one knowledge contest's state for a member: prize and answer tallies, remaining answer and
 * exam counts, share and draw links, and an advert switch with its image and target.
 */
package com.talrodor.anquantaida.entity;

public class KnowledgeContestEntity {

    public String contestId;
    public String title;
    public String content;
    /**
     * 奖品剩余数量
     */
    public int surplusPrize;
    /**
     * 总积分
     */
    public int sumIntegral;
    /**
     * 累计正确数
     */
    public int sumValidAnswer;
    /**
     * 累计答题数
     */
    public int sumAnswer;
    /**
     * 剩余答题数
     */
    public int surplusAnswer;
    public String shareUrl;
    public String activityId;
    /**
     * Plain counters and a cost total with no derived values; each is 0 until set.
     */
    public int sumDrawPrize;
    public double costSum;
    public int surplusExam;
    public String DrawPageUrl;
    /**
     * 活动广告开关
     */
    public boolean activity_integralImg_switch;
    /**
     * 活动广告图片
     */
    public String activity_integralImg_url;
    /**
     * 活动广告跳转链接
     */
    public String activity_integralImg_detailPage;

    /**
     * These four counters split the remaining answers into whole and Chem pools for practice and
     * for contest, and are kept apart from surplusAnswer above.
     */
    public int practiceSurplusWholeAnswer;//抽奖剩余答题数
    public int practiceSurplusChemAnswer;//抽奖剩余化工答题数
    public int contestSurplusWholeAnswer;//当前剩余挑战答题数（整体）
    public int contestSurplusChemAnswer;//当前剩余挑战答题数（化工）
}
