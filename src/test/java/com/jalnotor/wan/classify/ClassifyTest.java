/*
 * Opens MainActivity, switches to the classify tab and checks the two linked lists. Picking a
 * category on the left checks its radio button, unchecks the previous one and refills the right
 * list. Clicking a sub-category then starts SearchActivity with type 3, the sub-category's name
 * and its cateId. The expected names and counts come from the seed that Shop.fresh restores.
 */
package com.jalnotor.wan.classify;

import static com.jalnotor.wan.Screens.click;
import static com.jalnotor.wan.Screens.count;
import static com.jalnotor.wan.Screens.pause;
import static com.jalnotor.wan.Screens.bound;
import static com.jalnotor.wan.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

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

/** The classify tab. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    @Before
    public void setUp() {
        Shop.fresh();
    }

    @Test
    public void pickingCategoryShowsItsSubCategoriesAndOpensSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_classify));
        RecyclerView left = main.findViewById(R.id.rv_left), right = main.findViewById(R.id.rv_right);
        // The seed has four categories. The first is already checked before any click, and its
        // sub-categories fill the right list.
        Shop.until(() -> count(left) == 4);
        assertTrue(((RadioButton) bound(left, 0).findViewById(R.id.rb_type)).isChecked());
        // the header (group image) and the first category's two sub-categories
        assertEquals(3, count(right));
        assertEquals("时令水果", text(right, 1, R.id.tv_classify_name));

        click(bound(left, 1).findViewById(R.id.rb_type));
        assertTrue(((RadioButton) bound(left, 1).findViewById(R.id.rb_type)).isChecked());
        assertEquals(false, ((RadioButton) bound(left, 0).findViewById(R.id.rb_type)).isChecked());
        // After the switch, the second category's sub-categories replace the first one's behind
        // the same header row, and row 2 is the one clicked next.
        assertEquals("清洁用品", text(right, 2, R.id.tv_classify_name));
        pause();
        click(bound(right, 2));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // Type 3 marks a category search. SearchTest opens the same type with cateId "202" and
        // gets this category's goods.
        assertEquals(3, next.getIntExtra("searchType", 0));
        assertEquals("清洁用品", next.getStringExtra("searchContent"));
        assertEquals("202", next.getStringExtra("cateId"));
    }
}
