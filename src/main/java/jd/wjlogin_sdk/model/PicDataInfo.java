package jd.wjlogin_sdk.model;

/**
 * 登录图片验证码信息
 */
public class PicDataInfo {
}
