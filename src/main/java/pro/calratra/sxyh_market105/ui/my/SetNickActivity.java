/*
 * Screen for editing the user's nickname. It prefills the field from the user info held by the
 * application and shows a clear icon only while the field has text. On confirm it returns the
 * entered text to the caller in the "nick" extra. The result code tells the caller whether the
 * name changed, and nothing is stored here, so the caller must act on the result.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;

public class SetNickActivity extends BaseActivity<BasePresenter, BaseModel> {
    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.etNick)
    EditText etNick;
    @BindView(R.id.ivClear)
    ImageView ivClear;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_nick;
    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("用户昵称");
        etNick.setText(MyApplication.getInstances().getUserInfoBean().getName());
        // The clear icon starts hidden when the stored name is empty, which is the same rule the
        // text watcher applies to later edits.
        ivClear.setVisibility(TextUtils.isEmpty(MyApplication.getInstances().getUserInfoBean().getName()) ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void addListener() {
        etNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") from the clear icon, so
                // clearing the field also hides the icon.
                ivClear.setVisibility(TextUtils.isEmpty(etNick.getText().toString()) ? View.GONE : View.VISIBLE);

            }
        });
    }

    @Override
    protected void bindViewAndModel() {

    }


    @OnClick({R.id.left_but_view, R.id.ivClear, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.ivClear:
                etNick.setText("");
                break;
            case R.id.tvSure:
                // An empty nickname is refused with a toast, and the screen stays open.
                if (TextUtils.isEmpty(etNick.getText().toString())) {
                    shortToast("请输入昵称");
                    return;
                }
                Intent in = new Intent();
                in.putExtra("nick", etNick.getText().toString());
                // The comparison is exact: with stored name "Tom", entering "Tom" gives
                // RESULT_CANCELED, while "Tim" or "tom" gives RESULT_OK. The "nick" extra is
                // attached in both cases.
                setResult(etNick.getText().toString().equals(MyApplication.getInstances().getUserInfoBean().getName()) ? RESULT_CANCELED : RESULT_OK, in);
                finish();
                break;
        }
    }
}
