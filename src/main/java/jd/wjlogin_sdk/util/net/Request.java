/*
 * Contract for one HTTP call; getResult is meaningful only after run has finished.
 */
package jd.wjlogin_sdk.util.net;

/**
 * 一次 HTTP 请求: configure 给出地址与正文, run 在后台线程执行, getResult 取结果
 */
public interface Request {

    void configure(String url, String body);

    void run();

    HttpResult getResult();
}
