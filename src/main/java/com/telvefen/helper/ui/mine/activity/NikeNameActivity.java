/*
 * Edits the user's nickname. The screen pre-fills the text field from a serialized UserInfo extra
 * and rejects emoji input through an InputFilter. A tap on the nickname layout sends the trimmed
 * text to the presenter's personalEdit. The presenter answers through showString, and a code of 1
 * shows a toast, stores the new name in the local UserInfo and closes the screen. The other
 * MineContract.View callbacks are left empty here.
 */
package com.telvefen.helper.ui.mine.activity;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.MinePresenter;
import com.telvefen.helper.presenter.contract.MineContract;
import com.telvefen.helper.util.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NikeNameActivity extends BaseActivity<MinePresenter> implements MineContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layoutNick)
    RelativeLayout layoutNick;
    @BindView(R.id.et_nick)
    EditText etNick;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    /**
     * Stays null unless the launching intent carries a "userInfo" extra; showString writes the
     * confirmed nickname into it.
     */
    private UserInfo userInfo = null;
    private int type = 0;
    private String nickName = "";


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_nike_name;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("修改昵称");

        if (getIntent().getSerializableExtra("userInfo") != null) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
            etNick.setText(userInfo.getNickName());
            // Placing the selection at the nickname's length puts the cursor after the pre-filled
            // text.
            etNick.setSelection(userInfo.getNickName().length());
        }

        // setFilters replaces the field's filter array, so emojiFilter is the only filter applied.
        etNick.setFilters(new InputFilter[]{emojiFilter});
        etNick.setFocusable(true);
        layoutNick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input sends no request; otherwise the trimmed text is
                // sent, so "  Ann " goes out as "Ann".
                if (!TextUtils.isEmpty(etNick.getText().toString().trim())) {
                    // Only the first argument carries a value; the remaining seven are empty
                    // strings.
                    mPresenter.personalEdit(etNick.getText().toString().trim(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            ""
                    );
                }

            }
        });
    }

    @Override
    public void showContent(BaseBean<OSSBean> data) {

    }

    @Override
    public void showResult(BaseBean<UserInfo> data) {

    }

    @Override
    public void showString(BaseBean<String> data) {
        //昵称
        if (1 == data.getCode()) {
            showToast("昵称修改成功!");
            // The name is read again from the field at reply time rather than kept from the
            // request.
            userInfo.setNickName(etNick.getText().toString().trim());
            LogUtils.d("userInfo" + userInfo.getNickName() + "dsds" + etNick.getText().toString().trim());

            finish();
        }
    }

    @Override
    public void showImg(String img) {

    }

    InputFilter emojiFilter = new InputFilter() {
        // Matches surrogate pairs for code points U+1F000 to U+1F7FF (high surrogate D83C or D83D,
        // low surrogate DC00 to DFFF) or any single char from U+2600 to U+27FF; the case flags
        // have no effect on these ranges.
        Pattern emoji = Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            // One match anywhere in the inserted chunk makes the filter return "", which drops the
            // whole chunk, so pasting "hi😀" inserts nothing; returning null keeps the input
            // unchanged.
            if (emojiMatcher.find()) {
                showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };
}
