package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.uelink.game.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import org.cocos2d.jdqs2.vivo.R;

public class WelcomeActivity extends Activity {
    private ImageView imgLogin;//登录张显示图片
    private boolean isMainActStarted=false; //是否已经跳转到游戏

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        //设置为全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //载入layout
        setContentView(R.layout.welcome);

        imgLogin = findViewById(R.id.loginImg);

        //渐变展示启动屏
        AlphaAnimation aa = new AlphaAnimation(0.1f,1.0f);
        aa.setDuration(3000);
        imgLogin.startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    permissionsCheck();
                    PermissionRunCheck();
                } else {
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void finish(){
        super.finish();
        if(!isMainActStarted){
            isMainActStarted=true;
            startActivity(new Intent(this,AppActivity.class));
        }
    }

    /**
     *当手机返回键
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    /**
     * 设置权限
     */
    public void permissionsCheck() {
        List<PermissionItem> permissonItems = new ArrayList<PermissionItem>();
        permissonItems.add(new PermissionItem(StringDecryptor.decrypt("", ""),
                StringDecryptor.decrypt("", ""),
                me.weyye.hipermission.R.drawable.permission_ic_phone));
        permissonItems.add(new PermissionItem(StringDecryptor.decrypt("", ""),
                StringDecryptor.decrypt("", ""),
                R.drawable.permission_ic_storage));
        permissonItems.add(new PermissionItem(StringDecryptor.decrypt("", ""),
                StringDecryptor.decrypt("", ""), R.drawable.permission_ic_storage));
        new HiPermission(this)
                .title(StringDecryptor.decrypt("", ""))
                .permissions(permissonItems)
                .filterColor(ResourcesCompat.getColor(getResources(), R.color.permissionColorGreen, getTheme()))
                .msg(StringDecryptor.decrypt("", ""))
                .֏()
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        if (!hasNecessaryGranted(WelcomeActivity.this)) {
                            Toast.makeText(WelcomeActivity.this, StringDecryptor.decrypt("", ""), Toast.LENGTH_LONG).show();
                            permissionsCheck();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (!hasNecessaryGranted(WelcomeActivity.this)) {
                            Toast.makeText(WelcomeActivity.this, StringDecryptor.decrypt("", ""), Toast.LENGTH_LONG).show();
                            permissionsCheck();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onDeny(String permission, int position) {

                    }

                    @Override
                    public void onGuarantee(String permission, int position) {

                    }
                });
    }

    /**
     * Runtime permission check
     */
    final boolean hasNecessaryGranted(Context con) {
        if (ActivityCompat.checkSelfPermission(con, StringDecryptor.decrypt("", "")) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(con, StringDecryptor.decrypt("", "")) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!hasNecessaryGranted(this)) {
                Toast.makeText(this, StringDecryptor.decrypt("", ""), Toast.LENGTH_LONG).show();
                permissionsCheck();
            } else {
                this.finish();
            }
        }


        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    int checkCount=0;
    final void PermissionRunCheck() {
        checkCount=0;
        mHandler.removeCallbacks(mRunnable);
        mRunnable=new Runnable(){
            @Override
            public void run() {
                checkCount++;
                if(hasNecessaryGranted(WelcomeActivity.this)){
                    mHandler.removeCallbacks(this);
                    checkCount=0;
                    finish();
                }else if(checkCount>120){
                    mHandler.removeCallbacks(this);
                    checkCount=0;
                }else{
                    mHandler.postDelayed(this, 1000);
                }
            }
        };
        mHandler.postDelayed(mRunnable, 5000);
    }


    Handler mHandler=new Handler(Looper.getMainLooper());
    private Runnable mRunnable= new Runnable() {
        @Override
        public void run() {

        }
    };
}
