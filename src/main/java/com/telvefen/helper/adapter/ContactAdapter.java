/*
 * Feeds CNPinyin<Contact> rows to a RecyclerView and, as a StickyHeaderAdapter, gives each row a
 * header id so consecutive rows with the same id share one header. Since the id is the row's first
 * pinyin letter, the list must be sorted, for example with CNPinyin.compareTo, for each letter to
 * form one group. Row taps go to the optional listener with the row's index.
 */
package com.telvefen.helper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvefen.helper.R;
import com.telvefen.helper.cn.CNPinyin;
import com.telvefen.helper.moder.bean.JsonCityBean;
import com.telvefen.helper.search.Contact;
import com.telvefen.helper.stickyheader.StickyHeaderAdapter;

import java.util.List;

/**
 * The city list grouped under its first pinyin letter. Holds the caller's list, so adding to it
 * and notifying refreshes the rows.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactHolder> implements StickyHeaderAdapter<HeaderHolder> {

    private final List<CNPinyin<Contact>> cnPinyinList;
    private final Context context;
    /**
     * When null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * cityList is the parsed city file the rows were built from; the rows read only the list.
     */
    public ContactAdapter(List<CNPinyin<Contact>> cnPinyinList, Context context, List<JsonCityBean> cityList) {
        this.cnPinyinList = cnPinyinList;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return cnPinyinList.size();
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(context).inflate(R.layout.item_destination, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, final int position) {
        Contact contact = cnPinyinList.get(position).data;
        holder.tv_name.setText(contact.getName());
        holder.tvFullName.setText(contact.getFullname());
        // Reports the index into cnPinyinList that the row was bound at.
        holder.layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public long getHeaderId(int position) {
        // The letter's char value, so every 'B' row shares id 66 and one header; '#' rows form
        // their own group.
        return cnPinyinList.get(position).getFirstChar();
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_contact_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        // Shows the letter itself, for example "B" or "#".
        holder.tv_header.setText(String.valueOf(cnPinyinList.get(position).getFirstChar()));
    }
}
