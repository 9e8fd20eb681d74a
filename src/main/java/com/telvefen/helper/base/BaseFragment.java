/*
 * Runs the fragment setup in a fixed order. onAttach keeps the context, onCreateView inflates
 * getLayoutId(), and onViewCreated binds ButterKnife, calls initInject, attaches the presenter,
 * then calls initEventAndData. onDestroyView detaches the presenter and unbinds. A fragment whose
 * view is destroyed and rebuilt goes through onViewCreated again, so injection and attaching
 * repeat for each new view.
 */
package com.telvefen.helper.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvefen.helper.app.App;
import com.telvefen.helper.injector.component.DaggerFragmentComponent;
import com.telvefen.helper.injector.component.FragmentComponent;
import com.telvefen.helper.injector.module.FragmentModule;

import javax.inject.Inject;

/**
 * Fragment form of BaseActivity: subclasses supply the layout, the injection and their own setup,
 * called in that order once the view exists.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Stays null unless initInject injects it; attach and detach are then skipped.
     */
    @Inject
    protected T mPresenter;
    protected Context mContext;
    /**
     * The inflated root until a subclass reuses the field for a view of its own.
     */
    protected View view;
    private Unbinder mUnBinder;

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initEventAndData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound before initEventAndData so the bound views are ready for it.
        mUnBinder = ButterKnife.bind(this, view);
        initInject();
        // Attached before initEventAndData so calls made there reach a presenter whose mView is
        // set.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData();
    }

    protected FragmentComponent getFragmentComponent() {
        // Builds a new component on each call; App.getAppComponent() is only set once App.onCreate
        // has run.
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    @Override
    public void showError(String msg) {

    }

    public void showToast(final String text) {
        // Same as BaseActivity.showToast; nothing is shown once the fragment has left its activity.
        if (!TextUtils.isEmpty(text) && getActivity() != null) {
            // The context is taken before posting because getActivity() may be null by the time
            // run executes.
            final Context app = getActivity().getApplicationContext();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null checks cover subclasses that inject no presenter and views torn down before
        // onViewCreated bound them.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }
}
