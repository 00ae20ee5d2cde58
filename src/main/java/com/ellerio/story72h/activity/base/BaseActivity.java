/*
 * Base activity that tracks its own lifecycle: onCreate records the simple class name, registers
 * the activity in ActivityStack and runs EngineInjecter, onResume and onPause report page
 * statistics to both analytics services and flip the resumed flag, and onDestroy marks it
 * destroyed and unregisters it. isAlive combines the destroyed flag with isFinishing.
 */
package com.ellerio.story72h.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.ellerio.story72h.activity.stack.ActivityStack;
import com.ellerio.story72h.engine.factory.inject.EngineInjecter;

/**
 * 提供 onResume(), onPause() 等常见功能的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final boolean DEBUG = false;

    public static final String TAG = "ComponentLife";

    // activity简名
    public String className;

    // 日志标签, the same as className
    public String tag;

    // 是否已resume
    public boolean resumed = false;

    // activity是否已销毁
    public boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = getClass().getSimpleName();
        tag = className;

        // Registering here and removing in onDestroy keeps ActivityStack listing only created,
        // undestroyed activities, so finishAll can reach this one.
        ActivityStack.addActivity(this);
        destroyed = false;

        // 依赖注入
        EngineInjecter.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 页面统计
        StatService.onResume(this);

        // Pairs with MobclickAgent.onPause(this) in onPause; keep the two calls matched.
        MobclickAgent.onResume(this);

        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        StatService.onPause(this);

        MobclickAgent.onPause(this);

        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        destroyed = true;
        ActivityStack.removeActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 返回Activity是否存活，即是否没有走onDestroy()且没有在finish
     */
    public boolean isAlive() {
        // Returns false as soon as finish() has been called, before onDestroy sets destroyed.
        return !destroyed && !isFinishing();
    }
}
