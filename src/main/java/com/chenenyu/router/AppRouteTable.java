/*
 * Registers a fixed set of short string route keys against the classes they resolve to, by writing
 * them into a map handed in by the caller. The class has no fields and keeps no state, so after
 * handle returns the entries live only in that map, which the caller owns. Each call only adds or
 * overwrites entries and never reads, removes or clears anything, so entries the map already held
 * under other keys survive. Running handle twice on the same map leaves the same contents as
 * running it once.
 */
package com.chenenyu.router;

import com.ixnevex.cloud.webtv.yunshang.activity.ActivityListActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.offlinecampaign.OffLineCampaignActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.ActivityListTempActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.ActivityNewDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail.PlayerDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail.PlayerWorkVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.signup.SignUpActActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.votecampaign.VoteCampaignActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.add.AddCircleActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.complain.CircleComplainActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.detail.CircleDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.message.CircleMessageActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.message.action.InteractionActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.new_message.MessageActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.new_message.detail.MessageDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.topicdetail.TopicDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.usercenter.CircleUserActivity;
import com.ixnevex.cloud.webtv.yunshang.city.CityActivity;
import com.ixnevex.cloud.webtv.yunshang.city.bestone.BestoneActivity;
import com.ixnevex.cloud.webtv.yunshang.city.bestone.ontype.BestoneTypeActivity;
import com.ixnevex.cloud.webtv.yunshang.education.register.EduRegisterActivity;
import com.ixnevex.cloud.webtv.yunshang.education.register.student.EduRegisterStudentActivity;
import com.ixnevex.cloud.webtv.yunshang.education.register.teacher.EduRegisterTeacherActivity;
import com.ixnevex.cloud.webtv.yunshang.home.DefaultActivity;
import com.ixnevex.cloud.webtv.yunshang.home.HomeActivity;
import com.ixnevex.cloud.webtv.yunshang.home.search.SearchActivity;
import com.ixnevex.cloud.webtv.yunshang.live.QCYLiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.main.MainActivity;
import com.ixnevex.cloud.webtv.yunshang.news.adv.AdvertisementActivity;
import com.ixnevex.cloud.webtv.yunshang.news.catchnews.CatchNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.column.detail.ColumnNewsDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.comment.CommentActivity;
import com.ixnevex.cloud.webtv.yunshang.news.complain.NewsComplainActivity;
import com.ixnevex.cloud.webtv.yunshang.news.coupon.CouponHomeActivity;
import com.ixnevex.cloud.webtv.yunshang.news.coupon.detail.GoodsDetailsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.goodlife.GoodLifeActivity;
import com.ixnevex.cloud.webtv.yunshang.news.goodlife.detail.GoodLifeDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.goodlife.list.GoodLifeListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.information.info.InformationActivity;
import com.ixnevex.cloud.webtv.yunshang.news.information.program.ProgramActivity;
import com.ixnevex.cloud.webtv.yunshang.news.jlnews.JLNewsDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.jlnews.list.JLNewsListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.jlnews.multi.JLMultiNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.LiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.commom.LiveRadioActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.commom.LiveVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.interactive.RoomActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.interactive.list.RoomListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.newlivelist.NewLiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.normal.LiveNormalActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.TeleTextListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.TeleTextVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.LuckDrawActivity;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.ScanCode.ScanCodeActivity;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.detail.LuckDrawWinnerDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.ticketsinfo.LuckDrawTicketsInfoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.mixlive.MixLiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.newslist.NewsListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.normal.NormalNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.picturenews.PictureNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.politician.PoliticianActivity;
import com.ixnevex.cloud.webtv.yunshang.news.politician.detail.PoliticianDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.smallvideo.SmallVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.smallvideo.detail.SmallVideoDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.smallvideo.homelist.SmallVideoListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.titlenews.TitleNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.government.GovernmentListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.government.detail.GovernmentDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.special.SpecialListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.special.detail.SpecialDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.Town3ListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.TownListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.addmeeting.AddMeetingActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.detail.TownDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.meetingroom.MeetingRoomActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.qxtown.TownQXDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.qxtown.TownQXListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town2.Town2ListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.video.VideoNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.PracticeHomeActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.activity.PracticeActActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.PracticeActDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.apply.PracticeActApplyActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.comment.PracticeActCommentActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.newhome.code.PracticeQRCodeActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.order.PracticeOrderActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.order.mine.PracticeOrderMineActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.order.mine.detail.PracticeOrderDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.order.type.PracticeOrderTypeActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.rank.PracticeRankActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.score.PracticeScoreActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.score.mine.act.PracticeScoreMyActActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.score.mine.bill.PracticeScoreBillActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.PracticeScoreRankActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.score.mine.shopping.PracticeScoreMyShoppingActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.score.shop.PracticeScoreShopActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.score.shop.detail.PracticeScoreShopDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.search.PracticeSearchActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.SubStreetMainActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail.StreetDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.show.SubStreetShowActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.team.detail.PracticeTeamDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.team.list.PracticeTeamListActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list.PracticeVolunteerActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.PracticeVolunteerSignActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.search.PracticeOrigationSearchActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.ScoopHomeActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.addscoop.ScoopAddPictureActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.addscoop.ScoopAddRadioActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.addscoop.ScoopAddVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.detail.ScoopDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.topic.ScoopTopicActivity;
import com.ixnevex.cloud.webtv.yunshang.splash.SplashActivity;
import com.ixnevex.cloud.webtv.yunshang.user.activity.MyActivityActivity;
import com.ixnevex.cloud.webtv.yunshang.user.antic.AnticActivity;
import com.ixnevex.cloud.webtv.yunshang.user.cash.AlipayBindActivity;
import com.ixnevex.cloud.webtv.yunshang.user.cash.CashActivity;
import com.ixnevex.cloud.webtv.yunshang.user.cash.WeChatBindActivity;
import com.ixnevex.cloud.webtv.yunshang.user.collect.CollectActivity;
import com.ixnevex.cloud.webtv.yunshang.user.login.code.LoginCodeActivity;
import com.ixnevex.cloud.webtv.yunshang.user.login.normal.LoginNormalActivity;
import com.ixnevex.cloud.webtv.yunshang.user.luckdraw.NinePhotoLuckDrawActivity;
import com.ixnevex.cloud.webtv.yunshang.user.modifypwd.ModifyActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.ClauseActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.NewLoginActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.codelogin.perfect.PerfectActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.modifypwd.NewModifyActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.register.NewRegisterActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.wxlogin.binding.BindingActivity;
import com.ixnevex.cloud.webtv.yunshang.user.problem.ProblemActivity;
import com.ixnevex.cloud.webtv.yunshang.user.register.RegisterActivity;
import com.ixnevex.cloud.webtv.yunshang.user.scoop.attention.ScoopMyAttentionActivity;
import com.ixnevex.cloud.webtv.yunshang.user.scoop.mine.ScoopMineActivity;
import com.ixnevex.cloud.webtv.yunshang.user.setting.SettingActivity;
import com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield.CircleShieldActivity;
import com.ixnevex.cloud.webtv.yunshang.user.share.ShareFacingtwo;
import com.ixnevex.cloud.webtv.yunshang.user.share.ShareHome;
import com.ixnevex.cloud.webtv.yunshang.user.share.TeachActivity;
import com.ixnevex.cloud.webtv.yunshang.user.taskcenter.TaskCenterActivity;
import com.ixnevex.cloud.webtv.yunshang.user.userinfo.UserInfoActivity;
import com.ixnevex.cloud.webtv.yunshang.user.userlist.UserListActivity;
import com.ixnevex.cloud.webtv.yunshang.user.wallet.WalletActivity;
import com.ixnevex.cloud.webtv.yunshang.user.wallet.exchangegold.ExchangeGold;
import com.ixnevex.cloud.webtv.yunshang.view.video.emptyvideo.EmptyControlVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.view.video.onlyprogressvideo.OnlyProgressVideoActivity;

