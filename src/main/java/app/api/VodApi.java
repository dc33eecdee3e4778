/*
 * Declares the HTTP endpoints the app calls on its video-on-demand server as a Retrofit interface,
 * where each method's annotations fix the HTTP verb, the path and how each argument is sent. Every
 * call returns a b0 wrapping the parsed reply. Most replies come as BaseResult, the paged video
 * calls as PageResult, and the three /index.php endpoints as a bare Result. Paths start with a
 * slash, so Retrofit resolves them against the host of the configured base URL and drops any path
 * the base URL carries. The interface holds no state; each method describes one independent
 * request.
 */
package app.api;

import cn.mahua.av.CheckVodTrySeeBean;
import cn.mahua.vod.bean.AgentsScoreBean;
import cn.mahua.vod.bean.AppConfigBean;
import cn.mahua.vod.bean.AppUpdateBean;
import cn.mahua.vod.bean.BaseResult;
import cn.mahua.vod.bean.CardBuyBean;
import cn.mahua.vod.bean.ChangeAgentsBean;
import cn.mahua.vod.bean.ChangeAvatorBean;
import cn.mahua.vod.bean.CollectionBean;
import cn.mahua.vod.bean.CommentBean;
import cn.mahua.vod.bean.ExpandCenter;
import cn.mahua.vod.bean.FeedbackBean;
import cn.mahua.vod.bean.GetScoreBean;
import cn.mahua.vod.bean.GoldTipBean;
import cn.mahua.vod.bean.GoldWithdrawBean;
import cn.mahua.vod.bean.GoldWithdrawRecordBean;
import cn.mahua.vod.bean.GroupChatBean;
import cn.mahua.vod.bean.MessageBean;
import cn.mahua.vod.bean.MessageDetail;
import cn.mahua.vod.bean.MyExpand;
import cn.mahua.vod.bean.OpenRegister;
import cn.mahua.vod.bean.OrderBean;
import cn.mahua.vod.bean.Page;
import cn.mahua.vod.bean.PageResult;
import cn.mahua.vod.bean.PayTipBean;
import cn.mahua.vod.bean.PlayLogBean;
import cn.mahua.vod.bean.PointPurchseBean;
import cn.mahua.vod.bean.RankBean;
import cn.mahua.vod.bean.Result;
import cn.mahua.vod.bean.ScoreListBean;
import cn.mahua.vod.bean.ShareBean;
import cn.mahua.vod.bean.ShareInfoBean;
import cn.mahua.vod.bean.TabFourInfo;
import cn.mahua.vod.bean.TaskBean;
import cn.mahua.vod.bean.UserInfoBean;
import cn.mahua.vod.bean.UserVideo;
import cn.mahua.vod.bean.VodBean;

import i.a.b0;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 视频点播服务
 */
public interface VodApi {

    @GET("/api.php/v1.vod")
    b0<PageResult<VodBean>> pageVodsByClass(@Query("type") int type, @Query("page") int page,
                                            @Query("limit") int limit, @Query("class") String clazz);

    /**
     * Sends no type parameter, so the only filter is the keyword. For example, searchVods(1, 20,
     * "abc") requests /api.php/v1.vod?page=1&limit=20&wd=abc, with Retrofit URL-encoding the
     * keyword.
     */
    @GET("/api.php/v1.vod")
    b0<PageResult<VodBean>> searchVods(@Query("page") int page, @Query("limit") int limit, @Query("wd") String wd);

    /**
     * The String argument is named wd here but goes out as the class query. Unlike
     * pageVodsByClass, the class argument comes before page and limit, so callers switching
     * between the two must reorder their arguments.
     */
    @GET("/api.php/v1.vod")
    b0<BaseResult<Page<VodBean>>> listVodsByClass(@Query("type") int type, @Query("class") String wd,
                                                  @Query("page") int page, @Query("limit") int limit);

    /**
     * Has the same shape as listVodsByClass, except that the String argument is sent as actor
     * instead of class.
     */
    @GET("/api.php/v1.vod")
    b0<BaseResult<Page<VodBean>>> listVodsByActor(@Query("type") int type, @Query("actor") String wd,
                                                  @Query("page") int page, @Query("limit") int limit);

    /**
     * 手机注册时，发送注册验证码
     */
    @GET("/api.php/v1.auth/registerSms")
    b0<BaseResult<String>> sendRegisterSms(@Query("to") String to,
                                           @Query("ac") String ac);

    /**
     * All four values are Strings, so callers format numbers themselves, and any null argument is
     * left out of the query.
     */
    @GET("/api.php/v1.vod/vodphb")
    b0<BaseResult<RankBean>> getVodRank(@Query("order_by") String order_by,
                                        @Query("type") String type,
                                        @Query("page") String page,
                                        @Query("limit") String limit);

