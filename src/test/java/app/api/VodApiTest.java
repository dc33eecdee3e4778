/*
 * Starts one local VodServer per class on a free port, builds one shared client with
 * VodApiExample.create, and drives the API calls through flows such as signing up, spending points
 * and watch history. Most replies pass through ok, which blocks for the first emission, fails
 * unless code is 1 and returns data. The shared cookie jar carries sessions between tests, so each
 * test needing a user first calls signUp or logs in as demo.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import cn.mahua.vod.bean.BaseResult;

import com.sun.net.httpserver.HttpServer;

import example.VodApiExample;

import i.a.b0;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.adapter.rxjava2.HttpException;

import stubs.VodServer;

public class VodApiTest {

    private static VodApi api;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system choose a free port; the trailing "/" is required by Retrofit.
        api = VodApiExample.create("http://127.0.0.1:" + VodServer.start(0).getAddress().getPort() + "/");
    }

    /**
     * An HTTP failure throws out of blockingFirst; otherwise the reply's msg becomes the failure
     * message when code is not 1.
     */
    private static <T> T ok(b0<? extends BaseResult<T>> call) {
        BaseResult<T> reply = call.blockingFirst();
        assertEquals(reply.msg, 1, reply.code);
        return reply.data;
    }

    private static String signUp() {
        // nanoTime gives each call a new name, so registering is not refused for a taken name.
        String name = "u" + System.nanoTime();
        ok(api.register(name, "pw", "pw"));
        ok(api.login(name, "pw"));
        return name;
    }

    @Test
    public void browseAndSearch() {
        assertEquals(4, ok(api.pageVodsByClass(2, 2, 1, "comedy")).list.get(0).vod_id);
        assertEquals(4, ok(api.listVodsByClass(2, "comedy", 2, 1)).list.get(0).vod_id);
        assertEquals(4, ok(api.listVodsByActor(2, "Ann", 2, 1)).list.get(0).vod_id);
        assertEquals(3, ok(api.searchVods(2, 1, "Moon")).list.get(0).vod_id);
        assertEquals(1, ok(api.getVodRank("vod_hits", null, "2", "1")).list.get(0).vod_id);
        assertEquals(3, ok(api.getVodRank("vod_hits", "2", "2", "1")).list.get(0).vod_id);
        // The expected 11 assumes video 4 starts at 10 hits; this is the only recorded view in the
        // class.
        ok(api.recordVideoView("4", "1"));
        assertEquals(11, ok(api.vodDetail(4, 0)).vod_hits);
    }

    @Test
    public void registerAndSignIn() {
        ok(api.getPhoneRegister());
        ok(api.sendRegisterSms("5", null));
        // codeSentTo reads back the code the server issued for "5", which the test cannot
        // otherwise see.
        ok(api.registerByCode("5", "pw", VodServer.codeSentTo("5"), null));
        // A refused reply has code 0, so the test reads msg directly rather than calling ok.
        assertEquals("wrong name or password", api.login("5", "x").blockingFirst().msg);
        ok(api.login("5", "pw"));
        ok(api.logout());
        assertEquals("not logged in", api.getUserInfo().blockingFirst().msg);
    }

    @Test
    public void recoverAndChangePassword() {
        String name = signUp();
        // These three replies go unchecked; only the final login with "last" proves both the reset
        // and the change took effect.
        api.findPassMsg(null, name, null, null).blockingFirst();
        api.resetPassword(name, VodServer.codeSentTo(name), "new", "new", null, null).blockingFirst();
        api.changePassword("new", "last", "last").blockingFirst();
        ok(api.login(name, "last"));
    }

    @Test
    public void profile() {
        signUp();
        ok(api.updateNickname("N"));
        MultipartBody.Part file = MultipartBody.Part.createFormData("f", "a.png", RequestBody.create(null, ""));
        assertEquals("upload/user/a.png", ok(api.uploadAvatar(file)).user_portrait);
        assertEquals("N", ok(api.getUserInfo()).user_nick_name);
    }

    @Test
    public void favourites() {
        signUp();
        ok(api.recordUserLog("1", "3", "2"));
        ok(api.recordUserLog("1", "4", "2"));
        assertEquals("4", ok(api.listFavorites("2", "1", "2")).list.get(0).id);
        // Deletes the entry the previous listing returned as "4", leaving one of the two, hence
        // total 1.
        ok(api.deleteUserLog("" + ok(api.listFavorites("2", "1", "2")).list.get(0).ulog_id, "2"));
        assertEquals(1, ok(api.listFavorites(null, null, "2")).total);
    }

    @Test
    public void watchHistory() {
        signUp();
        ok(api.addViewLog("3", "2", "1", "50", "2", "120", "1"));
        ok(api.addViewLog("3", "1", "1", "10", "1", "30", "1"));
        ok(api.deleteViewLog("" + ok(api.getViewLog("2", "1")).list.get(0).vlog_id));
        // Expects 120, the sixth argument of the first add, whose first three arguments match this
        // lookup.
        assertEquals(120L, (long) ok(api.getVideoProgress("3", "2", "1")));
        assertEquals(1, ok(api.getViewLog(null, null)).total);
        ok(api.reportViewSeconds(60));
    }

    @Test
    public void comments() {
        signUp();
        ok(api.postComment("A", "1", "2"));
        ok(api.postCommentReply("B", "1", "2", "1", "1"));
        // Changing only the third argument from 1 to 2 moves from the comment A to the reply B.
        assertEquals("A", ok(api.listComments(2, "1", 1, 1)).list.get(0).comment_content);
        assertEquals("B", ok(api.listComments(2, "1", 2, 1)).list.get(0).comment_content);
    }

    @Test
    public void danmuAndRating() {
        signUp();
        ok(api.sendDanmu("hi", "1", "1"));
        assertEquals(1, ok(api.scoreVod("1", "9")).score);
    }

    @Test
    public void feedback() {
        signUp();
        ok(api.submitFeedback("M"));
        ok(api.submitFeedback("N"));
        assertEquals("N", ok(api.listFeedbacks("2", "1")).list.get(0).gbook_content);
    }

    @Test
    public void earnPoints() {
        signUp();
        ok(api.signIn());
        ok(api.claimShareScore());
        ok(api.getTasks());
        ok(api.getShareInfo());
        // Expects the calls above to raise a new account's balance to exactly 8.
        assertEquals(8, ok(api.getUserInfo()).user_points);
    }

    @Test
    public void spendPointsAndTrial() {
        ok(api.login("demo", "demo123"));
        ok(api.getScoreList());
        // The demo account must hold enough points for these purchases; 40 is its expected balance
        // after buyGroup.
        assertEquals(40, ok(api.buyGroup("2", "3")).user_points);
        // The same three arguments give status 0 before buyPermission and 1 after it.
        assertEquals(0, ok(api.checkVodTrySee("2", "1", "1")).status);
        ok(api.buyPermission("4", "2", "1", "1", "1"));
        assertEquals(1, ok(api.checkVodTrySee("2", "1", "1")).status);
    }

    @Test
    public void paying() {
        signUp();
        ok(api.getPayTip());
        String code = ok(api.createPointOrder("10")).order_code;
        // The code is issued by the server; nothing pays the order, so it stays at status 0.
        assertEquals(code, ok(api.getOrder(code)).order_code);
        assertEquals(0, ok(api.getOrder(code)).order_status);
        assertEquals("no card is valid here", api.buyCard("1").blockingFirst().msg);
    }

    @Test
    public void referrals() {
        ok(api.login("demo", "demo123"));
        assertEquals("pal", ok(api.listSubUsers("2", "1")).list.get(0).user_name);
        ok(api.getAgentsScore());
        ok(api.getExpandCenter());
        ok(api.changeAgents());
    }

    @Test
    public void goldWithdrawal() {
        signUp();
        ok(api.getGoldTip());
        ok(api.applyGoldWithdraw("50", "b", "1", "A"));
        ok(api.applyGoldWithdraw("60", "b", "1", "A"));
        assertEquals("60", ok(api.listGoldWithdrawRecords("2", "1")).list.get(0).num);
    }

    @Test
    public void messages() {
        ok(api.getMessages());
        assertEquals("New", ok(api.getMessageDetail("2")).title);
    }

    @Test
    public void appSettings() {
        assertEquals("on", ok(api.getAppConfig("share")).value);
        assertEquals("1.1.0", ok(api.checkAppUpdate("1", "android")).version);
        ok(api.getYouxiIndex());
        ok(api.getGroupChat());
        ok(api.getThirdUiName());
    }

    /**
     * A separate server with its only context removed answers every path with 404, which b0
     * surfaces as the RxJava2 adapter's HttpException.
     */
    @Test(expected = HttpException.class)
    public void notFoundFailsThroughB0() throws Exception {
        HttpServer server = VodServer.start(0);
        server.removeContext("/");
        VodApiExample.create("http://127.0.0.1:" + server.getAddress().getPort() + "/").getTasks().blockingFirst();
    }
}
