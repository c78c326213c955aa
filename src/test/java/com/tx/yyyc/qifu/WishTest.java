/*
 * Robolectric tests drive the wish tree from the main tab through writing a wish, its card, saving
 * and sharing the card, the 我的愿望 list and redeeming a wish. openTree reaches the tree through the
 * QiFu helpers (openTab, tapItem, text, root, find, tapInDialog, back), and after each tap
 * Screens.next takes the screen that tap opened. The first test creates its wish through the
 * screens. The second seeds two wishes straight into storage with wish(), so the tree and the list
 * start from known records. Both tests end by checking storage through RecordDao.
 */
package com.tx.yyyc.qifu;

import static com.tx.yyyc.qifu.QiFu.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tencent.tauth.Tencent;
import com.tx.yyyc.WithContentServer;
import com.tx.yyyc.R;
import com.tx.yyyc.Screens;
import com.tx.yyyc.activity.WishBrandActivity;
import com.tx.yyyc.bean.WishBrand;
import com.tx.yyyc.helper2.RecordDao;
import com.tx.yyyc.host.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The wish tree, making a wish through to its card and 我的愿望, redeeming a wish. */
@RunWith(RobolectricTestRunner.class)
public class WishTest extends WithContentServer {

    /**
     * The wish tree screen, set by openTree; both tests start from it, and it stays null until
     * openTree has run.
     */
    private Activity tree;

    private void openTree() {
        Activity main = openTab();
        // The tree is reached by tapping the nav grid item whose text is 许愿树 on the tab openTab
        // opens.
        tapItem(main.findViewById(R.id.recyclerView_qf_nav), "许愿树");
        tree = Screens.next(main);
    }

    /**
     * Saves a wish record directly, bypassing the screens, with a fixed plaque image and user
     * name. createTimeL orders the records: the second test passes 1000 and 2000, so the 2000 wish
     * is the newer one the tree must show.
     */
    private static void wish(String name, String content, long createTimeL) {
        WishBrand wish = new WishBrand();
        wish.setWishName(name);
        wish.setWish_image("icon_wish_pingan");
        wish.setWish_content(content);
        wish.setWish_username("小美");
        wish.setCreateTimeL(createTimeL);
        wish.save();
    }

    /**
     * One submit attempt: fills a single field, taps the header's right button, then idles 300 ms
     * so the resulting toast or dialog exists before the caller checks it.
     */
    private void type(Activity input, int id, String text) {
        ((EditText) input.findViewById(id)).setText(text);
        input.findViewById(R.id.tv_header_right).performClick();
        Screens.idle(300);
    }

