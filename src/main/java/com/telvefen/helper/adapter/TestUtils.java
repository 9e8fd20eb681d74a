/*
 * Turns city records into Contact objects for the search list, one per record and in the same
 * order. Each Contact copies the area name, initial, area code, point id and full name from its
 * record and gets an icon resource.
 */
package com.telvefen.helper.adapter;

import android.content.Context;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.JsonCityBean;
import com.telvefen.helper.search.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TestUtils {

    static int[] URLS = new int[]{
            R.drawable.icon_add,
            R.drawable.icon_add,
            R.drawable.icon_add,
            R.drawable.icon_add};

    public static List<Contact> contactList (Context context, List<JsonCityBean> mList) {
        List<Contact> contactList = new ArrayList<>();
        Random random = new Random(System.currentTimeMillis());
        for (int i = 0;i<mList.size();i++){
            // nextInt(URLS.length - 1) yields an index from 0 to 2 out of the four entries;
            // because every entry is the same drawable, each contact gets icon_add whatever index
            // comes out.
            int urlIndex = random.nextInt(URLS.length - 1);
            int url = URLS[urlIndex];
            contactList.add(new Contact(mList.get(i).getAreaname(),mList.get(i).getInitial(),mList.get(i).getAdcode(),mList.get(i).getPoint_id(),mList.get(i).getFullname(),url));
        }
        return contactList;
    }
}
