/*
 * Base for the app's screens: a subclass supplies its layout, fills mPresenter in initInject and
 * sets up views and data in initEventAndData, which onCreate calls in that order after binding
 * views. onCreate also sets the status bar color, locks portrait, builds a progress dialog,
 * attaches the presenter and registers the activity with App, which onDestroy undoes. Resume,
 * pause and touch events are also passed to Bugtags.
 */
package com.telvefen.helper.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bugtags.library.Bugtags;
import com.telvefen.helper.app.App;
import com.telvefen.helper.injector.component.ActivityComponent;
import com.telvefen.helper.injector.component.DaggerActivityComponent;
import com.telvefen.helper.injector.module.ActivityModule;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.widget.DialogBundle;

import flyn.Eyes;

import javax.inject.Inject;

public abstract class BaseActivity<T  extends BasePresenter> extends AppCompatActivity implements  BaseView{
    /**
     * Filled by the subclass during initInject; when it stays null, attachView is skipped and the
     * screen runs without a presenter.
     */
    @Inject
    protected T mPresenter;
    protected Activity mContext;
    private Unbinder mUnBinder;
    public DialogBundle.ProgressDialog mProgressDialog;
    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initEventAndData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        LogUtils.d("baseActvity"+this.getClass().getSimpleName());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The content view must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        // Only a class whose simple name is exactly MainActivity gets the blue status bar; every
        // other screen, including any subclass of MainActivity, gets white.
        if(!"MainActivity".equals(this.getClass().getSimpleName()))
        Eyes.setStatusBarLightMode(BaseActivity.this,0xFFFFFFFF);
        else Eyes.setStatusBarLightMode(BaseActivity.this,0xFF2E82FF);

        // 从后台被带到前台时直接关闭
         if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            // Returning here skips the dialog, injection, initEventAndData and registration with
            // App, so none of the subclass's setup runs for such an intent.
            finish();
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //锁定竖屏

        // Built before initInject and initEventAndData, so subclasses can already show it during
        // their setup.
        mProgressDialog = new DialogBundle.ProgressDialog.Builder(this).build();
        initInject();
        if( mPresenter != null){
            LogUtils.d("mPresenter"+mPresenter);
            // Attached after injection and before initEventAndData, so presenter calls made during
            // setup already have a view.
            mPresenter.attachView(this);
        }

        initEventAndData();

        // Registered only once setup has finished; onDestroy removes it again.
        App.getInstance().addActivity(this); //加入list集合

    }
    /**
     * Looks up the platform's navigation_bar_height dimen; if none is defined, the id is 0 and
     * getDimensionPixelSize throws Resources.NotFoundException.
     */
    public int getNavigationBarHeight(Context context) {
        int resourceId= context.getResources().getIdentifier("navigation_bar_height","dimen","android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }
    /**
     * Builds a new component on every call, combining App's shared component with a module that
     * wraps this activity.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    /**
     * Empty by default, so errors a presenter reports are dropped unless a subclass overrides it.
     */
    @Override
    public void showError(String msg) {

    }

    public void showToast(final String text) {
        // Null or empty text shows nothing; runOnUiThread lets this be called from any thread.
        if (!TextUtils.isEmpty(text)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Gives an Activity that does not extend this class the same portrait lock and App
     * registration.
     */
    public static void setActivityState(Activity activity){
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //锁定竖屏
        App.getInstance().addActivity(activity);
    }



    @Override
    protected void onResume() {
        super.onResume();
        Bugtags.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        App.getInstance().removeActivity(this);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Bugtags sees every touch before normal dispatch, and the normal dispatch result is
        // returned unchanged.
        Bugtags.onDispatchTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }
}
