/*
 * Feeds pages to RecyclerViewUtil.onSuccess and counts the adapter's loadMoreEnd calls. The
 * arguments are the mode, the page number and the total. Full first and second pages of 10 against
 * a total of 30 leave paging open. A short third page of 5 ends it. A refresh of page 3 with 10
 * rows against a total of 25 ends it again, because 3 pages of 10 already cover 25, and it
 * replaces the data with 10 rows.
 */
package com.altavan.lawedu.utils;

import static org.junit.Assert.assertEquals;


import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Paging: a list stops asking for more when a page comes back short or the total has no page left. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewUtilTest {
    /**
     * This is a field so the anonymous adapter can increment it.
     */
    private int ends;

    @Test
    public void endOfPaging() {
        ListLoadLayout load = new ListLoadLayout(RuntimeEnvironment.getApplication(), null);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }

            @Override
            public void loadMoreEnd() {
                ends++;
                // Calling super keeps the adapter's own end-of-loading flag in step.
                super.loadMoreEnd();
            }
        };
        RecyclerViewUtil.onSuccess(load, adapter, page(10), RecyclerViewUtil.REFRESH_LOAD_MODE, 1, 30);
        assertEquals(0, ends);
        RecyclerViewUtil.onSuccess(load, adapter, page(10), RecyclerViewUtil.ADD_LOAD_MODE, 2, 30);
        assertEquals(0, ends);
        assertEquals(20, adapter.getData().size());
        RecyclerViewUtil.onSuccess(load, adapter, page(5), RecyclerViewUtil.ADD_LOAD_MODE, 3, 30);
        assertEquals(1, ends);
        RecyclerViewUtil.onSuccess(load, adapter, page(10), RecyclerViewUtil.REFRESH_LOAD_MODE, 3, 25);
        assertEquals(2, ends);
        assertEquals(10, adapter.getData().size());
    }

    /**
     * The adapter keeps a list given to setNewData and later appends to it. An nCopies list alone
     * is immutable, so each page is copied into an ArrayList.
     */
    private static List<String> page(int n) {
        return new ArrayList<>(Collections.nCopies(n, "row"));
    }
}
