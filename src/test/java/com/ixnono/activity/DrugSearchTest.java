/*
 * Tests the drug search screen. Typing a name brings suggestions from the server into the search
 * field's adapter, and picking one fills the detail views. Empty detail fields read as unknown,
 * and an id that matches no drug is reported with a toast. pick holds the shared sequence: type,
 * wait for an exact suggestion count, show the dropdown and complete one row.
 */
package com.ixnono.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import com.ixnono.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrugSearchTest {
    private DrugSearchAvtivity open() {
        TestSupport.server();
        return Robolectric.buildActivity(DrugSearchAvtivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DrugSearchAvtivity.class)).setup().get();
    }

    /** Types, waits for the suggestions and picks one from the dropdown. */
    private void pick(DrugSearchAvtivity a, String typed, int suggestions, int position) {
        // The wait needs the exact count and a first suggestion that contains the typed text, so
        // an adapter left over from an earlier search does not satisfy it.
        a.searchEditText.setText(typed);
        TestSupport.waitFor(() -> {
            ListAdapter s = a.searchEditText.getAdapter();
            return s != null && s.getCount() == suggestions && ((String) s.getItem(0)).contains(typed);
        });
        a.searchEditText.showDropDown();
        // Idling the main looper lets the dropdown post its list before a row is selected.
        shadowOf(Looper.getMainLooper()).idle();
        a.searchEditText.setListSelection(position);
        // performCompletion puts the selected suggestion into the field, and the detail views for
        // that drug follow.
        a.searchEditText.performCompletion();
    }

    @Test
    public void typedNameSuggestsDrugsAndShowsThePickedOne() {
        DrugSearchAvtivity a = open();
        pick(a, "阿莫西林", 2, 0);
        assertEquals(View.VISIBLE, a.clearButton.getVisibility());
        // The field shows the suggestion as name, dash, maker, while the name view gets only the
        // name.
        assertEquals("阿莫西林胶囊- 华北制药股份有限公司", a.searchEditText.getText().toString());
        TestSupport.waitFor(() -> "阿莫西林胶囊".equals(a.drugNameTv.getText().toString()));
        assertEquals(View.VISIBLE, a.scrollView.getVisibility());
        assertEquals("生产厂家: 华北制药股份有限公司", a.drugCompanyTv.getText().toString());
        assertEquals("￥12.5/盒", a.drugPriceTv.getText().toString());

        // 之后的输入停顿后再查；空字段显示“不详”
        pick(a, "板蓝根", 1, 0);
        TestSupport.waitFor(() -> "复方板蓝根颗粒".equals(a.drugNameTv.getText().toString()));
        assertEquals("生产厂家: 不详", a.drugCompanyTv.getText().toString());
        assertEquals("药品型号: 不详", a.drugSizeTv.getText().toString());

        // The clear button empties the field and then hides itself.
        a.clearButton.performClick();
        assertEquals("", a.searchEditText.getText().toString());
        assertEquals(View.GONE, a.clearButton.getVisibility());
    }

    @Test
    public void aPickFromTheNarrowedDropdownShowsThePickedDrug() {
        DrugSearchAvtivity a = open();
        a.searchEditText.setText("阿");
        // The single character yields three suggestions; the adapter is kept so the narrowed count
        // is read from that same object.
        TestSupport.waitFor(() -> a.searchEditText.getAdapter() != null && a.searchEditText.getAdapter().getCount() == 3);
        ListAdapter all = a.searchEditText.getAdapter();
        // typing on filters the shown suggestions before the next reply arrives
        a.searchEditText.setText("阿司");
        TestSupport.waitFor(() -> all.getCount() == 1);
        a.searchEditText.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        a.searchEditText.setListSelection(0);
        a.searchEditText.performCompletion();
        TestSupport.waitFor(() -> a.drugNameTv.getText().length() > 0);
        assertEquals("阿司匹林肠溶片", a.drugNameTv.getText().toString());
    }

    @Test
    public void unknownDrugIsReported() {
        DrugSearchAvtivity a = open();
        // Called directly with an id that matches no drug; the result is a toast, and the detail
        // scroll view stays hidden.
        a.requestDrugInfo("999");
        TestSupport.waitFor(() -> "没有您查询的药品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.scrollView.getVisibility());
    }
}
