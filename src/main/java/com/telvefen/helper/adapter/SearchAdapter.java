/*
 * Shows a list of pinyin-indexed contacts as rows, one ContactHolder per item, with the name in
 * blue and the full name in a second text. The list given to the constructor is kept, not copied,
 * and setNewDatas empties and refills that same list before asking the RecyclerView to rebind
 * every row. A tap on a row's select area is passed on as that row's position to the listener set
 * through setOnItemClickListener, if one has been set.
 */
package com.telvefen.helper.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvefen.helper.R;
import com.telvefen.helper.cn.CNPinyinIndex;
import com.telvefen.helper.search.Contact;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<ContactHolder> {

    /**
     * Shared with the caller and must be mutable, because setNewDatas calls clear and addAll on
     * it.
     */
    private final List<CNPinyinIndex<Contact>> contactList;

    public SearchAdapter(List<CNPinyinIndex<Contact>> contactList) {
        super();
        this.contactList = contactList;
    }

    public interface OnItemClickListener {
        void  onItemClick(int position);

    }
    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public ContactHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the row
        // is still sized from the parent's layout params.
        return new ContactHolder(
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_destination, viewGroup, false));
    }

    /**
     * Stays null until setOnItemClickListener is called, so taps before then are ignored.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(final ContactHolder contactHolder, final int position) {
        final CNPinyinIndex<Contact> CNPinyinIndex = this.contactList.get(position);
        // Each index wraps the contact it shows in cnPinyin.data.
        Contact contact = CNPinyinIndex.cnPinyin.data;
        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set after binding still receives taps.
        contactHolder.layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);}
            }
        });
        // The span covers the whole name, so all of it is blue; getName must not return null,
        // since both the builder and the length call need a string.
        SpannableStringBuilder ssb = new SpannableStringBuilder(contact.getName());
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.BLUE);
        ssb.setSpan(fcs,0, contact.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactHolder.tv_name.setText(ssb);
        contactHolder.tvFullName.setText(contact.getFullname());
    }

    /**
     * Null or empty input leaves the list empty, and the refresh still runs, so every row
     * disappears.
     */
    public void setNewDatas(List<CNPinyinIndex<Contact>> newDatas){
        this.contactList.clear();
        if (newDatas!=null&&!newDatas.isEmpty()){
            this.contactList.addAll(newDatas);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
