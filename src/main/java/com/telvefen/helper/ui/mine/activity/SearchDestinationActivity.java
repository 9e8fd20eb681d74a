/*
 * Lets the user pick a city from a pinyin-sorted list or by typing a search term, and hands the
 * chosen Contact back to the calling screen through setResult. initEventAndData reads the city
 * JSON asset into jsonBean. getPinyinList then builds the sorted contactList on an io thread. The
 * side letter bar scrolls that list. searchCity turns edits of etSearch into debounced queries
 * that createObservable matches off the main thread, storing hits in cnIndices for the search
 * list. Both list click handlers refuse any city whose adcode is already in the caller's
 * address_idList. onDestroy unsubscribes both Rx streams.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.telvefen.helper.R;
import com.telvefen.helper.adapter.ContactAdapter;
import com.telvefen.helper.adapter.SearchAdapter;
import com.telvefen.helper.adapter.TestUtils;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.cn.CNPinyin;
import com.telvefen.helper.cn.CNPinyinFactory;
import com.telvefen.helper.cn.CNPinyinIndex;
import com.telvefen.helper.cn.CNPinyinIndexFactory;
import com.telvefen.helper.moder.bean.JsonCityBean;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.search.CharIndexView;
import com.telvefen.helper.search.Contact;
import com.telvefen.helper.search.TextViewChangedOnSubscribe;
import com.telvefen.helper.stickyheader.StickyHeaderDecoration;
import com.telvefen.helper.util.GetJsonDataUtil;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchDestinationActivity extends BaseActivity<LoginPresenter> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rv_route)
    RecyclerView rv_route;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.iv_main)
    CharIndexView iv_main;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.layout_1)
    RelativeLayout layout_1;

    private ContactAdapter adapter;
    /**
     * Text-change search stream from searchCity; kept so onDestroy can unsubscribe it.
     */
    private Subscription subscription;
    /**
     * Background list-building stream from getPinyinList; also released in onDestroy.
     */
    private Subscription pinyinSubscription;
    //数据容器
    private ArrayList<CNPinyin<Contact>> contactList = new ArrayList<>();
    /**
     * Searched in preference to contactList whenever it holds any entries.
     */
    private ArrayList<CNPinyin<Contact>> conList = new ArrayList<>();
    /**
     * Latest search hits; replaced in the same callback that hands them to madapter, so a clicked
     * position indexes the list that is on screen.
     */
    ArrayList<CNPinyinIndex<Contact>> cnIndices = new ArrayList<>();
    private List<JsonCityBean> jsonBean = null;
    /**
     * Adcodes the caller has already added; a city whose adcode equals any of these is rejected
     * with a toast instead of being returned.
     */
    ArrayList<String> address_idList = new ArrayList<String>();
    private String keyword="";
    /**
     * Parsed city beans keyed by integer adcode; a repeated adcode keeps the last bean put.
     */
    private SparseArray<JsonCityBean> addressidArray = new SparseArray<>();
    DistrictSearch search = null;
    DistrictSearchQuery query = null;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_destination;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("选择城市");

        search = new DistrictSearch(this);
        query = new DistrictSearchQuery();
        // Subscribing here before madapter exists is safe: the debounce delivers on the main
        // thread at least 300 ms later, after this method has assigned madapter.
        searchCity();
        if(getIntent().getSerializableExtra("address_idList")!=null) {
            address_idList = (ArrayList<String>) getIntent().getSerializableExtra("address_idList");
        }
        madapter = new SearchAdapter(new ArrayList<CNPinyinIndex<Contact>>());
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(madapter);
        madapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position refers to cnIndices, which always matches what the search adapter
                // currently displays.
                Contact contact = cnIndices.get(position).cnPinyin.data;
                // Linear scan comparing adcode strings; returning early keeps this screen open so
                // the user can pick another city.
                for (int i = 0; i < address_idList.size(); i++) {
                    if (contact.getAdcode().equals(address_idList.get(i))) {
                        showToast(contact.getName() + "已添加过,不可重复添加!");
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("address", contact.name);
                intent.putExtra("contact", contact);
                LogUtils.d("address" + contact.name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        String JsonData = "";
        if("9999".equals("9999")){
            JsonData = new GetJsonDataUtil().getJson(this, "city1.json");
        }else{
            JsonData = new GetJsonDataUtil().getJson(this, "Selectcity.json");
        }
        // The parsed beans feed ContactAdapter, the list built in getPinyinList and
        // addressidArray.
        jsonBean = Utils.parseData(JsonData);
            final LinearLayoutManager manager = new LinearLayoutManager(this);
            //右侧字母表事件回调
            iv_main.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
                @Override
                public void onCharIndexChanged(char currentIndex) {
                    // Finds the first entry whose pinyin initial equals the touched letter and
                    // pins it to the top; for example, with initials A, A, B, touching B scrolls
                    // to index 2. If no entry starts with that letter, nothing moves.
                    for (int i = 0; i < contactList.size(); i++) {
                        if (contactList.get(i).getFirstChar() == currentIndex) {
                            manager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                }

                @Override
                public void onCharIndexSelected(String currentChar) {
                    // A null letter means the touch ended, so the big letter overlay is hidden.
                    if (currentChar == null) {
                        tv_index.setVisibility(View.INVISIBLE);
                    }else {
                        tv_index.setVisibility(View.VISIBLE);
                        tv_index.setText(currentChar);
                    }


                }
            });

            rv_route.setLayoutManager(manager);
            adapter = new ContactAdapter(contactList,this,jsonBean);
            rv_route.addItemDecoration(new StickyHeaderDecoration(adapter));
        rv_route.setAdapter(adapter);

                getPinyinList();
            adapter.setOnItemClickListener(new ContactAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Here the position indexes contactList, the list the main adapter was built
                    // on.
                    Contact contact = contactList.get(position).data;
                    for (int i = 0; i < address_idList.size(); i++) {
                        if (contact.getAdcode().equals(address_idList.get(i))) {
                            showToast(contact.getName() + "已添加过,不可重复添加!");
                            return;
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("address", contact.name);
                    intent.putExtra("contact", contact);
                    LogUtils.d("address" + contact.name);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

    }

    /**
     * Shows the full list at once instead of waiting for the debounced search to react to the
     * cleared text.
     */
    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        etSearch.setText("");
        layout_1.setVisibility(View.VISIBLE);
        rvSearch.setVisibility(View.GONE);
    }


    /**
     * Converts the parsed cities to pinyin entries and sorts them on an io thread. The result is
     * appended to contactList on the main thread, so the adapter and the letter bar only see the
     * full list.
     */
    private void getPinyinList() {
        this.pinyinSubscription = rx.Observable.create(new rx.Observable.OnSubscribe<List<CNPinyin<Contact>>>() {
            @Override
            public void call(Subscriber<? super List<CNPinyin<Contact>>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    List<CNPinyin<Contact>> cnPinyins = CNPinyinFactory.createCNPinyinList(TestUtils.contactList(SearchDestinationActivity.this,jsonBean));
                    Collections.sort(cnPinyins);
                    subscriber.onNext(cnPinyins);
                    subscriber.onCompleted();

                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<CNPinyin<Contact>>>() {
            public void onCompleted() {
            }

            public void onError(Throwable throwable) {
            }

            // Runs on the main thread, so appending to contactList cannot race with the search
            // snapshots, which are also taken on the main thread.
            public void onNext(List<CNPinyin<Contact>> cnPinyins) {
                contactList.addAll(cnPinyins);
                adapter.notifyDataSetChanged();
                for(int i = 0;i<jsonBean.size();i++){
                    JsonCityBean contact = jsonBean.get(i);
                    // Integer.parseInt requires each adcode to be a plain decimal string.
                    addressidArray.put(Integer.parseInt(contact.getAdcode()),contact);
                }
            }
        });
    }


    private SearchAdapter madapter;
    private void searchCity() {
        TextViewChangedOnSubscribe plateSubscribe = new TextViewChangedOnSubscribe();
        plateSubscribe.addTextViewWatcher(etSearch);
        // The 300 ms debounce means only the last edit in a burst of typing starts a search.
        // switchMap unsubscribes the previous query when a new one arrives, so results from an
        // outdated term never reach the list.
        this.subscription = rx.Observable.create(plateSubscribe).debounce(300L, TimeUnit
                .MILLISECONDS, AndroidSchedulers.mainThread()).switchMap(new Func1<String, rx
                .Observable<ArrayList<CNPinyinIndex<Contact>>>>() {
            public rx.Observable<ArrayList<CNPinyinIndex<Contact>>> call(final String s) {
                return createObservable(s).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                        .mainThread());
            }
        }).subscribe(new Subscriber<ArrayList<CNPinyinIndex<Contact>>>() {
            public void onCompleted() {
            }

            public void onError(Throwable throwable) {
            }

            public void onNext(ArrayList<CNPinyinIndex<Contact>> cnPinyinIndices) {
                LogUtils.d("cnPinyinIndices"+cnPinyinIndices.size());
                cnIndices = cnPinyinIndices;
                // Non-blank text shows the search list and hides the main list. Blank text does
                // the reverse, while still loading the (likely empty) results into madapter.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    layout_1.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.VISIBLE);
                    madapter.setNewDatas(cnPinyinIndices);
                } else {
                    layout_1.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                    madapter.setNewDatas(cnPinyinIndices);
                }
            }
        });
    }

    /**
     * Builds a one-shot query over copies of the lists, taken on the calling main thread. The
     * io-thread matching therefore never reads a list that the main thread is still appending to.
     */
    private Observable<ArrayList<CNPinyinIndex<Contact>>> createObservable(final String
            keywork) {
        final ArrayList<CNPinyin<Contact>> conSnapshot = new ArrayList<>(conList);
        final ArrayList<CNPinyin<Contact>> contactSnapshot = new ArrayList<>(contactList);
        return rx.Observable.create(new rx.Observable.OnSubscribe<ArrayList<CNPinyinIndex<Contact>>>() {
            public void call(Subscriber<? super ArrayList<CNPinyinIndex<Contact>>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    if(conSnapshot.size()>0){
                        // If a search runs before getPinyinList has delivered, both snapshots are
                        // empty and an empty hit list is emitted.
                        subscriber.onNext(CNPinyinIndexFactory.indexList(conSnapshot,keywork));
                    }else {
                        subscriber.onNext(CNPinyinIndexFactory.indexList(contactSnapshot, keywork));
                    }
                    LogUtils.d("keywork"+keywork);
                    // Written from the io thread that runs the query.
                    keyword = keywork;
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        if (this.pinyinSubscription != null) {
            this.pinyinSubscription.unsubscribe();
        }

        super.onDestroy();
    }

    Handler mHandle = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };



}
