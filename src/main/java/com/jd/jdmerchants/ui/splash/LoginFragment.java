/*
 * Signs a user in with account and password and remembers which accounts signed in. initInternal
 * wires the fields, lists the remembered accounts from LauncherSPImpl, and tapping one fills the
 * account field. login checks both fields and calls the login helper; on success it hides the
 * keyboard, moves the account to the front of the saved list and lets SplashActivity continue with
 * checkGesture(true), while failures show a toast.
 */
package com.jd.jdmerchants.ui.splash;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.fragment.BaseFragment;
import com.jd.framework.utils.MainThreadUtil;
import com.jd.framework.utils.log.L;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.data.impl.sp.LauncherSPImpl;
import com.jd.jdmerchants.list.recyleadapter.LoginUserNamesAdapter;
import com.jd.jdmerchants.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jd.wjlogin_sdk.common.listener.OnLoginCallback;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.JumpResult;
import jd.wjlogin_sdk.model.PicDataInfo;
import jd.wjlogin_sdk.util.MD5;

/**
 * 登录界面: account and password go to the sign-in SDK (the password as its MD5); the accounts that
 * signed in before are offered below the account field.
 */
public class LoginFragment extends BaseFragment {

    // 记住的账号以此分隔保存在一个字符串里
    private static final String USER_NAME_SEPARATOR = ",";

    /**
     * Holds the remembered accounts as one comma-joined string, read by getUserNames and written
     * by rememberUserName.
     */
    private final LauncherSPImpl mLauncherSP = new LauncherSPImpl();

    private EditText etAccount;
    private EditText etPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initInternal(@NonNull View rootView, Bundle savedInstanceState) {
        etAccount = (EditText) rootView.findViewById(R.id.et_login_account);
        etPassword = (EditText) rootView.findViewById(R.id.et_login_password);

        final LoginUserNamesAdapter adapter = new LoginUserNamesAdapter(R.layout.item_login_username);
        RecyclerView rvUserNames = (RecyclerView) rootView.findViewById(R.id.rv_login_usernames);
        rvUserNames.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(rvUserNames);
        // Read once here; an account saved by a later sign-in shows up only when the view is built
        // again.
        adapter.setNewData(getUserNames());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                etAccount.setText(adapter.getItem(position));
                // The password is cleared so one typed for another account is not kept.
                etPassword.setText("");
            }
        });

        rootView.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        final String account = etAccount.getText().toString().trim();
        // The password is trimmed too, so leading or trailing spaces never reach the login helper.
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            MainThreadUtil.toast("您输入的账号为空，请重新输入");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            MainThreadUtil.toast("您输入的密码为空，请重新输入");
            return;
        }
        // The helper gets MD5.encrypt32 of the trimmed password, not the typed text; the result
        // arrives only through the callbacks below.
        GlobalConfig.getInstance().getLoginHelper().JDLoginWithPassword(account, MD5.encrypt32(password), null, true, new OnLoginCallback() {
            @Override
            public void onSuccess() {
                KeyboardUtils.closeKeyboard(getActivity());
                rememberUserName(account);
                getParentActivity(SplashActivity.class).checkGesture(true);
            }

            @Override
            public void onError(String error) {
                L.d("login error : " + error);
                // Errors without a FailResult keep both fields and only show a network hint.
                MainThreadUtil.toast("登录失败，请检查网络！");
            }

            @Override
            public void onFail(FailResult failResult, PicDataInfo picDataInfo) {
                MainThreadUtil.toast("登录失败:" + failResult.getMessage());
                // A rejected sign-in clears the password but keeps the account for another try.
                etPassword.setText("");
            }

            @Override
            public void onFail(FailResult failResult, JumpResult jumpResult, PicDataInfo picDataInfo) {
                MainThreadUtil.toast("登录失败:" + failResult.getMessage());
                // This variant, with a JumpResult, is handled the same way.
                etPassword.setText("");
            }
        });
    }

    private List<String> getUserNames() {
        String userNameList = mLauncherSP.getUserNameList();
        List<String> userNames = new ArrayList<>();
        // An empty or missing stored string gives an empty list rather than a list with one empty
        // name.
        if (!TextUtils.isEmpty(userNameList)) {
            // Arrays.asList is fixed-size, so its items are copied into the ArrayList that
            // rememberUserName changes with remove and add.
            userNames.addAll(Arrays.asList(userNameList.split(USER_NAME_SEPARATOR)));
        }
        return userNames;
    }

    /**
     * The account that just signed in goes first; an account already in the list moves there.
     */
    private void rememberUserName(String account) {
        List<String> userNames = getUserNames();
        // remove drops the first equal entry, e.g. stored "a,b,c" and account b gives "b,a,c",
        // while a new account d gives "d,a,b,c".
        userNames.remove(account);
        userNames.add(0, account);
        mLauncherSP.setUserNameList(TextUtils.join(USER_NAME_SEPARATOR, userNames));
    }
}
