package com.telvefen.helper.ui.lawyer.activity;

import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;

/**
 * 日程安排: named by the activity component, which can inject it; nothing in the app opens it.
 */
public abstract class ScheduleDayActivity extends BaseActivity<LoginPresenter> {
}
