package com.jalnotor.wan.classify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.classify.activity.SearchActivity;
import com.jalnotor.wan.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the classify tab. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    @Before
    public void setUp() {
        Shop.fresh();
    }

    @Test
    public void pickingCategoryShowsItsSubCategoriesAndOpensSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_classify).performClick();
        RecyclerView left = main.findViewById(R.id.rv_left), right = main.findViewById(R.id.rv_right);
        Shop.until(() -> left.getAdapter().getItemCount() == 4);
        left.measure(0, 0);
        left.layout(0, 0, 300, 2000);
        right.layout(0, 0, 900, 2000);
        // header + the first category's two sub-categories
        assertEquals(3, right.getAdapter().getItemCount());
        left.getChildAt(1).findViewById(R.id.rb_type).performClick();
        Shop.until(() -> true);
        right.layout(0, 0, 900, 2000);
        TextView name = right.getChildAt(2).findViewById(R.id.tv_classify_name);
        assertEquals("清洁用品", name.getText().toString());
        right.getChildAt(2).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("searchType", 0));
        assertEquals("202", next.getStringExtra("cateId"));
    }
}