import java.util.Map;

/**
 * Spi routeTable implementation.
 */

public class AppRouteTable implements RouteTable {
    
    /**
     * Fills routeTable in place and returns nothing, so the result is seen only through the map. A
     * null map fails with a NullPointerException on the first put. A map whose put throws, such as
     * an unmodifiable one, stops the method at that call, with the earlier entries already
     * written. Map.put replaces any value stored under an equal key, so a class the caller
     * registered earlier under one of these strings is overwritten by the class given here.
     */
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        // Keys are plain String values. In a map that compares keys with equals, such as HashMap,
        // case and underscores matter: "Antic", "share_Home", "ExchangeGold" and "liveList" below
        // contain capitals, and an all-lowercase lookup would not find them. Every key in this
        // method is distinct, so the order of these calls does not change the final map. If a
        // later line reused a key, the later class would win.
        routeTable.put("adv", AdvertisementActivity.class);
        routeTable.put("activity_mine", MyActivityActivity.class);
        // "home", "main", "splash" and, further down, "activity_default" each resolve to a
        // separate class. The map has no fallback, so a caller choosing a start screen must pass
        // the exact key for the class it wants.
        routeTable.put("home", HomeActivity.class);
        routeTable.put("city", CityActivity.class);
        routeTable.put("comment", CommentActivity.class);
        routeTable.put("main", MainActivity.class);
        routeTable.put("search", SearchActivity.class);
        routeTable.put("modify", ModifyActivity.class);
        // Key and class names do not line up one to one here. The key ending in _type resolves to
        // BestoneActivity, while the key ending in _type_list resolves to BestoneTypeActivity.
        // When changing either screen, go by this mapping rather than by matching key text to
        // class names.
        routeTable.put("bestone_type", BestoneActivity.class);
        routeTable.put("bestone_type_list", BestoneTypeActivity.class);
        routeTable.put("setting", SettingActivity.class);
        routeTable.put("common_problem", ProblemActivity.class);
        routeTable.put("teachactivity", TeachActivity.class);
        // The key is stored exactly as spelled. Renaming it here changes the string callers must
        // pass, and any caller still using the old spelling would find no entry.
        routeTable.put("waller", WalletActivity.class);
        routeTable.put("user_list", UserListActivity.class);
        routeTable.put("Antic", AnticActivity.class);
        // Two classes share the simple name MessageActivity. The import above brings in the one
        // under circle.new_message, which "new_message" uses further down, so this entry spells
        // out the user.message class in full. Writing only the simple name here would still
        // compile, but it would register the circle.new_message class under "message" as well.
        routeTable.put("message", com.ixnevex.cloud.webtv.yunshang.user.message.MessageActivity.class);
        // The news_ keys pick among separate news screen classes by content kind. "news_live" goes
        // to LiveNormalActivity, which is a different class from those behind "live_video" and
        // "liveList" further down.
        routeTable.put("news_video", VideoNewsActivity.class);//未拖动进度，全屏功能的video
        routeTable.put("news_picture",PictureNewsActivity.class);
        routeTable.put("news_title",TitleNewsActivity.class);
        routeTable.put("news_live",LiveNormalActivity.class);
        routeTable.put("news_catch",CatchNewsActivity.class);
        routeTable.put("goodlife", GoodLifeActivity.class);
        routeTable.put("glife_list", GoodLifeListActivity.class);
        routeTable.put("collect", CollectActivity.class);
        // "gov", "special" and "town" each pair a list key with a detail_ key that points to the
        // matching detail class. Further down, more town-related keys ("union_town2",
        // "union_town3", "town_qx", "town_qx_detail", "add_meeting", "meeting_room") resolve to
        // other classes from related town packages.
        routeTable.put("gov", GovernmentListActivity.class);
        routeTable.put("detail_gov", GovernmentDetailActivity.class);
        routeTable.put("special", SpecialListActivity.class);
        routeTable.put("detail_special", SpecialDetailActivity.class);
        routeTable.put("town", TownListActivity.class);
        routeTable.put("detail_town", TownDetailActivity.class);
        routeTable.put("politician", PoliticianActivity.class);
        routeTable.put("politician_detail", PoliticianDetailActivity.class);
        routeTable.put("splash", SplashActivity.class);
        routeTable.put("info", InformationActivity.class);
        routeTable.put("program", ProgramActivity.class);
        routeTable.put("share_Home", ShareHome.class);
        routeTable.put("share_Facingtwo", ShareFacingtwo.class);
        // Three login keys coexist: "login_normal" here, then "login_code" and "newlogin_code"
        // further down, each resolving to its own class. Likewise, "register"/"newregister" and
        // "modify"/"newmodify" point to separate classes. Which screen a flow opens therefore
        // depends on the exact key the caller passes.
        routeTable.put("login_normal", LoginNormalActivity.class);
        routeTable.put("register", RegisterActivity.class);
        routeTable.put("detail_smallvideo", SmallVideoDetailActivity.class);
        routeTable.put("activity_list", ActivityListActivity.class);
        routeTable.put("userinfo", UserInfoActivity.class);
        // The three luck_draw keys share a prefix but map to three different classes.
        // "nine_luck_draw" near the end is a separate key for a class in the user package, not
        // another alias of these.
        routeTable.put("luck_draw", LuckDrawActivity.class);
        routeTable.put("luck_draw_tickets", LuckDrawTicketsInfoActivity.class);
        routeTable.put("luck_draw_winner", LuckDrawWinnerDetailActivity.class);
        // "putforward" resolves to CashActivity. Together with the two bind_ keys near the end,
        // these are the three keys for classes in the user.cash package.
        routeTable.put("putforward", CashActivity.class);
        routeTable.put("smallvideo", SmallVideoActivity.class);
        // "newlive_list" and the later "newlive" are different keys for different classes:
        // NewLiveListActivity here and QCYLiveListActivity there. Dropping the suffix changes
        // which class resolves.
        routeTable.put("newlive_list", NewLiveListActivity.class);
        // "activity_list", "activity_list_temp", "activity_vote", "activity_newdetail",
        // "activity_offline" and "activity_default" share a prefix, but each names its own class.
        // "activity_mine" above resolves to MyActivityActivity in the user package instead.
        routeTable.put("activity_list_temp", ActivityListTempActivity.class);
        routeTable.put("activity_vote", VoteCampaignActivity.class);
        // The scoop keys split into a home key ("scoop"), a detail key, and three add keys by
        // media kind (pic, video, radio), each with its own class. Further down, "scoop_topic",
        // "scoop_attention" and "scoop_mine" add three more, and the last two resolve to classes
        // under the user package.
        routeTable.put("scoop_pic", ScoopAddPictureActivity.class);
        routeTable.put("scoop_video", ScoopAddVideoActivity.class);
        routeTable.put("scoop_radio", ScoopAddRadioActivity.class);
        routeTable.put("scoop", ScoopHomeActivity.class);
        routeTable.put("scoop_detail", ScoopDetailActivity.class);
        routeTable.put("news_complain",NewsComplainActivity.class);
        routeTable.put("task_center",TaskCenterActivity.class);
        routeTable.put("add_meeting",AddMeetingActivity.class);
        routeTable.put("meeting_room",MeetingRoomActivity.class);
        // "new_message" resolves to the imported MessageActivity from circle.new_message, not to
        // the user.message class registered under "message" above. Both keys stay in the table
        // side by side.
        routeTable.put("new_message",MessageActivity.class);
        routeTable.put("clause",ClauseActivity.class);
        routeTable.put("message_detail", MessageDetailActivity.class);
        routeTable.put("message_interaction",InteractionActivity.class);
        // The circle_ keys resolve to classes under the circle package, except "circle_shield",
        // whose class lives under user.setting.
        routeTable.put("circle_add", AddCircleActivity.class);
        routeTable.put("circle_detail", CircleDetailActivity.class);
        routeTable.put("wblogin_binding", BindingActivity.class); //绑定手机号页面
        routeTable.put("login_code", LoginCodeActivity.class); //二维码登录
        routeTable.put("newlogin_code", NewLoginActivity.class);
        routeTable.put("newmodify",NewModifyActivity.class);
        routeTable.put("perfect",PerfectActivity.class);
        routeTable.put("newregister",NewRegisterActivity.class);
        routeTable.put("circle_topic",TopicDetailActivity.class);
        routeTable.put("circle_user",CircleUserActivity.class);
        routeTable.put("circle_messages", CircleMessageActivity.class);
        routeTable.put("circle_complain", CircleComplainActivity.class);
        routeTable.put("circle_shield", CircleShieldActivity.class);
        routeTable.put("news_normal", NormalNewsActivity.class);
        routeTable.put("column_detail", ColumnNewsDetailActivity.class);
        routeTable.put("sign_up_act", SignUpActActivity.class);
        // The practice_ keys here and in the later blocks all resolve to classes under the
        // practice package. The score keys nest by path; for example, "practice_score_shop_detail"
        // maps to the class in practice.score.shop.detail.
        routeTable.put("practice_activity_list", PracticeActActivity.class);//我的活动列表
        routeTable.put("practice_act_detail", PracticeActDetailActivity.class);//活动详情
        routeTable.put("practice_comment", PracticeActCommentActivity.class);//活动评论
        routeTable.put("practice_apply", PracticeActApplyActivity.class);//报名
        // The two coupon_ keys end in _activity. That suffix is part of the key string, so callers
        // must include it.
        routeTable.put("coupon_home_activity", CouponHomeActivity.class);
        routeTable.put("coupon_goods_details_activity", GoodsDetailsActivity.class);

