/*
 * Lets the user rename their account. The current stored name becomes the field's hint, and a
 * non-empty entry is sent through MainModel as an update request together with the stored user id.
 * The reply comes back later as a ChangeInfoEvent on the event bus, which is why the activity
 * registers in onCreate and unregisters in onDestroy. On success the handler stores the new name,
 * broadcasts NameChangedEvent and closes the screen.
 */
package com.dravevio.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.request.RqMembersUpdateBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.ChangeInfoEvent;
import com.dravevio.eventbus.event.NameChangedEvent;
import com.dravevio.model.MainModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class ChangeNameActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_cate_title)
    TextView mTvTitle;

    /**
     * Holds the submitted text between the click and the reply. The success handler therefore
     * stores what was sent, even if the field was edited in the meantime.
     */
    private String mNewName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);
        EventBusUtil.register(this);

        String oldName = DraveVioApp.getValue("UserName");
        // The old name is set as a hint, not as text, so an untouched field reads as empty and
        // cannot be submitted unchanged.
        mEtName.setHint(oldName);
        mTvTitle.setText("修改名称");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @OnClick({R.id.iv_top_bar_back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_back:
                finish();
                break;
            case R.id.tv_commit:
                mNewName = mEtName.getText().toString();
                // Only an exactly empty string is rejected. Whitespace-only input such as " "
                // passes and is sent.
                if (mNewName.length() == 0) {
                    Toast.makeText(this, "名称不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    RqMembersUpdateBean membersUpdateBean = new RqMembersUpdateBean();
                    membersUpdateBean.setId(DraveVioApp.getValue("UserId"));
                    membersUpdateBean.setName(mNewName);
                    // The outcome is handled in onNameChanged once a ChangeInfoEvent is posted on
                    // the bus.
                    MainModel.membersUpdate(membersUpdateBean);
                }
                break;
        }
    }

    /**
     * A null event, a null payload or any status other than "SUCCESS" counts as failure. On
     * success the stored name is updated before NameChangedEvent is sent, so subscribers that read
     * DraveVioApp see the new value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameChanged(ChangeInfoEvent event) {
        if (event == null) {
            Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
        } else if (event.getEvent() == null) {
            Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
        } else if (!"SUCCESS".equals(event.getEvent().getStatus())) {
            Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            DraveVioApp.setValue("UserName", mNewName);
            EventBusUtil.sendEvent(new NameChangedEvent(mNewName));
            finish();
        }
    }
}