    /**
     * 根据账号手机邮箱注册
     */

    @FormUrlEncoded
    @POST("/api.php/v1.auth/register")
    b0<BaseResult<String>> registerByCode(@Field("to") String to,
                                          @Field("user_pwd") String user_pwd,
                                          @Field("code") String code,
                                          @Field("ac") String ac);

    /**
     * Posts to the same path as registerByCode, but with a different set of form fields: user_name
     * and a repeated password in user_pwd2 instead of to, code and ac.
     */
    @FormUrlEncoded
    @POST("/api.php/v1.auth/register")
    b0<BaseResult<String>> register(@Field("user_name") String username,
                                    @Field("user_pwd") String pwd,
                                    @Field("user_pwd2") String pwd2);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/api.php/v1.auth/login")
    b0<BaseResult<String>> login(@Field("user_name") String username,
                                 @Field("user_pwd") String pwd);

    /**
     * 退出登录
     */
    @DELETE("/api.php/v1.auth/logout")
    b0<BaseResult<String>> logout();

    /**
     * 根据手机验证码重置密码
     */
    @FormUrlEncoded
    @POST("/index.php/user/findpass_reset")
    b0<Result> resetPassword(@Field("to") String to,
                             @Field("code") String code,
                             @Field("user_pwd") String newpwd,
                             @Field("user_pwd2") String confirpwd,
                             @Field("ac") String ac,
                             @Field("type") String type);

    /**
     * 找回密码时发送验证码
     */
    @FormUrlEncoded
    @POST("/index.php/user/findpass_msg")
    b0<Result> findPassMsg(@Field("verify") String verify,
                           @Field("to") String to,
                           @Field("ac") String ac,
                           @Field("type") String type);

    /**
     * Sends its arguments as query parameters because this DELETE has no form body. The ids value
     * goes out as one string exactly as the caller built it.
     */
    @DELETE("/api.php/v1.user/ulog")
    b0<BaseResult<String>> deleteUserLog(@Query("ids") String ids, @Query("type") String type);

    /**
     * 获取vod视频详情
     */
    @GET("/api.php/v1.vod/detail")
    b0<BaseResult<VodBean>> vodDetail(@Query("vod_id") int vodId, @Query("rel_limit") int relLimit);

    /**
     * Posts rid and nid as form fields and expects only a String payload back.
     */
    @FormUrlEncoded
    @POST("/api.php/v1.vod/videoViewRecode")
    b0<BaseResult<String>> recordVideoView(@Field("rid") String rid,
                                           @Field("nid") String nid);

    /**
     * Shares the /ulog path with deleteUserLog; only the HTTP verb, POST here and DELETE there,
     * tells the two requests apart.
     */
    @FormUrlEncoded
    @POST("/api.php/v1.user/ulog")
    b0<BaseResult<String>> recordUserLog(@Field("mid") String mid,
                                         @Field("id") String id,
                                         @Field("type") String type);

    /**
     * Page and limit are sent as Strings, unlike the int paging of the video lists.
     */
    @GET("/api.php/v1.user/viewLog")
    b0<BaseResult<Page<PlayLogBean>>> getViewLog(@Query("page") String page,
                                                 @Query("limit") String limit);

    /**
     * The Java parameter listId is sent under the query name mid, so the wire name differs from
     * the argument name.
     */
    @GET("/api.php/v1.user/checkVodTrySee")
    b0<BaseResult<CheckVodTrySeeBean>> checkVodTrySee(@Query("id") String id,
                                                      @Query("mid") String listId, @Query("nid") String nid);

    /**
     * Besides paging, passes ulog_type through unchanged to pick which kind of user log is listed.
     */
    @GET("/api.php/v1.user/favs")
    b0<BaseResult<Page<CollectionBean>>> listFavorites(@Query("page") String page,
                                                       @Query("limit") String limit,
                                                       @Query("ulog_type") String ulog_type);

    /**
     * получить меню четвертой вкладки
     */
    @GET("/api.php/v1.youxi/index")
    b0<BaseResult<TabFourInfo>> getYouxiIndex();

    /**
     * отправить время просмотра
     */
    @FormUrlEncoded
    @POST("/api.php/v1.user/viewSeconds")
    b0<BaseResult<GetScoreBean>> reportViewSeconds(@Field("view_seconds") int view_seconds);

    /**
     * Отправка вопроса
     */
    @FormUrlEncoded
    @POST("/api.php/v1.gbook")
    b0<BaseResult<String>> submitFeedback(@Field("gbook_content") String content);