        routeTable.put("scoop_attention", ScoopMyAttentionActivity.class); //我的关注
        // "union_town3" and "union_town2" resolve to classes in two different packages,
        // news.union.town and news.union.town2. The plain "town" key above resolves to
        // TownListActivity, so the digit in the key alone picks the class.
        routeTable.put("union_town3", Town3ListActivity.class); //乡镇直播
        routeTable.put("union_town2", Town2ListActivity.class); //联盟直播
        routeTable.put("room_act", RoomActivity.class); //互动直播
        routeTable.put("room_list", RoomListActivity.class); //互动直播间列表
        routeTable.put("live_video", LiveVideoActivity.class); //直播
        routeTable.put("live_radio", LiveRadioActivity.class); //电台

        // "newslist" has no underscore, unlike most keys here, so a lookup of "news_list" would
        // find nothing.
        routeTable.put("newslist", NewsListActivity.class);

        // ExchangeGold, like ShareHome and ShareFacingtwo above, lacks an Activity suffix in its
        // simple name. The map only stores Class<?> values, so this table puts no type requirement
        // on the classes it registers.
        routeTable.put("ExchangeGold",ExchangeGold.class);
        routeTable.put("edu_register", EduRegisterActivity.class); //在线报名
        routeTable.put("edu_register_student", EduRegisterStudentActivity.class); //在线报名-报考学生
        routeTable.put("edu_register_teacher", EduRegisterTeacherActivity.class); //在线报名-报考老师

