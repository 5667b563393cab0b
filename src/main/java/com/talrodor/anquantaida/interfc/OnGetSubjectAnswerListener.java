package com.talrodor.anquantaida.interfc;

/**
 * 选题的作答回调
 */
public interface OnGetSubjectAnswerListener {
    /**
     * @param position 题号（从 1 开始）
     * @param x        作答值
     */
    void onGetAnswer(int position, int x);
}
