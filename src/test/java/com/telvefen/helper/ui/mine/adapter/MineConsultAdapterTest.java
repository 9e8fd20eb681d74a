package com.telvefen.helper.ui.mine.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.ui.mine.activity.MineConsultDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of "my consultations" is the only way into MineConsultDetailActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MineConsultAdapterTest {

    @Test
    public void rowOpensDetailWithQuestionId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ConsulTypeBean> list = new ArrayList<>();
        list.add(new Gson().fromJson("{\"id\":\"q7\",\"title\":\"租房押金不退怎么办\"}", ConsulTypeBean.class));
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new MineConsultAdapter(activity, list));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        rv.getChildAt(0).findViewById(R.id.layoutTop).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineConsultDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("q7", intent.getStringExtra("questionId"));
    }
}