        // "player_detail" and, further down, "player_work_video" resolve to two classes from the
        // same player.detail package.
        routeTable.put("player_detail", PlayerDetailActivity.class); //选手详情
        routeTable.put("town_qx", TownQXListActivity.class); //区县动态列表  乡镇管区域
        routeTable.put("town_qx_detail", TownQXDetailActivity.class); //区县动态详情  乡镇管区域
        routeTable.put("newlive", QCYLiveListActivity.class); //区县直播列表

        // "practice_tag_search" and "practice_search" look alike but go to different classes. The
        // tag key resolves to the class under practice.volunteer.sign.search.
        routeTable.put("practice_tag_search", PracticeOrigationSearchActivity.class); //志愿者招募搜索页
        routeTable.put("practice_search",PracticeSearchActivity.class); // 实践 - 首页home中的热门搜索
        routeTable.put("practice_home", PracticeHomeActivity.class); //实践首页
        routeTable.put("practice_order_type", PracticeOrderTypeActivity.class); //预约类型，我要预约页面
        routeTable.put("practice_order", PracticeOrderActivity.class); //预约，我要预约页面中的预约
        routeTable.put("practice_order_mine", PracticeOrderMineActivity.class); //预约 - 我的预约
        routeTable.put("practice_order_detail", PracticeOrderDetailActivity.class); //预约 - 我的预约详情
        routeTable.put("practice_score", PracticeScoreActivity.class); //实践积分商城
        routeTable.put("practice_score_shop", PracticeScoreShopActivity.class);// 积分商城 - 积分兑换
        routeTable.put("practice_score_shop_detail", PracticeScoreShopDetailActivity.class);// 积分商城 - 积分兑换详情
        routeTable.put("practice_score_bill", PracticeScoreBillActivity.class);// 个人中心 - 实践账单
        routeTable.put("practice_score_my_act", PracticeScoreMyActActivity.class); //个人中心 - 我的实践活动
        routeTable.put("practice_score_my_shop", PracticeScoreMyShoppingActivity.class); //个人中心 - 我的购物车
        // "practice_score_rank" here and "practice_rank" at the end are separate keys for separate
        // classes, one under practice.score.mine.rank and one under practice.rank.
        routeTable.put("practice_score_rank", PracticeScoreRankActivity.class); //实践积分排行榜
        routeTable.put("practice_volunteer_sign", PracticeVolunteerSignActivity.class); // 实践 - 组织报名志愿者
        routeTable.put("practice_volunteer", PracticeVolunteerActivity.class); // 实践 - 志愿者招募
        routeTable.put("practice_qr_code", PracticeQRCodeActivity.class); //实践二维码

