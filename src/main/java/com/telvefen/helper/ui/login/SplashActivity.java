/*
 * Shows a splash screen with a 2-second skip countdown, then opens MainActivity when the timer
 * finishes or when the skip label is tapped. Both exit paths finish the activity and clear every
 * callback on the shared main-looper handler. On a first launch, when no user_type is stored and
 * role_lawyer reads -1, it writes default values that the login screens read later. startAnim
 * builds a nine-frame one-shot animation on iv_splash and posts a runnable for when it ends.
 */
package com.telvefen.helper.ui.login;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvefen.helper.MainActivity;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.SplashPresenter;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.SPUtils;

public class SplashActivity extends BaseActivity<SplashPresenter> {

    /**
     * Looked up with findViewById in initEventAndData, before the timer starts, because onTick
     * writes to tv_skip.
     */
    TextView tv_skip;
    ImageView iv_splash;
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Read from "is_app_used", defaulting to false when the key is absent.
     */
    private boolean isUsed = false;

    //计时器
    private CountDownTimer downTimer = new CountDownTimer(2 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // With 2000 ms and 1000 ms ticks, integer division turns 1,999 ms left into "跳过1s".
            String str = "跳过" + millisUntilFinished / 1000;
            tv_skip.setText(str + "s");
        }

        @Override
        public void onFinish() {
            tv_skip.setText("跳过");
            // Both this path and the skip tap open MainActivity and finish the splash.
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            handler.removeCallbacksAndMessages(null);
        }
    };


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash_main;
    }

    @Override
    protected void initEventAndData() {

        tv_skip = findViewById(R.id.tv_skip);
        iv_splash = findViewById(R.id.iv_splash);
        LogUtils.d("SPUtils.getString(SplashActivity.this,\n" +
                "                Constants.User_Type)" + SPUtils.getString(SplashActivity.this, "user_type"));
        LogUtils.d("SPUtils.getInt(SplashActivity.this,\n" +
                "                Constants.Role_lawyer)" + SPUtils.getInt(SplashActivity.this, "role_lawyer"));
        // Both conditions must hold; the defaults written are role_lawyer 1 and user_type "User",
        // which LoginCodeActivity passes to alogin.
        if (TextUtils.isEmpty(SPUtils.getString(SplashActivity.this, "user_type"))
                && -1 == SPUtils.getInt(SplashActivity.this, "role_lawyer")) {
            SPUtils.putInt(SplashActivity.this, "role_lawyer", 1);
            SPUtils.putString(SplashActivity.this, "user_type", "User");
        }
        isUsed = SPUtils.getBoolean(this, "is_app_used", false);

        // Starts only after the views are bound, since every tick updates tv_skip.
        downTimer.start();

        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first keeps onFinish from opening MainActivity a second time.
                downTimer.cancel();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                handler.removeCallbacksAndMessages(null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so onFinish cannot start MainActivity after the splash is destroyed.
        downTimer.cancel();
        super.onDestroy();
    }


    public void startAnim() {

        //创建对象
        AnimationDrawable animationDrawable = new AnimationDrawable();
        //往AnimationDrawable里面添加帧动画
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.q1), 500);
        // The first frame lasts 500 ms and the eight that follow 100 ms each.
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.q2), 100);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.q3), 100);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.q4), 100);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.q5), 100);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.q6), 100);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.q7), 100);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.q8), 100);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.q9), 100);

        //只播放一次
        animationDrawable.setOneShot(true);
        iv_splash.setImageDrawable(animationDrawable);
        animationDrawable.start();

        // Sums the frame durations: 500 + 8 × 100 = 1300 ms.
        int totalDuration = 0;
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            //累计动画时间
            totalDuration += animationDrawable.getDuration(i);
        }

        // Runs once the one-shot animation has played through; leaving the splash removes it along
        // with every other handler callback.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, totalDuration);
    }
}
