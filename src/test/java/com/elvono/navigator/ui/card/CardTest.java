package com.elvono.navigator.ui.card;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.elvono.navigator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.TrainDbManager;

import static com.elvono.navigator.ScreenDriver.itemView;
import static com.elvono.navigator.ScreenDriver.layOut;
import static com.elvono.navigator.ScreenDriver.text;
import static com.elvono.navigator.ScreenDriver.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The card screens on the card data that ships with the app: filter boxes, the area lists and the search.
 */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    @Before
    @After
    public void closeDatabase() {
        // each test has a fresh database file, filled from the data file when it opens
        TrainDbManager.closeAll();
    }

    @Test
    public void filterBoxOpensItsListAndAPickNarrowsTheList() {
        View training = tab("培训报名", 0);
        assertEquals(Arrays.asList("全部类型", "更新", "初培", "补考", "重修"), pick(training, R.id.checkbox1, "初培"));
        assertEquals(Collections.singletonList("基本安全培训（初培）"), rows(training.findViewById(R.id.rec_card)));
        assertEquals("初培", text(training, R.id.checkbox1));
        // back to no filter: every training card
        pick(training, R.id.checkbox1, "全部类型");
        assertEquals(3, rows(training.findViewById(R.id.rec_card)).size());
        // type, school and month picked, the area left at 地区不限: the card that fits them
        pick(training, R.id.checkbox1, "初培");
        pick(training, R.id.checkbox3, "青岛远洋船员职业学院");
        pick(training, R.id.checkbox4, "5月份");
        assertEquals(Collections.singletonList("基本安全培训（初培）"), rows(training.findViewById(R.id.rec_card)));

        View booking = tab("体检办证", 0);
        pick(booking, R.id.checkbox1, "青岛市");
        pick(booking, R.id.checkbox2, "300以下");
        assertEquals(Collections.singletonList("青岛港口医院"), column(booking.findViewById(R.id.rec_card), R.id.tv_card_school));
    }

    @Test
    public void areaPickListsThatAreasCards() {
        View schools = tab("培训报名", 1);
        // opened with an empty search: every school
        assertEquals(3, rows(schools.findViewById(R.id.card_right)).size());

        View hospitals = tab("体检办证", 1);
        RecyclerView areas = hospitals.findViewById(R.id.card_left);
        assertEquals("山东省", text(itemView(areas, 10), R.id.tv_classify_left));
        itemView(areas, 10).performClick();
        assertEquals(Arrays.asList("青岛市海员医院", "烟台海员医院"), rows(hospitals.findViewById(R.id.card_right)));
        itemView(areas, 0).performClick();
        assertEquals(3, rows(hospitals.findViewById(R.id.card_right)).size());
    }

    @Test
    public void searchWordFindsItsCardAndAnEmptySearchListsNone() {
        Intent intent = new Intent().putExtra("tag", "全部医院");
        CardSearchActivity search = Robolectric.buildActivity(CardSearchActivity.class, intent).setup().get();
        type(search, R.id.edit_card_search, "青岛");
        assertEquals(Collections.singletonList("青岛市海员医院"), rows(search.recCardSearch));
        type(search, R.id.edit_card_search, "");
        assertEquals(0, rows(search.recCardSearch).size());
    }

    /** The view of the card screen's tab. */
    private static View tab(String title, int position) {
        CardActivity cards = Robolectric.buildActivity(CardActivity.class, new Intent().putExtra("title", title)).setup().get();
        layOut(cards.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        return cards.getSupportFragmentManager().getFragments().get(position).getView();
    }

    /** Checks the filter box, taps the option with the text in the list that it opens and returns the options. */
    private static List<String> pick(View tab, int box, String option) {
        ((CheckBox) tab.findViewById(box)).setChecked(true);
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rec_top_card);
        List<String> options = column(list, R.id.tv_card_top);
        itemView(list, options.indexOf(option)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return options;
    }

    private static List<String> rows(RecyclerView list) {
        return column(list, R.id.tv_card_title);
    }

    /** The text of the given view in each row that the list shows. */
    private static List<String> column(RecyclerView list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }
}