        routeTable.put("practice_team_list", PracticeTeamListActivity.class); //志愿服务队列表
        routeTable.put("practice_team_detail", PracticeTeamDetailActivity.class); // 志愿服务队详情
        routeTable.put("practice_street_detail", StreetDetailActivity.class); //帮办 - 详情

        // "practice_sub_street", "practice_sub_street_show" and "practice_street_detail" above all
        // resolve to classes in the substreet package. The detail key omits "sub" even though its
        // class sits in practice.substreet.detail.
        routeTable.put("practice_sub_street", SubStreetMainActivity.class); //地址点击时进入的为帮办页面
        routeTable.put("practice_sub_street_show", SubStreetShowActivity.class);


        // Both teletext_ keys resolve to classes in the news.live.teletext package. The video key
        // points to the class in its detail subpackage.
        routeTable.put("teletext_list",TeleTextListActivity.class); //图文直播间列表页面
        routeTable.put("teletext_video",TeleTextVideoActivity.class); //直播功能直播间


        // The three jl_ keys resolve to classes from the news.jlnews package and its list and
        // multi subpackages. Only "jl_news" lacks a list suffix.
        routeTable.put("jl_news",JLNewsDetailActivity.class); //快报的详情页面
        routeTable.put("jl_multi_list",JLMultiNewsActivity.class); //多网选一列表
        routeTable.put("jl_list",JLNewsListActivity.class); //全部快报或头条列表

