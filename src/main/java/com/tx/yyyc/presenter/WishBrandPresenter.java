/*
 * Builds the list of wish boards from the bundled database. Every wish_brand row becomes an entry
 * with a name and image, and each entry's explanation is then looked up in word_explain by keyword
 * and module. The list reaches the view only after the database is closed.
 */
package com.tx.yyyc.presenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tx.yyyc.R;
import com.tx.yyyc.bean.WishBrand;
import com.tx.yyyc.helper.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class WishBrandPresenter extends BasePresenter<WishBrandContract.WishBrandListView> {
    public void loadWishBrands() {
        DatabaseHelper helper = new DatabaseHelper();
        SQLiteDatabase db = helper.openDatabase("zoushi.db", R.raw.zoushi);
        // A null selection returns every row.
        Cursor cursor = helper.query(db, "wish_brand", new String[]{"name", "image_name"}, null);
        List<WishBrand> brands = new ArrayList<>();
        while (cursor.moveToNext()) {
            WishBrand brand = new WishBrand();
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String imageName = cursor.getString(cursor.getColumnIndex("image_name"));
            brand.setWishName(name);
            brand.setWish_image(imageName);
            brands.add(brand);
        }
        // The first cursor is closed before the per-entry queries reuse the variable.
        cursor.close();
        String[] columns = new String[]{"explain"};
        for (WishBrand brand : brands) {
            String sql = "keyword like '" + brand.getWishName() + "' and module like '许愿牌'";
            cursor = helper.query(db, "word_explain", columns, sql);
            // Only the first match is used; when there is none, the explanation stays null.
            if (cursor.moveToNext()) {
                String explain = cursor.getString(cursor.getColumnIndex("explain"));
                brand.setExplain(explain);
            }
            cursor.close();
        }
        db.close();
        view.onWishBrandsLoaded(brands);
    }
}
