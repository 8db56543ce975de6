package jd.wjlogin_sdk.model;

/**
 * 登录失败时服务端要求跳转 (如去网页验证) 的结果
 */
public class JumpResult {
}
