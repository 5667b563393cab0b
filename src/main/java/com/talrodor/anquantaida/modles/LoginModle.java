package com.talrodor.anquantaida.modles;

import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 观看日志上传。调用方负责线程切换，成功后由调用方清理本地库。
 */
public class LoginModle {

    /**
     * 上传播放页本地保存的观看日志（JSON 数组），请求头 reportTm 为当前时间戳（毫秒）
     */
    public Observable<BaseEntity<Integer>> postCommonVideoPlayLog(RequestBody body) {
        return RetrofitFactory.getInstance().postCommonVideoLog(System.currentTimeMillis() + "", body);
    }

    /**
     * 批量上传本地库中未上传的观看日志（JSON 数组），走同一个通用接口
     */
    public Observable<BaseEntity<Integer>> postCommonVideoPlayLogs(RequestBody body) {
        return RetrofitFactory.getInstance().postCommonVideoLog(System.currentTimeMillis() + "", body);
    }
}
