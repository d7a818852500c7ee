/*
 * Builds the settings screen and wires its controls. onCreate shows the cache size and app
 * version, restores the Wi-Fi image switch from Hawk, maps the seek bar to window brightness, and
 * hides logout when no user name is stored. Clicks on clear, logout, shield list and back all go
 * through one listener into onClick, which switches on view id. The static cache helper walks
 * getCacheDir recursively, both to measure it and to delete it.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.library.PopupView;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.Locale;

import es.dmoral.toasty.Toasty;

/**
 * 设置页（路由 setting）：缓存大小与清除、版本、隐私、亮度、仅 Wi-Fi 加载图片（保存）、屏蔽列表、退出登录。
 */
public class SettingActivity extends BaseActivity {
    TextView cacheSize;
    TextView mVersionName;
    RelativeLayout clear;
    Button unlogin;
    RelativeLayout shieldList;
    RelativeLayout check_version;
    RelativeLayout user_my_home;
    RelativeLayout user_my_privacy;
    SeekBar brightness;
    Switch wifiload;
    TextView checkoutNew;
    PopupView popup;
    ImageView backBtn;
    TextView userSettingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        showCacheSize();
        try {
            // The label gets a "V" prefix. If the package lookup throws, the label keeps whatever
            // text the layout gave it.
            mVersionName.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The switch starts off when nothing is stored, and each toggle writes the new state back
        // at once.
        wifiload.setChecked(Hawk.get("wifiload", false));
        wifiload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Hawk.put("wifiload", isChecked);
            }
        });
        brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Maps progress to a 0..1 window brightness and never goes below one step. With a
                // max of 100, progress 0 gives 0.01 instead of 0, and progress 50 gives 0.5.
                lp.screenBrightness = Math.max(progress, 1) / (float) seekBar.getMax();
                // The brightness applies to this window only and is not saved anywhere.
                getWindow().setAttributes(lp);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Logout is offered only while a non-empty user name is stored.
        unlogin.setVisibility(StringUtils.isEmpty((String) AppContext.getApp().getConValue("userName")) ? View.GONE : View.VISIBLE);
        // The anonymous listener forwards to onClick, so the id switch there handles every view it
        // is attached to.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.onClick(v);
            }
        };
        clear.setOnClickListener(listener);
        unlogin.setOnClickListener(listener);
        shieldList.setOnClickListener(listener);
        backBtn.setOnClickListener(listener);
    }

    private void showCacheSize() {
        // Divides the byte total by 1024 and prints one decimal: 1536 bytes shows "1.5KB". Large
        // caches still display in KB.
        cacheSize.setText(String.format(Locale.CHINA, "%.1fKB", cache(getCacheDir(), false) / 1024f));
    }

    /** The bytes of the files inside the folder and its subfolders (Glide's image cache among them); deletes the files when asked. */
    private static long cache(File dir, boolean delete) {
        long size = 0;
        // listFiles returns null when the path is not a readable directory; that case contributes
        // nothing.
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            // Each subfolder adds its own total. Only plain files are deleted, so emptied folders
            // remain, and the size returned is the size before deletion.
            size += f.isDirectory() ? cache(f, delete) : f.length();
            if (delete && f.isFile()) {
                f.delete();
            }
        }
        return size;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // The returned size is ignored. showCacheSize measures again afterwards, so any
                // file that could not be deleted still counts.
                cache(getCacheDir(), true);
                showCacheSize();
                Toasty.normal(this, "缓存已清除").show();
                break;
            case R.id.check_version:
                Toasty.normal(this, "已是最新版本").show();
                break;
            case R.id.user_my_home:
                Router.build("userinfo").go(this);
                break;
            case R.id.user_my_privacy:
                Router.build("clause").go(this);
                break;
            case R.id.shield_list:
                Router.build("circle_shield").go(this);
                break;
            case R.id.unlogin:
                // Logout blanks these config keys with empty strings instead of removing them; the
                // user center reads an empty userName as logged out. It then deletes the stored
                // token and closes the page.
                for (String key : new String[]{"userName", "nickName", "headicon", "code"}) {
                    AppContext.getApp().getConfData().put(key, "");
                }
                Hawk.delete("token");
                finish();
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
