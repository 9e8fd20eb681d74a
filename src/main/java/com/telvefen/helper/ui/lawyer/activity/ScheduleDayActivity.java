package com.telvefen.helper.ui.lawyer.activity;

import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.Siteinfo;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.presenter.contract.LoginContract;

/**
 * 日程安排: a calendar; the chosen day is shown under it.
 */
public class ScheduleDayActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tvDay)
    TextView tvDay;

    @Override
    protected int getLayout() {
        return R.layout.activity_schedule_day;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("日程安排");
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                tvDay.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日 暂无日程");
            }
        });
    }

    @Override
    public void showError() {
    }

    @Override
    public void showContent(BaseBean<String> bean) {
    }

    @Override
    public void showInfo(BaseBean<Siteinfo> bean) {
    }

    @Override
    public void showData(BaseBean<Siteinfo> bean) {
    }
}
