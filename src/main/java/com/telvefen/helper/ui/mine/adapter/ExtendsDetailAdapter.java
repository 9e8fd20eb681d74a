package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;

import java.util.List;

/**
 * Rows of the extension detail: the same text rows as CooperationAdapter; a tap is reported by
 * position.
 */
public class ExtendsDetailAdapter extends CooperationAdapter {

    public ExtendsDetailAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
