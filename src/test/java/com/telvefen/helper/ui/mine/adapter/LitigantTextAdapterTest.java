package com.telvefen.helper.ui.mine.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.TextTypeBean;
import com.telvefen.helper.ui.mine.activity.TextDetailActivity;
import com.telvefen.helper.ui.mine.activity.WeiContractActivity;
import com.telvefen.helper.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The document tab's rows are the only way into the document and reception-record screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LitigantTextAdapterTest {

    private View childRow(Activity activity, List<TextTypeBean> groups, int child) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new LitigantTextAdapter(activity, groups));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return ((ViewGroup) rv.getChildAt(0).findViewById(R.id.layoutChild)).getChildAt(child);
    }

    @Test
    public void documentAndReceptionRowsOpenTheirScreens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SPUtils.putInt(activity, "role_lawyer", 2);
        TextTypeBean group = new Gson().fromJson("{\"type1\":\"委托手续\",\"caseId\":\"c9\",\"records\":"
                + "[{\"id\":\"d1\",\"type2\":\"委托合同\",\"state\":\"1\"}]}", TextTypeBean.class);
        group.getRecords().add(group.new Records("c9", "接待笔录"));
        List<TextTypeBean> groups = new ArrayList<>();
        groups.add(group);

        childRow(activity, groups, 0).findViewById(R.id.tvName).performClick();
        Intent doc = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeiContractActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals("d1", doc.getStringExtra("signId"));
        assertEquals("1", doc.getStringExtra("state"));
        assertEquals("委托合同", doc.getStringExtra("title"));

        childRow(activity, groups, 1).findViewById(R.id.tvName).performClick();
        Intent reception = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextDetailActivity.class.getName(), reception.getComponent().getClassName());
        assertEquals("c9", reception.getStringExtra("id"));
    }
}
