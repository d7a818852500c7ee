/*
 * Central table of the app's server endpoint strings, all static so request code reads them by
 * name without creating an instance. Many user, news, config and advertising paths are built by
 * appending to the private APP_BASE_URL, and a smaller group appends to the public BASE_URL. The
 * rest are either full literals on other hosts or built from ChannelConfig.LUCK_DRAW_URL. Final
 * fields with literal or constant-concatenated values are compile-time constants; the few declared
 * without final are plain mutable statics.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;

public class Url {

    /**
     * Ends with a slash, so the relative paths appended below, such as user/newLogin, need none.
     * Because it and each appended literal are constants, the joined strings are compile-time
     * constants that Java inlines into calling classes, so callers must be recompiled after a
     * change here.
     */
    private static final String APP_BASE_URL = "https://conf.newsapp.example/App_Config/";
    /**
     * Public, unlike APP_BASE_URL, so other classes can also build paths on it; within this class
     * only the comment, room and alipay endpoints append to it.
     */
    public static final String BASE_URL = "https://conf.newsapp.example/Live_Interactive/";
    /**
     * Account endpoints: every field in this run, from login through password change, appends a
     * user/ path to APP_BASE_URL.
     */
    public static final String NORMAL_USER_LOGIN = APP_BASE_URL + "user/newLogin";//用户密码登录提交
    public static final String CODE_USER_LOGIN = APP_BASE_URL + "user/newCaptchaLogin";//短信验证码登录
    public static final String GET_USER_CODEFIRST = APP_BASE_URL + "user/userExist";//用户登录输入手机号优先判断.
    public static final String GET_USER_GETCODE = APP_BASE_URL + "user/newGetCaptcha";//获取验证码.
    public static final String GET_USER_INFO = APP_BASE_URL + "user/getUserInfo";//获取个人信息
    public static final String GET_CHANGE_INFO = APP_BASE_URL + "user/editUserInfo";//修改个人信息.
    public static final String GET_HEAD_ICON = APP_BASE_URL + "user/uploadHead";//上传头像
    public static final String GET_USER_REGISTER = APP_BASE_URL + "user/newMobileRegister";//用户注册
    public static final String GET_MODIFY_PWD = APP_BASE_URL + "user/newChangePassword";//用户修改密码.

    /**
     * Distinct from GET_APP_CONFIG_NEW further down; both live under appConfig/ but point to
     * different paths.
     */
    public static final String GET_APP_CONFIG = APP_BASE_URL + "appConfig/getAppCinfig";

    /**
     * The app/ paths here and below (home, lifeTop, homeNews, polNews and others) all share
     * APP_BASE_URL, so moving that base moves them together.
     */
    public static final String GET_HOME = APP_BASE_URL + "app/home";//首页数据栏目集合
    public static final String GET_LIFE_TOP = APP_BASE_URL + "app/lifeTop";//生活圈(娱乐圈)固定资讯
    public static final String GET_NEWS_COLLECTION = APP_BASE_URL + "app/CollectNews";//收藏新闻接口
    /**
     * Sits beside the news constants but, like the account group, uses a user/ path.
     */
    public static final String GET_COMPARE_TOKEN = APP_BASE_URL + "user/decodeUserInfo";//获取令牌比对接口.



    /**
     * From here through GET_SEARCH_NEWS, each value appends a different resource group (menuSec,
     * menuGroup, adv, share, news) to APP_BASE_URL.
     */
    public static final String GET_MENU_LIST = APP_BASE_URL + "menuSec/getMenuSecList";//获取我的栏目
    public static final String GET_CITY = APP_BASE_URL + "menuGroup/city";//获取省市
    public static final String GET_NEWADV_COUNT = APP_BASE_URL + "adv/advClick";//新版广告点击量
    public static final String GET_NEW_SHARE_URL = APP_BASE_URL + "share/shareUrlNew";//新版获取分享内容接口
    public static final String GET_NEWS_DETAIL_COUNT = APP_BASE_URL + "news/NewsCount";//记录新闻分享量、浏览量
    public static final String GET_PHOTO_NEWS_DETAIL = APP_BASE_URL + "news/imageNews";//获取图文新闻
    public static final String GET_SEARCH_NEWS = APP_BASE_URL + "news/search";//搜索新闻源
    /**
     * This run of four uses BASE_URL, so comments and rooms are served from the second base rather
     * than from APP_BASE_URL.
     */
    public static final String GET_COMMENT_LIST = BASE_URL + "comment/getComment";//评论列表
    public static final String SEND_MESSAGE = BASE_URL + "comment/addCom";//发布评论
    public static final String GET_ROOM_BY_ID = BASE_URL + "room/getRoom";//根据房间id获得房间信息
    public static final String ROOM_CLICK = BASE_URL + "room/click";//点击
    /**
     * Paired with GET_UNREAD_MSG_NUM on the next line; both sit under message/ on APP_BASE_URL.
     */
    public static final String GET_MESSAGE_LIST = APP_BASE_URL + "message/list";
    public static final String GET_UNREAD_MSG_NUM = APP_BASE_URL + "message/unread";//获取未读消息条数
    /**
     * GET_LIVES_LIST and GET_NEWLIVE_LIST share the live/ resource but are separate paths, so
     * callers choose one by field name.
     */
    public static final String GET_LIVES_LIST = APP_BASE_URL + "live/liveList";//直播间列表
    public static final String GET_NEWLIVE_LIST = APP_BASE_URL + "live/listByType";//直播间列表(几个状态)
    /**
     * The three gov/ paths (list, resume, leader) form one group on APP_BASE_URL.
     */
    public static final String GET_POLITICIAN_LIST = APP_BASE_URL + "gov/list";//领导信息列表
    public static final String GET_POLITICIAN_LEADER_RECORD = APP_BASE_URL + "gov/resume";//领导的人生履历
    public static final String GET_POLITICIAN_LEADER_LIST = APP_BASE_URL + "gov/leader";//请求市委领导
    public static final String GET_SPECIAL = APP_BASE_URL + "app/topicNews";//新版专题集合
    /**
     * A full literal on another host, not built from any base field, so edits to APP_BASE_URL or
     * BASE_URL leave it unchanged; the literals below on the same host follow the same rule.
     */
    public static final String ADD_SCOOP = "https://livenewsapi.newsapp.example/broke/addEncrypt";//新版热点新闻爆料
    public static final String GET_NEWS_SECTIONS = APP_BASE_URL + "app/allSections";
    /**
     * Room list by site, on BASE_URL like the other room/ paths.
     */
    public static final String GET_INTERACTIVE_LIST = BASE_URL + "room/getRoomBySite";
    /**
     * The three phone/ paths share one resource prefix under APP_BASE_URL.
     */
    public static final String GET_BESTONE_CALSSTYPE = APP_BASE_URL + "phone/typeList";//获取最美景点类型
    public static final String GET_BESTONE_TYPELIST = APP_BASE_URL + "phone/listByType";//获取选中栏目列表
    public static final String GET_BESTONE_SEARCH = APP_BASE_URL + "phone/search";//最美景点搜索栏目
    public static final String GET_QCY_LIST = "https://livenewsapi.newsapp.example/media/qcyList";//请求汽车园列表
    /**
     * The town constants mix app/ and news/ paths on APP_BASE_URL.
     */
    public static final String GET_TOWN_TOP = APP_BASE_URL + "app/sectionsTop";//获取城镇栏目乡镇简介
    public static final String GET_TOWN_RECOMMEND = APP_BASE_URL + "app/town";
    public static final String GET_TOWN_LIST = APP_BASE_URL + "news/subSection";//获取城镇栏目三级栏目
    /**
     * These two differ only in the final segment, randomBySection versus listBySection, on a
     * recommendation host written out in full.
     */
    public static final String GET_SMALL_VIDEO_LIST = "https://recnews.newsapp.example/NewsControl/recommendNews/randomBySection";//获取精视频列表
    public static final String GET_SMALL_VIDEO_OTHER = "https://recnews.newsapp.example/NewsControl/recommendNews/listBySection";//获取新闻推荐列表
    public static final String GET_ATTENTION = "https://livenewsapi.newsapp.example/attention/sceneList";//根据用户关注标签获取爆料场景
    public static final String GET_MY_ATTENTION = "https://livenewsapi.newsapp.example/broke/attentionList";//我关注的平台爆料
    public static final String GET_SCOOP_LIST = "https://livenewsapi.newsapp.example/broke/list";//爆料列表
    public static final String GET_PROGRAM_CLICK = "https://livenewsapi.newsapp.example/media/click";//提交节目浏览量
    /**
     * Holds exactly the same string as GET_PROGRAM_LIST; they are separate fields, so editing one
     * does not change the other.
     */
    public static final String GET_MEDIA_LIST = "https://livenewsapi.newsapp.example/media/list";//获取节目单列表
    public static final String GET_SCOOP_DETAIL = "https://livenewsapi.newsapp.example/broke/detail";//获取爆料详情
    /**
     * The metting/ segment is part of the literal path, and these three fields share it.
     */
    public static final String GET_MEETTING_ROOM = "https://livenewsapi.newsapp.example/metting/street";//请求会议室接口
    public static final String GET_MEETING_ROOM_LIST = "https://livenewsapi.newsapp.example/metting/list";//会议室列表
    public static final String GET_MEETING_ADD = "https://livenewsapi.newsapp.example/metting/addEncrypt";
    public static final String GET_PROGRAM_DETAIL = "https://livenewsapi.newsapp.example/media/details";//获取节目单预告
    public static final String GET_PROGRAM_LIST = "https://livenewsapi.newsapp.example/media/list";
    public static final String GET_PROGRAM_PLAYPATH = "https://livenewsapi.newsapp.example/media/playback";
    public static final String GET_MY_SCOOP = "https://livenewsapi.newsapp.example/broke/userList";//用户爆料
    public static final String GET_SCOOP = "https://livenewsapi.newsapp.example/plate/list";
    /**
     * Advertising endpoints in this run use the adv/ prefix, except GET_ADV, which sits under
     * news/.
     */
    public static final String GET_HOME_ADV = APP_BASE_URL + "adv/getHomeAdv";//首页广告(新版)
    public static final String GET_DETAIL_ADV = APP_BASE_URL + "adv/getBanerAdv";//单期详情广告
    public static final String GET_LIST_ADV = APP_BASE_URL + "adv/getListAdv";//列表广告
    public static final String GET_ADV = APP_BASE_URL + "news/newsAdv";//列表大图广告
    public static final String GET_HOME_NEWS = APP_BASE_URL + "app/homeNews";//首页新闻数据
    /**
     * Comment read and write on the recommendation host, separate from GET_COMMENT_LIST and
     * SEND_MESSAGE, which use BASE_URL.
     */
    public static final String GET_COMMENT = "https://recnews.newsapp.example/NewsControl/comment/list";//新闻详情评论
    public static final String SEND_COMMENT = "https://recnews.newsapp.example/NewsControl/comment/addCom";//发表评论
    /**
     * The vol/, street/, ins/, act/, org/, shop/, order/ and comment/ paths of the practice module
     * are full literals on one shared host. Interleaved constants such as GET_GATHER_NEWS still
     * use APP_BASE_URL.
     */
    public static final String GET_ORG_VOLUNTEER_LIST = "https://civilizedapi.newsapp.example/vol/volByOrg";//志愿组织者名下的志愿者
    public static final String GET_GATHER_NEWS = APP_BASE_URL + "app/polNews";//集结号频道新闻
    public static final String GET_LIFE_NEWS = APP_BASE_URL + "app/lifeNews";//生活圈新闻
    public static final String GET_PRACTICE_SCORE_ORG_RANK = "https://civilizedapi.newsapp.example/vol/orgRank";//组织积分排行榜
    public static final String GET_PRACTICE_SCORE_PERSONAL_RANK = "https://civilizedapi.newsapp.example/vol/listByScore";//个人积分排行榜
    /**
     * Back on APP_BASE_URL via news/, despite sitting among literal-host entries.
     */
    public static final String GET_LIFE_DETAILS = APP_BASE_URL + "news/shopNewsDetail";//生活圈（娱乐圈）新闻详情接口
    /**
     * The two uncommented recommendNews entries below, newsDetail and onClick, share this field's
     * prefix.
     */
    public static final String GET_RECOMMEND_VIDEO = "https://recnews.newsapp.example/NewsControl/recommendNews/newNews";//推荐视频接口
    public static final String GET_CATCH_NEWS = "https://recnews.newsapp.example/NewsControl/recommendNews/newsDetail";
    public static final String GET_CATCH_NEWS_COUNT = "https://recnews.newsapp.example/NewsControl/recommendNews/onClick";
    public static final String GET_VIDEO_COMMENT_DETAIL = APP_BASE_URL + "news/recNewsDetail";//视频评论详情
    public static final String GET_SEARCH_RESULT = "https://civilizedapi.newsapp.example/street/search";//公共文明搜索接口
    public static final String GET_STREET_DETAIL = "https://civilizedapi.newsapp.example/street/detail";//世界读书会详情接口
    public static final String GET_STREET_LIST = "https://civilizedapi.newsapp.example/street/list";//世界读书会列表接口
    public static final String GET_STREET_SIMPLE_LIST = "https://civilizedapi.newsapp.example/street/simpleList";//世界读书会简单列表接口
    public static final String GET_VOLUNTEER_LIST = "https://civilizedapi.newsapp.example/vol/listBySite";//志愿者列表接口
    public static final String GET_VOLUNTEER_OPTION = "https://civilizedapi.newsapp.example/vol/option";//志愿者选项接口
    /**
     * POST_ and GET_ prefixed names are both plain strings; nothing here fixes the HTTP method.
     */
    public static final String POST_PRACTICE_APPLY_SCORE = "https://civilizedapi.newsapp.example/vol/checkScore";//积分申请接口
    public static final String GET_PRACTICE_SCORE_BILL = "https://civilizedapi.newsapp.example/vol/scoreList";//积分账单接口
    public static final String GET_PRACTICE_SCORE_TYPE = "https://civilizedapi.newsapp.example/vol/checkType";//获取积分申请方式接口
    public static final String GET_PRACTICE_COUNT = "https://civilizedapi.newsapp.example/vol/statistical";//个人中心服务次数
    public static final String GET_PRRACTICE_VOLUNTEER_SEARCH = "https://civilizedapi.newsapp.example/vol/search";//志愿者搜索接口
    public static final String GET_PRACTICE_VOLUNTEER_DETAIL = "https://civilizedapi.newsapp.example/vol/details";//志愿者详情
    public static final String GET_IS_VOLUNTEER = "https://civilizedapi.newsapp.example/vol/isVol";//是否是志愿者接口
    public static final String SIGN_FOR_VOLUNTEER = "https://civilizedapi.newsapp.example/vol/join";//申请志愿者
    public static final String SIGN_FOR_PUBLIC = "https://civilizedapi.newsapp.example/vol/mass";//申请公众
    public static final String POST_PRACTICE_VOLUNTEER_SIGN = "https://civilizedapi.newsapp.example/vol/joinAct";//志愿者活动申请
    //实践-活动相关start
    public static final String GET_PRACTICE_HOME = "https://civilizedapi.newsapp.example/ins/detail";//首页接口
    /**
     * A separate path (ins/homeTemp) from GET_PRACTICE_HOME (ins/detail); both stay defined, so
     * callers choose by name.
     */
    public static final String GET_PRACTICE_NEW_HOME = "https://civilizedapi.newsapp.example/ins/homeTemp";//首页接口（迭代版本）
    public static final String GET_PRACTICE_STREET_ACT_LIST = "https://civilizedapi.newsapp.example/act/list";//文明街列表接口
    public static final String GET_PRACTICE_ACT_LIST = "https://civilizedapi.newsapp.example/act/listBySite";//服务列表接口
    public static final String GET_PRACTICE_ACT_NOT_CHECK_LIST = "https://civilizedapi.newsapp.example/act/notCheckList";//未通过服务列表
    public static final String GET_PRACTICE_ACT_DETAIL = "https://civilizedapi.newsapp.example/act/detail";//文明街详情接口
    /**
     * Shares the comment/list segments with GET_COMMENT but lives on the practice host, so the two
     * are not interchangeable.
     */
    public static final String GET_PRACTICE_ACT_COMMENT_LIST = "https://civilizedapi.newsapp.example/comment/list";//活动评论列表
    public static final String POST_PRACTICE_ACT_ADD_COMMENT = "https://civilizedapi.newsapp.example/comment/add";//添加活动评论
    public static final String PRACTICE_DO_PRAISE = "https://civilizedapi.newsapp.example/act/like";//点击活动点赞接口
    //实践-活动相关end
    public static final String POST_PRACTICE_TEAM_JOIN = "https://civilizedapi.newsapp.example/vol/joinOrg";//申请加入组织接口
    /**
     * Joining and leaving an organisation are separate vol/ paths rather than one path with a
     * flag.
     */
    public static final String POST_PRACTICE_TEAM_EXIT = "https://civilizedapi.newsapp.example/vol/exitOrg";//申请退出组织接口
    public static final String GET_PRACTICE_TEAM_LIST = "https://civilizedapi.newsapp.example/org/listBySite";//获取组织接口
    public static final String GET_PRACTICE_TEAM_TAG = "https://civilizedapi.newsapp.example/org/tags";//获取组织分类标签接口
    public static final String GET_PRACTICE_TEAM_DETAIL = "https://civilizedapi.newsapp.example/org/details";//组织详情接口
    public static final String GET_PRACTICE_TEAM_ACT_LIST = "https://civilizedapi.newsapp.example/act/listByOrg";//组织详情里面的关联活动
    public static final String GET_PRACTICE_SCORE_PUBLIC_ACT = "https://civilizedapi.newsapp.example/act/listByMass";
    public static final String GET_PRACTICE_SCORE_MY_ACT = "https://civilizedapi.newsapp.example/act/listByVol";//个人中心我的活动列表接口
    public static final String GET_PRACTICE_SCORE_RANK_HOME = "https://civilizedapi.newsapp.example/vol/volRank";//排行榜接口集合
    public static final String GET_PRACTICE_SCORE_SHOPPING_LIST = "https://civilizedapi.newsapp.example/shop/list";//积分商城列表接口
    public static final String GET_PRACTICE_SCORE_SHOPPING_DETAIL = "https://civilizedapi.newsapp.example/shop/details";//积分商城详情
    /**
     * The order/ group: list, type list, add and listByMass.
     */
    public static final String GET_PRACTICE_MY_VOLUNTEER_ORDER = "https://civilizedapi.newsapp.example/order/list";//个人中心我的志愿服务列表
    public static final String GET_PRACTICE_ORDER_TYPE = "https://civilizedapi.newsapp.example/order/typeList";//个人中心秒报类型
    public static final String POST_PRACTICE_ADD_ORDER = "https://civilizedapi.newsapp.example/order/add";//个人中心秒报提交
    public static final String GET_PRACTICE_MY_PUBLIC_ORDER = "https://civilizedapi.newsapp.example/order/listByMass";//公众用户秒约列表接口
    public static final String GET_PRACTICE_MY_SHOPPING_LIST = "https://civilizedapi.newsapp.example/shop/excList";//我兑换奖品列表
    public static final String POST_PRACTICE_SCORE_EXCHANGE = "https://civilizedapi.newsapp.example/shop/exchange";//我兑换奖品接口
    /**
     * Back on APP_BASE_URL: the invite, news-by-ID, WeChat and otherNews/ aggregation paths up to
     * NEWS_COMPLAIN_URL.
     */
    public static final String GET_USER_INVITECODELIST = APP_BASE_URL + "user/invitedUserList";//邀请码列表
    public static final String GET_USER_INVITECODE = APP_BASE_URL + "user/submitInviteCode";//提交邀请码
    public static final String GET_UPTODATE_NEWS = APP_BASE_URL + "news/showNews";//根据固定资讯ID拿到新闻
    public static final String WX_GETUSER = APP_BASE_URL + "user/weChatInfo";//获取微信用户资料;
    public static final String WXBINDING = APP_BASE_URL + "user/wechatAuthorize";//绑定手机号.
    public static final String JL_NEWS_PROVINCE_LIST = APP_BASE_URL + "otherNews/provinceList";//中国地区省级列表
    public static final String JL_NEWS_CITY = APP_BASE_URL + "otherNews/getarea";
    public static final String JL_NEWS_MULTI_LIST = APP_BASE_URL + "otherNews/subscribe";//资讯聚合列表
    public static final String JL_NEWS_TOWN_LIST = APP_BASE_URL + "otherNews/countyList";//新闻聚合地区列表
    public static final String JL_NEWS_DETAIL = APP_BASE_URL + "otherNews/detail"; //新闻聚合详情
    /**
     * Declared without final, so it is not a compile-time constant: callers read its current value
     * at run time, and any class can reassign it.
     */
    public static String NEWS_COMPLAIN_URL = APP_BASE_URL + "report/add";//举报提交数据接口
    /**
     * Follow and unfollow are on the live-news host under attention/, alongside the teletext
     * remind paths further down.
     */
    public static final String ADD_ATTENTION = "https://livenewsapi.newsapp.example/attention/add";//新版全媒体平台关注
    public static final String CANCEL_ATTENTION = "https://livenewsapi.newsapp.example/attention/unSubscribe";//新版全媒体平台取消关注
    /**
     * Order info is the only alipay/ path and uses BASE_URL.
     */
    public static final String GET_ORDER_INFO = BASE_URL + "alipay/orderInfo";//获取订单信息
    public static final String GET_GENERAL_NEWS_DETAIL = APP_BASE_URL + "news/commonNews";//预览新闻的详情


    public static final String GET_APP_CONFIG_NEW = APP_BASE_URL + "appConfig/getAppConfigNew";//获取首页配置信息.

    /**
     * 活动专题相关
     */
    public static final String ACTIVITY_LIST = "https://actapi.newsapp.example/act/listBySite";//网络活动列表
    /**
     * The activity endpoints below all live on one separate host written in full, spread over
     * act/, player/, vote/, media/ and comment/ paths.
     */
    public static final String ACTIVITY_VIEW = "https://actapi.newsapp.example/act/playerView";//网络选手页面
    public static final String ACTIVITY_TOKEN = "https://actapi.newsapp.example/media/token";//获取token
    public static final String ACTIVITY_DETAILS = "https://actapi.newsapp.example/act/actDetails";//网络活动详情
    public static final String ACTIVITY_COLLECTIONLIST = "https://actapi.newsapp.example/act/collectionList";//用户收藏列表
    public static final String ACTIVITY_IS_SIGN = "https://actapi.newsapp.example/player/isSign";//是否已报名
    /**
     * ACTIVITY_SIGN and ACTIVITY_SIGN_ENCRYPTION are two paths for sign-up, and which one is
     * called is decided outside this class; ACTIVITY_VOTE and ACTIVITY_VOTE_ENCRYPTION split the
     * same way.
     */
    public static final String ACTIVITY_SIGN = "https://actapi.newsapp.example/player/joinAct";//网络报名
    public static final String ACTIVITY_SIGN_ENCRYPTION = "https://actapi.newsapp.example/player/joinActEncrypt";//应用报名
    public static final String ACTIVITY_PLAYER_DETAIL = "https://actapi.newsapp.example/player/details";//网络选手详情
    /**
     * Same player/ resource with two orderings: list and listByVote are distinct paths.
     */
    public static final String ACTIVITY_PLAYER_LIST_BY_TIME = "https://actapi.newsapp.example/player/list";//网络列表-时间排序
    public static final String ACTIVITY_PLAYER_LIST = "https://actapi.newsapp.example/player/listByVote";//选手列表-热度排序
    public static final String ACTIVITY_CLICK = "https://actapi.newsapp.example/act/click";//活动点击量
    public static final String ACTIVITY_COLLECTION = "https://actapi.newsapp.example/act/collection";//选手关注
    public static final String ACTIVITY_VOTE = "https://actapi.newsapp.example/vote/add";//选手投票
    public static final String ACTIVITY_VOTE_ENCRYPTION = "https://actapi.newsapp.example/vote/addVoteEncrypt";//应用选手投票
    public static final String ACTIVITY_PLAYER_SEARCH = "https://actapi.newsapp.example/player/search";//搜索网络选手
    public static final String ACTIVITY_SING_LIST = "https://actapi.newsapp.example/act/userList";//我关注的网络列表接口
    /**
     * Activity comments use comment/listByAct and comment/add on this host, not the practice-host
     * comment paths that share the add segment.
     */
    public static final String ACTIVITY_COMMENT_LIST = "https://actapi.newsapp.example/comment/listByAct";//活动留言列表接口
    public static final String ACTIVITY_ALBUM = "https://actapi.newsapp.example/act/album";//选手相册地址
    public static final String ACTIVITY_ADD_COMMENT = "https://actapi.newsapp.example/comment/add";//留言添加地址


    /**
     * Teletext live constants mix the live-news host (scene/, content/, attention/) with two sAct/
     * paths on the activity host at the end.
     */
    public static final String GET_TELETEXT_LIST = "https://livenewsapi.newsapp.example/scene/liveList";//获取图文直播列表
    public static final String GET_TELETEXT_CONTENT = "https://livenewsapi.newsapp.example/content/list";//获取图文直播内容列表
    public static final String GET_TELETEXT_UNFOLLOW = "https://livenewsapi.newsapp.example/attention/cancelRemind";//取消关注图文直播
    public static final String GET_TELETEXT_FOLLOW = "https://livenewsapi.newsapp.example/attention/remind";//关注图文直播
    public static final String GET_TELETEXT_PRAISE = "https://livenewsapi.newsapp.example/scene/like";//点赞直播
    public static final String GET_TELETEXT_SCAN = "https://livenewsapi.newsapp.example/scene/click";//直播浏览量
    public static final String GET_TELETEXT_DETAIL = "https://livenewsapi.newsapp.example/scene/detail";//直播详情
    /**
     * Both teletext vote constants use the activity host, so they change with that host rather
     * than with the other teletext entries.
     */
    public static final String GET_TELETEXT_VOTE_LIST = "https://actapi.newsapp.example/sAct/detail";// 图文直播投票接口list.
    public static final String GET_TELETEXT_VOTE = "https://actapi.newsapp.example/sAct/vote/addEncrypt";//图文直播投票接口.

    /**
     * A full HTML page address rather than an API path, on its own host.
     */
    public static final String AGREEMENT_URL = "https://testlivenewsapi.newsapp.example/agreeIndex.html";

    /**
     * No trailing slash, so any path appended to it must supply its own separator.
     */
    public static final String UCENTER_URL = "https://ucenter.newsapp.example/interface";

    /**
     * vote/extraAddVote on the activity host, distinct from ACTIVITY_VOTE and
     * ACTIVITY_VOTE_ENCRYPTION.
     */
    public static final String GET_NEW_VOTE = "https://actapi.newsapp.example/vote/extraAddVote";//投票接口

    /**
     * These four append app/ paths directly to ChannelConfig.LUCK_DRAW_URL, so that value must end
     * with a separator, and it sets the host for all of them.
     */
    public static final String QUERY_LUCK_DRAW_INFO = ChannelConfig.LUCK_DRAW_URL + "app/querywinner";//“我的抽奖”中的信息
    public static final String LUCK_DRAW_PHASE = ChannelConfig.LUCK_DRAW_URL + "app/getcurrentactivity";//获取新期数
    public static final String LUCK_DRAW_ADD = ChannelConfig.LUCK_DRAW_URL + "app/addreceipt";//获取抽奖信息
    public static final String QUERY_LUCK_DRAW_TICKETS = ChannelConfig.LUCK_DRAW_URL + "app/getReceiptByPhone";//抽奖码列表

    /**
     * Like UCENTER_URL, this ends without a slash, so callers add the separator.
     */
    public static final String COUPON_URL = "https://couponapi.newsapp.example/api";//优惠券相关
    /**
     * Spelled out with the same prefix APP_BASE_URL holds instead of being built from it, so these
     * two do not follow a change to APP_BASE_URL.
     */
    public static final String GET_ALL_COMMENTS = "https://conf.newsapp.example/App_Config/news/comments";//查询所有评论
    public static final String GET_ADV_COUNT = "https://conf.newsapp.example/App_Config/news/AdvCount"; //  广告的点击量
    /**
     * Ends with a slash, so paths appended to it need none.
     */
    public static final String USER_ACTION_DATA_URL = "https://report.newsapp.example/";
    /**
     * 首页的接口
     */
    public static String CHANNEL_TAG = "qyhl";
    /**
     * This field and the three below, like CHANNEL_TAG above them, are non-final statics; their
     * values are read at run time and any class can reassign them.
     */
    public static String TAG_URL = "https://apiv2.coupon-partner.example/indexMovingSimple"; //首页的图片
    public static String ALBUM_SHOP_LIST = "https://apiv2.coupon-partner.example/articles";//首页底部的横向轮播商品列表
    public static String QUAN_DETAILS = "https://apiv2.coupon-partner.example/jinbi/getQuanDetail";//折扣详情
    public static String GOODS_SEARCH = "https://apiv2.coupon-partner.example/jinbiquan/searchQuan";//搜索
}