        // Together with "news_video" above, the two video_ keys resolve to three different player
        // classes. Pick the key by the playback controls the caller needs.
        routeTable.put("video_only_progress",OnlyProgressVideoActivity.class); //拖动调节进度，自带进度条，但是没有全屏功能的video
        routeTable.put("video_empty_control",EmptyControlVideoActivity.class); //仅仅是一个可以滚动的，空的控制器的video

        routeTable.put("activity_newdetail",ActivityNewDetailActivity.class); //新活动

        routeTable.put("player_work_video", PlayerWorkVideoActivity.class);

        // Entries from here to the end are not grouped by feature. Each still adds one independent
        // key, so a new route can be appended anywhere in the method without affecting the others,
        // as long as its key is not already used.
        routeTable.put("activity_default", DefaultActivity.class);
        routeTable.put("bind_alipay", AlipayBindActivity.class);
        routeTable.put("bind_wechat", WeChatBindActivity.class);
        routeTable.put("mix_live", MixLiveListActivity.class);
        routeTable.put("nine_luck_draw", NinePhotoLuckDrawActivity.class);
        routeTable.put("scoop_topic", ScoopTopicActivity.class);
        // "scan_code" resolves to the class in news.luckydraw.ScanCode, a package segment written
        // with capitals.
        routeTable.put("scan_code", ScanCodeActivity.class);
        routeTable.put("activity_offline", OffLineCampaignActivity.class);
        routeTable.put("smallvideo_list", SmallVideoListActivity.class);
        routeTable.put("scoop_mine", ScoopMineActivity.class);
        routeTable.put("goodlifedetail", GoodLifeDetailActivity.class);
        routeTable.put("practice_rank", PracticeRankActivity.class);
        // "liveList" uses camel case rather than underscores. It resolves to LiveListActivity in
        // news.live, distinct from the classes behind "newlive", "newlive_list" and "mix_live".
        routeTable.put("liveList", LiveListActivity.class);
    }
}
