/*
 * Robolectric tests of the post feed (PostListActivity, with or without a "userId" extra), of
 * PublishActivity for pictures (type 1) or video (type 2), and of the post previews, against the
 * "posts" array in ShopServer.state(). feed opens a list and waits for an exact row count. pick
 * taps the media grid's last cell, checks for an ACTION_GET_CONTENT request, and returns a file
 * Uri as the result. file writes eight bytes into the cache dir. A publish is judged by the screen
 * finishing, the toast, and the new post with id 5 in state. Previews are opened from the list's
 * started-for-result Intent.
 */
package com.jalnotor.wan.post;

import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.login.LoginActivity;
import com.jalnotor.wan.post.acitivity.PostListActivity;
import com.jalnotor.wan.post.acitivity.PostPicPreviewActivity;
import com.jalnotor.wan.post.acitivity.PostVideoPreviewActivity;
import com.jalnotor.wan.post.acitivity.PublishActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import shopserver.ShopServer;

/** The post feed, publishing pictures or a video, and a post's preview (delete, like, share). */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    @Before
    public void setUp() {
        // No login here, so each test starts as a visitor and logs in where it needs to.
        Shop.fresh();
    }

    private static PostListActivity feed(Intent intent, int rows) {
        PostListActivity a = Robolectric.buildActivity(PostListActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // The count must match exactly, so a wrong expected number never satisfies the wait.
        Shop.until(() -> rv.getAdapter().getItemCount() == rows);
        return a;
    }

    private static JsonObject post(int id) {
        for (JsonElement e : ShopServer.state().getAsJsonArray("posts")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        // null when absent, which the delete test checks.
        return null;
    }

    /** Taps the add cell of the media grid and hands the picker a file, as a user picks one. */
    private static void pick(PublishActivity a, File file) {
        GridView grid = a.findViewById(R.id.gv_pic);
        // The last cell of the grid is the add cell. getView with a null convertView builds a
        // fresh view whose img_pic is tapped.
        Screens.tap(grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.img_pic));
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The picked file comes back as RESULT_OK with its Uri, as the picker would return it.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static File file(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Eight arbitrary bytes, not a real picture or video: enough for the app to take the
            // file.
            out.write(new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        }
        return f;
    }

    private static void fill(PublishActivity a, String title, String content) {
        ((EditText) a.findViewById(R.id.ed_title)).setText(title);
        ((EditText) a.findViewById(R.id.ed_content)).setText(content);
    }

    @Test
    public void feedShowsApprovedPostsAndMyListShowsReviewState() {
        PostListActivity all = feed(new Intent(), 3);
        assertEquals("种草", Screens.title(all));
        // The visitor's feed shows 3 rows, and its first row has no "待审核" label.
        assertFalse(Screens.texts(Screens.row(all.findViewById(R.id.rv), 0)).contains("待审核"));

        int me = Shop.logIn().getUserId();
        // Post 3 is set to status 2 before the user's own list is opened, so that list's second
        // row reads "审核未通过".
        post(3).addProperty("status", 2);
        PostListActivity mine = feed(new Intent().putExtra("userId", me), 2);
        RecyclerView rv = mine.findViewById(R.id.rv);
        assertEquals("视频|待审核|榨汁杯开箱视频|林小满|", Screens.texts(Screens.row(rv, 0)));
        assertEquals(View.VISIBLE, Screens.row(rv, 0).findViewById(R.id.img_video).getVisibility());
        assertTrue(Screens.texts(Screens.row(rv, 1)).startsWith("审核未通过|"));
    }

    @Test
    public void emptyFeedsSayWhoseTheyAre() {
        // Replacing "posts" with an empty array gives different empty notes for the public feed
        // and for one's own list.
        ShopServer.state().add("posts", new com.google.gson.JsonArray());
        PostListActivity all = feed(new Intent(), 0);
        Shop.until(() -> Screens.emptyPage(all) != null);
        assertEquals("这里什么都没有", Screens.emptyPage(all));
        PostListActivity mine = feed(new Intent().putExtra("userId", Shop.logIn().getUserId()), 0);
        Shop.until(() -> Screens.emptyPage(mine) != null);
        assertEquals("您还没有发布过内容", Screens.emptyPage(mine));
    }

    @Test
    public void publishMenuAsksForLoginThenOffersPicturesOrVideo() {
        PostListActivity a = feed(new Intent(), 3);
        // While logged out, the publish button sends the user to login. After login it shows a
        // popup menu, where tv_video opens PublishActivity with type 2 and closes the menu.
        a.findViewById(R.id.iv_common_right).performClick();
        next(a, LoginActivity.class);

        Shop.logIn();
        a.findViewById(R.id.iv_common_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_video).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        assertFalse(menu.isShowing());
    }

    @Test
    public void publishedPicturesPostIsListedAsPending() throws IOException {
        int me = Shop.logIn().getUserId();
        PublishActivity a = Robolectric.buildActivity(PublishActivity.class, new Intent().putExtra("type", 1)).setup().get();
        assertEquals("动态", Screens.title(a));
        pick(a, file("a.png"));
        pick(a, file("b.png"));
        // The title is set with a newline, and the field holds "新标题" without it. The content is 2
        // characters and the counter shows "98", i.e. 100 − 2 characters left.
        fill(a, "新\n标题", "内容");
        assertEquals("新标题", ((EditText) a.findViewById(R.id.ed_title)).getText().toString());
        assertEquals("98", Screens.shown(a, R.id.tv_num_content));

        a.findViewById(R.id.tv_save).performClick();
        Shop.until(a::isFinishing);
        assertEquals("已提交审核，请耐心等待~", toast());

        // The user's own list grows from 2 to 3 rows, with the new post first and pending. Stored
        // as post 5, it holds the 2 picked images.
        PostListActivity mine = feed(new Intent().putExtra("userId", me), 3);
        assertEquals("待审核|新标题|林小满|", Screens.texts(Screens.row(mine.findViewById(R.id.rv), 0)));
        assertEquals(2, post(5).getAsJsonArray("images").size());
    }

    @Test
    public void publishedVideoGoesThroughCompressionAndGetsACover() throws IOException {
        Shop.logIn();
        File video = file("clip.mp4");
        // Width 1920, height 1080 and bitrate 8000000 are registered for this file's DataSource so
        // MediaMetadataRetriever returns them.
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(video));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "8000000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        PublishActivity a = Robolectric.buildActivity(PublishActivity.class, new Intent().putExtra("type", 2)).setup().get();
        assertEquals("视频", Screens.title(a));
        pick(a, video);
        fill(a, "开箱", "视频内容");
        a.findViewById(R.id.tv_save).performClick();
        Shop.until(a::isFinishing);

        // The video post gets a ".png" cover, and a scaled copy is written at
        // movie/or_scale_video.mp4 in the cache dir.
        JsonObject saved = post(5);
        assertEquals(2, saved.get("type").getAsInt());
        assertTrue(saved.get("cover").getAsString().endsWith(".png"));
        assertTrue(new File(a.getCacheDir(), "movie/or_scale_video.mp4").exists());
    }

    @Test
    public void publishedVideoWithoutMetadataIsStillSent() throws IOException {
        // no metadata registered: nothing to compress with, so the picked file itself is sent
        Shop.logIn();
        // Same permission as the compression test; only the metadata differs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PublishActivity a = Robolectric.buildActivity(PublishActivity.class, new Intent().putExtra("type", 2)).setup().get();
        pick(a, file("raw.mp4"));
        fill(a, "开箱", "视频内容");
        a.findViewById(R.id.tv_save).performClick();
        Shop.until(a::isFinishing);
        assertEquals("已提交审核，请耐心等待~", toast());
        assertEquals(2, post(5).get("type").getAsInt());
    }

    /**
     * Each tap toasts only the first missing field, in the order title, content, pictures, and the
     * screen stays open.
     */
    @Test
    public void publishNamesWhatIsMissing() {
        Shop.logIn();
        PublishActivity a = Robolectric.buildActivity(PublishActivity.class, new Intent().putExtra("type", 1)).setup().get();
        View save = a.findViewById(R.id.tv_save);
        fill(a, "", "内容");
        Screens.tap(save);
        assertEquals("请输入标题", toast());
        fill(a, "标题", "");
        Screens.tap(save);
        assertEquals("请输入内容", toast());
        fill(a, "标题", "内容");
        Screens.tap(save);
        assertEquals("请选择图片", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void ownerDeletesAPostFromItsPreviewAndItLeavesTheList() {
        int me = Shop.logIn().getUserId();
        PostListActivity mine = feed(new Intent().putExtra("userId", me), 2);
        RecyclerView rv = mine.findViewById(R.id.rv);
        // Row 1 of the user's list opens PostPicPreviewActivity for result with request code 3002.
        Screens.tap(Screens.row(rv, 1));
        ShadowActivity.IntentForResult open = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(3002, open.requestCode);
        assertEquals(PostPicPreviewActivity.class.getName(), open.intent.getComponent().getClassName());

        PostPicPreviewActivity preview = Robolectric.buildActivity(PostPicPreviewActivity.class, open.intent).setup().get();
        assertTrue(Screens.texts(preview.getWindow().getDecorView()).contains("我的护肤小心得"));
        // The owner's preview shows "删除". Using it removes post 3 from state and finishes the
        // preview.
        clickText(preview, "删除");
        Shop.until(preview::isFinishing);
        assertNull(post(3));

        // The preview's result is handed back to the list by hand, and the deleted row drops out,
        // leaving the pending video post.
        shadowOf(mine).receiveResult(open.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("视频|待审核|榨汁杯开箱视频|林小满|", Screens.texts(Screens.row(rv, 0)));
    }

    @Test
    public void videoPostOpensThePlayerWhereOthersCannotDelete() {
        Shop.logIn();
        // With post 4 at status 1 the public feed has 4 rows. Row 0 is the video, which opens
        // PostVideoPreviewActivity with no "删除" shown.
        post(4).addProperty("status", 1);
        PostListActivity all = feed(new Intent(), 4);
        Screens.tap(Screens.row(all.findViewById(R.id.rv), 0));
        Intent open = shadowOf(all).getNextStartedActivityForResult().intent;
        assertEquals(PostVideoPreviewActivity.class.getName(), open.getComponent().getClassName());
        PostVideoPreviewActivity player = Robolectric.buildActivity(PostVideoPreviewActivity.class, open).setup().get();
        assertFalse(Screens.texts(player.getWindow().getDecorView()).contains("删除"));
    }

    @Test
    public void likeIsKeptAndShareNeedsALogin() {
        PostListActivity all = feed(new Intent(), 3);
        // Row 2 of the public feed opens post 1's preview, which the like checks below read.
        Screens.tap(Screens.row(all.findViewById(R.id.rv), 2));
        Intent open = shadowOf(all).getNextStartedActivityForResult().intent;

        PostPicPreviewActivity guest = Robolectric.buildActivity(PostPicPreviewActivity.class, open).setup().get();
        // A visitor pressing "分享" is sent to LoginActivity.
        clickText(guest, "分享");
        next(guest, LoginActivity.class);

        int me = Shop.logIn().getUserId();
        PostPicPreviewActivity preview = Robolectric.buildActivity(PostPicPreviewActivity.class, open).setup().get();
        // "赞 1" adds the user to post 1's likes (1 → 2), and the button then reads "已赞 2".
        // Pressing it again removes the like (2 → 1).
        clickText(preview, "赞 1");
        Shop.until(() -> post(1).getAsJsonArray("likes").size() == 2);
        assertTrue(post(1).getAsJsonArray("likes").toString().contains(String.valueOf(me)));
        clickText(preview, "已赞 2");
        Shop.until(() -> post(1).getAsJsonArray("likes").size() == 1);
        // Clears what the like taps may have started, so the null check below reflects only the
        // logged-in share tap.
        shadowOf(preview).clearNextStartedActivities();
        clickText(preview, "分享");
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    /**
     * Finds the view showing the text anywhere under the decor view and clicks it directly.
     */
    private static void clickText(Activity a, String text) {
        Screens.get(a.getWindow().getDecorView(), text).performClick();
    }
}
