package com.ixnevex.cloud.webtv.yunshang.config;

/**
 * 应用级配置。
 */
public class MyConfig {

    /**
     * 客户端版本，随加密接口（mps 等）的 json 请求体一起发送
     */
    public static final String version = "1.0.0";

    /**
     * 固定的 DESede 密钥（24 字节），用于 DESedeUtil.encodeUrl 的接口（修改密码、验证码）
     */
    public static final String codeKey = "ixnevexYunShangCodeKey24";
}
