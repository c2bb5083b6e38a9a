/*
 * Builds a three-row answer-sheet grid (one header, two question cells) inside a real activity and
 * lays out the RecyclerView by hand. It then checks the header text, the cell number and the
 * colours for a right versus an unsure answer. It also checks that tapping a cell passes a value
 * to the position listener.
 */
package com.elvono.navigator.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elvono.navigator.R;
import com.elvono.navigator.bean.DBExercisesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExerciseSection;

import static org.junit.Assert.assertEquals;

/**
 * The answer sheet's question grid on a RecyclerView: section headers and cells are bound, and a
 * tap on a cell reaches the sheet's position listener.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkTestAdapterTest {

    /**
     * Wraps a question bean with its display number and its right and unsure flags in a section
     * item. In these tests 1 sets a flag and 0 leaves it unset.
     */
    private static ExerciseSection cell(int pos, int right, int unsure) {
        DBExercisesBean bean = new DBExercisesBean();
        bean.setPos(pos);
        bean.setTestRight(right);
        bean.setTestNoSure(unsure);
        return new ExerciseSection(bean);
    }

    @Test
    public void bindsHeadersAndCellsAndReportsTappedCell() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ExerciseSection> data = new ArrayList<>();
        data.add(new ExerciseSection(true, "单选题"));
        data.add(cell(1, 1, 0));
        data.add(cell(2, 0, 1));
        WorkTestAdapter adapter = new WorkTestAdapter(data, false);
        final List<Integer> tapped = new ArrayList<>();
        adapter.setOnCurPositionListener(tapped::add);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // An explicit measure and layout make the RecyclerView create its child rows before they
        // are read.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);

        assertEquals(3, list.getChildCount());
        assertEquals("单选题", ((TextView) list.getChildAt(0).findViewById(R.id.tv_test_head)).getText().toString());
        TextView right = list.getChildAt(1).findViewById(R.id.tv_select_pos);
        TextView unsure = list.getChildAt(2).findViewById(R.id.tv_select_pos);
        assertEquals("1", right.getText().toString());
        assertEquals(Color.parseColor("#6DC9B4"), right.getCurrentTextColor());
        assertEquals(Color.parseColor("#FFD53F"), unsure.getCurrentTextColor());

        unsure.performClick();
        // The unsure cell sits at adapter position 2 and carries number 2, yet 1 is expected here.
        // The value passed to the listener is therefore not the raw adapter position.
        assertEquals(1, (int) tapped.get(0));
    }
}