    @Test
    public void aWishIsWrittenSavedSharedAndListed() {
        openTree();
        tree.findViewById(R.id.tv_go_wish).performClick();
        Activity brands = Screens.next(tree);
        RecyclerView grid = brands.findViewById(R.id.recyclerView_wish);
        // The plaque grid holds 11 kinds of wish; 财运 is picked to reach its intro screen.
        assertEquals(11, grid.getAdapter().getItemCount());
        tapItem(grid, "财运");
        Activity intro = Screens.next(brands);
        String explain = "祈求财源广进，正财稳定，偏财时来。";
        assertEquals(explain, text(root(intro), R.id.tv_wish_explain));
        intro.findViewById(R.id.tv_go_input_wish).performClick();
        Activity input = Screens.next(intro);
        // The name is checked before the content. This attempt leaves both fields empty, so the
        // name toast appears even though the content field was the one typed.
        type(input, R.id.et_wish_input_content, "");
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        // With the name filled and the content still empty, the second check fires.
        type(input, R.id.et_wish_input_name, "小美");
        assertEquals("请输入许愿内容", ShadowToast.getTextOfLatestToast());
        type(input, R.id.et_wish_input_content, "愿财源广进");
        tapInDialog("确定");

        Activity done = Screens.next(input);
        ViewPager pages = done.findViewById(R.id.viewPager_wish);
        // The finished card has two pages; find fails unless one of them shows the typed content,
        // and the explain text must match the intro's.
        assertEquals(2, pages.getAdapter().getCount());
        find(pages, "愿财源广进");
        assertEquals(explain, text(root(done), R.id.tv_wish_explain));
        done.findViewById(R.id.tv_save_share).performClick();
        Screens.idle(300);
        // The save toast ends with the saved file's path. Stripping the prefix gives the path,
        // which must name a non-empty file and must equal the imageLocalUrl of the later QQ share.
        String saved = ShadowToast.getTextOfLatestToast().replace("图片已保存到", "");
        assertTrue(new File(saved).length() > 0);
        tapInDialog("QQ");
        assertEquals(saved, Tencent.lastShare.getString("imageLocalUrl"));

        done.findViewById(R.id.tv_back_wish_tree).performClick();
        Activity treeAgain = Screens.next(done);
        treeAgain.findViewById(R.id.tv_my_wish).performClick();
        Activity mine = Screens.next(treeAgain);
        RecyclerView wishes = mine.findViewById(R.id.recyclerView_wish);
        assertEquals(2, wishes.getAdapter().getItemCount()); // the wish and 继续许愿
        // Only one wish has been made, so the first stored record is it.
        WishBrand stored = RecordDao.queryAllWishBrands().get(0);
        assertEquals("财运 愿财源广进 小美", stored.getWishName() + " " + stored.getWish_content() + " " + stored.getWish_username());
        tapItem(wishes, "继续许愿");
        // 继续许愿 sends the user back to the plaque list.
        assertEquals(WishBrandActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void treeShowsTheNewestWishAndRedeemingOneRemovesOnlyIt() {
        // Two 平安 wishes at times 1000 and 2000. The 平安 plaque's dialog must show the later one,
        // 愿阖家安康, with the user name after a dash.
        wish("平安", "愿出入平安", 1000);
        wish("平安", "愿阖家安康", 2000);
        openTree();
        tree.findViewById(R.id.iv_wish_tree_pingan).performClick();
        Screens.idle(300);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("愿阖家安康", text(dialog, R.id.tv_dialog_wish_content));
        assertEquals("—小美", text(dialog, R.id.tv_dialog_wish_username));
        tree.findViewById(R.id.iv_wish_tree_caiyun).performClick(); // no wish there: the plaque list
        Screens.idle(300);
        assertEquals(WishBrandActivity.class.getName(), shadowOf(tree).getNextStartedActivity().getComponent().getClassName());

        tree.findViewById(R.id.tv_my_wish).performClick();
        Activity mine = Screens.next(tree);
        RecyclerView wishes = mine.findViewById(R.id.recyclerView_wish);
        // Both seeded wishes plus the 继续许愿 item.
        assertEquals(3, wishes.getAdapter().getItemCount());
        // The first child is the older wish, as the record left in storage afterwards shows.
        wishes.getChildAt(0).performClick();
        Activity backWish = Screens.next(mine);
        assertEquals("平安", text(root(backWish), R.id.tv_back_wish_name));
        ImageView plaque = backWish.findViewById(R.id.iv_back_wish);
        // The plaque shows the mipmap named in wish(), checked through the resource it was created
        // from.
        assertEquals(R.mipmap.icon_wish_pingan, shadowOf(plaque.getDrawable()).getCreatedFromResId());
        backWish.findViewById(R.id.tv_back_wish_confirm).performClick();
        // back passes the confirm screen's answer to the list. The grid drops from three items to
        // two, and storage keeps only the other wish.
        back(mine, backWish);
        assertEquals(2, wishes.getAdapter().getItemCount());
        List<WishBrand> left = RecordDao.queryAllWishBrands();
        assertEquals(1, left.size());
        assertEquals("愿阖家安康", left.get(0).getWish_content());
        // the same answer again, for a wish the grid no longer has, leaves the grid as it is
        back(mine, backWish);
        assertEquals(2, wishes.getAdapter().getItemCount());
    }
}
