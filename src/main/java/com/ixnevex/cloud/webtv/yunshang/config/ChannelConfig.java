package com.ixnevex.cloud.webtv.yunshang.config;

/**
 * 渠道（站点）配置。
 */
public class ChannelConfig {

    /**
     * 站点标识，新闻类接口以 tagName 参数发送
     */
    public static final String SITE_NAME = "yunshang";

    /**
     * 抽奖接口根地址（以 / 结尾，Url 中直接拼接路径）
     */
    public static final String LUCK_DRAW_URL = "https://luckdraw.newsapp.example/";
}