    /**
     * Uses GET on the same path that submitFeedback POSTs to; the verb alone selects listing
     * rather than submitting.
     */
    @GET("/api.php/v1.gbook")
    b0<BaseResult<Page<FeedbackBean>>> listFeedbacks(@Query("page") String page, @Query("limit") String limit);

    /**
     * удалить запись просмотра
     */
    @FormUrlEncoded
    @POST("/api.php/v1.user/delVlog")
    b0<BaseResult<String>> deleteViewLog(@Field("id") String ids);

    /**
     * Комментарийы на видео
     */
    @FormUrlEncoded
    @POST("/api.php/v1.comment")
    b0<BaseResult<GetScoreBean>> postComment(@Field("comment_content") String content, @Field("comment_mid") String mid,
                                             @Field("comment_rid") String rid);

    /**
     * Отправьте ответ
     */
    @FormUrlEncoded
    @POST("/api.php/v1.comment")
    b0<BaseResult<String>> postCommentReply(@Field("comment_content") String c,
                                            @Field("comment_mid") String m,
                                            @Field("comment_rid") String r,
                                            @Field("comment_id") String id,
                                            @Field("comment_pid") String pid);

    /**
     * Takes rid as an int, so it is always sent, while a null mid is omitted from the query.
     */
    @GET("/api.php/v1.comment")
    b0<BaseResult<Page<CommentBean>>> listComments(@Query("rid") int rid, @Query("mid") String mid,
                                                   @Query("page") int page, @Query("limit") int limit);

    /**
     * The request carries no parameters at all.
     */
    @GET("/api.php/v1.user/detail")
    b0<BaseResult<UserInfoBean>> getUserInfo();

    @POST("/api.php/v1.user/shareScore")
    b0<BaseResult<ShareBean>> claimShareScore();

    @Multipart
    @POST("/api.php/v1.upload/user")
    b0<BaseResult<ChangeAvatorBean>> uploadAvatar(@Part MultipartBody.Part file);

    /**
     * Sends only the user_nick_name form field.
     */
    @FormUrlEncoded
    @POST("/api.php/v1.user")
    b0<BaseResult<String>> updateNickname(@Field("user_nick_name") String nickname);

    /**
     * Paged by String page and limit, but the reply is parsed as MyExpand rather than a Page.
     */
    @GET("/api.php/v1.user/subUsers")
    b0<BaseResult<MyExpand>> listSubUsers(@Query("page") String page,
                                          @Query("limit") String limit);

    /**
     * Takes no arguments and parses the reply as AgentsScoreBean.
     */
    @GET("/api.php/v1.user/agentsScore")
    b0<BaseResult<AgentsScoreBean>> getAgentsScore();

    @GET("/api.php/v1.user/userLevelConfig")
    b0<BaseResult<ExpandCenter>> getExpandCenter();

    @GET("/api.php/v1.message/index")
    b0<BaseResult<MessageBean>> getMessages();

    /**
     * Another POST with an empty body, whose reply is parsed as ChangeAgentsBean.
     */
    @POST("/api.php/v1.user/changeAgents")
    b0<BaseResult<ChangeAgentsBean>> changeAgents();

    /**
     * Fetches one message by the id passed as a query string.
     */
    @GET("/api.php/v1.message/detail")
    b0<BaseResult<MessageDetail>> getMessageDetail(@Query("id") String id);

    /**
     * Оцените видео
     */
    @FormUrlEncoded
    @POST("/api.php/v1.vod/score")
    b0<BaseResult<GetScoreBean>> scoreVod(@Field("id") String id,
                                          @Field("score") String score);

    /**
     * The path ends in groups, but the reply is parsed as ScoreListBean.
     */
    @GET("/api.php/v1.user/groups")
    b0<BaseResult<ScoreListBean>> getScoreList();

    @GET("/api.php/v1.user/appConfig")
    b0<BaseResult<AppConfigBean>> getAppConfig(@Query("type") String type);

    /**
     * Both version and os are passed through as given, and either is dropped from the query if
     * null.
     */
    @GET("/api.php/v1.main/version")
    b0<BaseResult<AppUpdateBean>> checkAppUpdate(@Query("version") String version, @Query("os") String os);

    /**
     * Купить карту
     */
    @FormUrlEncoded
    @POST("/api.php/v1.user/buy")
    b0<BaseResult<CardBuyBean>> buyCard(@Field("card_pwd") String cardPwd);

    /**
     * Takes no arguments and parses the reply as OpenRegister.
     */
    @GET("/api.php/v1.user/phoneReg")
    b0<BaseResult<OpenRegister>> getPhoneRegister();

