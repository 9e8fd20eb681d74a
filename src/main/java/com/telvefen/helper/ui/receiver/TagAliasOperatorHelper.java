/*
 * Turns a TagAliasBean into at most one JPush alias call. getInstance hands out one shared helper.
 * handleAction checks the bean, then calls JPushInterface.setAlias or deleteAlias with the
 * caller's sequence number.
 */
package com.telvefen.helper.ui.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.telvefen.helper.util.LogUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * Registers or removes the push alias (the user id) under which this device gets its messages.
 */
public class TagAliasOperatorHelper {

    /**
     * Values for TagAliasBean.action. Any other value calls neither JPush method but still reaches
     * the log line.
     */
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    private static TagAliasOperatorHelper instance;

    /**
     * Creates the helper lazily on the first call; synchronized so two threads cannot each build
     * one.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * Alias actions only: ACTION_SET registers bean.alias, ACTION_DELETE removes the alias.
     */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        // A bean not marked as an alias action is dropped without logging.
        if (context == null || bean == null || !bean.isAliasAction) {
            return;
        }
        if (bean.action == ACTION_SET) {
            // An empty alias on SET returns before both the JPush call and the log.
            if (TextUtils.isEmpty(bean.alias)) {
                return;
            }
            // The application context is passed rather than the caller's, and sequence goes to
            // JPush unchanged.
            JPushInterface.setAlias(context.getApplicationContext(), sequence, bean.alias);
        } else if (bean.action == ACTION_DELETE) {
            JPushInterface.deleteAlias(context.getApplicationContext(), sequence);
        }
        LogUtils.d("push alias action " + bean.action + " " + bean.alias);
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