    @GET("/api.php/v1.user/task")
    b0<BaseResult<TaskBean>> getTasks();

    @GET("/api.php/v1.user/shareInfo")
    b0<BaseResult<ShareInfoBean>> getShareInfo();

    /**
     * запрос покупки балов
     */
    @FormUrlEncoded
    @POST("/api.php/v1.user/order")
    b0<BaseResult<PointPurchseBean>> createPointOrder(@Field("price") String price);

    /**
     * Отслеживание прогресса видео
     */
    @FormUrlEncoded
    @POST("/api.php/v1.user/addViewLog")
    b0<BaseResult<UserVideo>> addViewLog(@Field("vod_id") String rid, @Field("nid") String nid,
                                         @Field("source") String source, @Field("percent") String percent,
                                         @Field("urlIndex") String urlIndex, @Field("curProgress") String curProgress,
                                         @Field("playSourceIndex") String playSourceIndex);

    /**
     * Sends the danmu text, the video id and at_time as String form fields.
     */
    @FormUrlEncoded
    @POST("/api.php/v1.danmu")
    b0<BaseResult<GetScoreBean>> sendDanmu(@Field("content") String danmu, @Field("vod_id") String vodId,
                                           @Field("at_time") String atTime);

    /**
     * Uses GET on the same /order path that createPointOrder POSTs to, selecting one order by
     * order_code.
     */
    @GET("/api.php/v1.user/order")
    b0<BaseResult<OrderBean>> getOrder(@Query("order_code") String order_code);

    /**
     * Вход в чат
     */
    @GET("/api.php/v1.groupchat")
    b0<BaseResult<GroupChatBean>> getGroupChat();

    /**
     * The Java parameter is named longX because long is a reserved word in Java, but the form
     * field it fills is still named long.
     */
    @FormUrlEncoded
    @POST("/api.php/v1.user/group")
    b0<BaseResult<CardBuyBean>> buyGroup(@Field("long") String longX, @Field("group_id") String groupId);

    /**
     * Returns a plain String payload inside BaseResult.
     */
    @GET("/api.php/v1.zhibo/thirdUiName")
    b0<BaseResult<String>> getThirdUiName();

    /**
     * изменить пароль
     */
    @FormUrlEncoded
    @POST("/index.php/user/app_info")
    b0<Result> changePassword(@Field("user_pwd") String originalpwd,
                              @Field("user_pwd1") String pwd,
                              @Field("user_pwd2") String pwd2);

    /**
     * Sends all five form fields; a null argument leaves its field out of the body.
     */
    @FormUrlEncoded
    @POST("/api.php/v1.user/buypopedom")
    b0<BaseResult<String>> buyPermission(@Field("type") String type,
                                         @Field("id") String id,
                                         @Field("sid") String sid,
                                         @Field("nid") String nid,
                                         @Field("mid") String mid);

    @GET("/api.php/v1.user/payTip")
    b0<BaseResult<PayTipBean>> getPayTip();

    @GET("/api.php/v1.user/goldTip")
    b0<BaseResult<GoldTipBean>> getGoldTip();

    /**
     * The amount passed as goldwithdraw goes out under the form name num, alongside type, account
     * and realname.
     */
    @FormUrlEncoded
    @POST("/api.php/v1.user/goldWithdrawApply")
    b0<BaseResult<GoldWithdrawBean>> applyGoldWithdraw(@Field("num") String goldwithdraw,
                                                       @Field("type") String type,
                                                       @Field("account") String account,
                                                       @Field("realname") String realname);

    /**
     * Uses GET on the same path that applyGoldWithdraw POSTs to and returns paged records instead.
     */
    @GET("/api.php/v1.user/goldWithdrawApply")
    b0<BaseResult<Page<GoldWithdrawRecordBean>>> listGoldWithdrawRecords(@Query("page") String page,
                                                                         @Query("limit") String limit);

    /**
     * The Java argument urlIndex is sent as nid and playSourceIndex as source, so the wire names
     * differ from the ones addViewLog uses for the same Java names. The reply payload is parsed as
     * a Long.
     */
    @GET("/api.php/v1.vod/videoProgress")
    b0<BaseResult<Long>> getVideoProgress(@Query("vod_id") String vodId,
                                          @Query("nid") String urlIndex,
                                          @Query("source") String playSourceIndex);

    /**
     * A POST with no parameters, so Retrofit sends an empty body; the reply is parsed as
     * GetScoreBean.
     */
    @POST("/api.php/v1.sign")
    b0<BaseResult<GetScoreBean>> signIn();

}
