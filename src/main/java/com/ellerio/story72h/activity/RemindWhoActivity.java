/*
 * Shows the current user's follow list as an alphabetical, letter-grouped list, then posts the
 * selection on the EventBus and closes. onCreate binds views, registers for events, takes the DAOs
 * from the app's DaoSession and starts a RemindWhoLoadTask on a single-thread executor. Entries
 * arrive through addUser, which tracks the newest follow time and converts nicknames to pinyin.
 * sortAndGroup then removes duplicates, sorts, inserts letter header rows and fills letterIndexMap
 * for the side index bar. Paging goes through loadFollowList, guarded by the loading flag, and
 * onDestroy unregisters and shuts the executor down.
 */
package com.ellerio.story72h.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.adapter.RemindWhoAdapter;
import com.ellerio.story72h.bean.RemindWhoBean;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbEachOtherListDao;
import com.ellerio.story72h.database.dao.DbUserInfoDao;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.GetFollowListEngine;
import com.ellerio.story72h.eventbus.RemindWhoListEvent;
import com.ellerio.story72h.eventbus.RemindWhoSetEvent;
import com.ellerio.story72h.util.MainThreadHandler;
import com.ellerio.story72h.util.PinyinConverter;
import com.ellerio.story72h.view.LetterSlideIndexBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RemindWhoActivity extends BaseActivity {

    /**
     * Number of entries requested by each loadFollowList call.
     */
    private static final int PAGE_SIZE = 30;

    private static final long TIMEOUT_MILLIS = 2 * 60 * 1000;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.tv_remind_who)
    RecyclerView recyclerViewRemindWho;

    @InjectView(R.id.tv_letter)
    TextView letterText;

    @InjectView(R.id.letter_slide_index_bar)
    LetterSlideIndexBar letterSlideIndexBar;

    @InjectView(R.id.tv_sure)
    TextView mSureButton;

    @EngineInject(GetFollowListEngine.class)
    GetFollowListEngine followListEngine;

    DbUserInfoDao userInfoDao;

    DbEachOtherListDao eachOtherListDao;

    ExecutorService executor;

    /**
     * List passed to the adapter. After sortAndGroup it mixes user rows and letter header rows; a
     * header is a bean whose letter is non-empty.
     */
    List<RemindWhoBean> contacts;

    List<RemindWhoBean> selectedUsers;

    /**
     * Maps a header letter, or "#", to the position of its header row in contacts.
     */
    Map<String, Integer> letterIndexMap;

    RemindWhoAdapter adapter;

    LinearLayoutManager layoutManager;

    /**
     * Set by loadFollowList, so further page requests are ignored until it is cleared again.
     */
    boolean loading = false;

    /**
     * Largest followTime passed to addUser so far; starts at 0.
     */
    long maxFollowTime = 0;

    int selectedCount = 0;

    private Runnable timeoutRunnable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_who);
        ButterKnife.inject(this);
        // Registration is needed for onEventMainThread to receive RemindWhoSetEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        initToolbar();
        initDao();
        initSureButton();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // shutdown lets a running task finish but accepts no new work once the screen is gone.
        if (null != executor) {
            executor.shutdown();
        }
        if (null != timeoutRunnable) {
            MainThreadHandler.removeCallbacks(timeoutRunnable);
        }
    }

    private void initDao() {
        DaoSession daoSession = Story72hApp.getInstance().getDaoSession();
        userInfoDao = daoSession.getDbUserInfoDao();
        eachOtherListDao = daoSession.getDbEachOtherListDao();
    }

    private void initSureButton() {
        mSureButton.setText("确定 " + selectedCount);
        letterSlideIndexBar.setOnBarTouchListener(new RemindWhoSideBarListener(this));
    }

    private void initRecyclerView() {
        contacts = new ArrayList<>();
        letterIndexMap = new HashMap<>();
        // A single thread runs load tasks one at a time, off the main thread.
        executor = Executors.newSingleThreadExecutor();

        adapter = new RemindWhoAdapter(this, contacts, new RemindWhoItemSelectListener(this));
        layoutManager = new LinearLayoutManager(this);

        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerViewRemindWho.setLayoutManager(layoutManager);
        recyclerViewRemindWho.setItemAnimator(animator);
        recyclerViewRemindWho.setAdapter(adapter);

        // The load task gets this activity and starts only once contacts, the map and the adapter
        // above exist.
        executor.execute(new RemindWhoLoadTask(this));
    }

    final void loadFollowList(long startTime) {
        // Drops the call while a request is already marked as loading, so the same page is not
        // fetched twice.
        if (loading) {
            return;
        }

        loading = true;
        // Asks for PAGE_SIZE entries of the current user's list from startTime; the page is
        // delivered to the callback.
        followListEngine.getFollowList(CurrentSession.getInstance().getUserId(), 3, startTime,
                0L, PAGE_SIZE, new RemindWhoFollowCallback(this));
    }

    final void addUser(UserAttribute userAttribute, long followTime) {
        if (followTime > maxFollowTime) {
            maxFollowTime = followTime;
        }

        // 昵称转拼音
        String pinyin = PinyinConverter.toPinyin(userAttribute.nickname);

        RemindWhoBean bean = new RemindWhoBean();
        bean.setUserAttribute(userAttribute);
        bean.setIsSelected(false);
        // A nickname whose pinyin is empty gets "#", so sortAndGroup files it in the non-letter
        // group at the end.
        bean.setNamePinYin(TextUtils.isEmpty(pinyin) ? "#" : pinyin);
        bean.setNameNick(userAttribute.nickname);
        // A null letter marks this as a user row, not a header.
        bean.setLetter(null);
        bean.setFollowTime(followTime);
        contacts.add(bean);
    }

    final void sortAndGroup() {
        // Passing through a HashSet drops duplicates as RemindWhoBean's equals and hashCode define
        // them and loses the old order, which the sort rebuilds.
        Set<RemindWhoBean> beans = new HashSet<>();
        beans.addAll(contacts);
        contacts.clear();
        contacts.addAll(beans);

        // 按字母进行排序
        Collections.sort(contacts, new PinYinComparator(this));
        Iterator<RemindWhoBean> iterator = contacts.iterator();
        List<RemindWhoBean> letterList = new ArrayList<>();
        List<RemindWhoBean> finalList = new ArrayList<>();
        // '~' is not a letter, so the first alphabetic entry always opens a header.
        char letter = '~';
        while (iterator.hasNext()) {
            RemindWhoBean bean = iterator.next();

            // 过滤掉可能存在的 letter 项目
            if (!TextUtils.isEmpty(bean.getLetter())) {
                iterator.remove();
                continue;
            }

            if (TextUtils.isEmpty(bean.getNamePinYin())) {
                letterList.add(bean);
                iterator.remove();
                continue;
            }

            char firstChar = bean.getNamePinYin().charAt(0);
            if ((firstChar >= 'a' && firstChar <= 'z') || (firstChar >= 'A' && firstChar <= 'Z')) {
                // 将 a-z 以及 A-Z 分组
                if (letter != firstChar) {
                    RemindWhoBean letterBean = new RemindWhoBean();
                    letterBean.setLetter(String.valueOf(firstChar));
                    letterBean.setNamePinYin(String.valueOf(firstChar));
                    finalList.add(letterBean);
                    letter = firstChar;
                }
                finalList.add(bean);
            } else {
                // 非字母的先扔到缓冲区，最后面再加
                letterList.add(bean);
                iterator.remove();
            }
        }

        contacts.clear();
        contacts.addAll(finalList);

        // Non-letter entries go last, under a single "#" header. If there are none, no "#" header
        // is added.
        if (letterList.size() > 0) {
            RemindWhoBean bean = new RemindWhoBean();
            bean.setLetter("#");
            bean.setNamePinYin("#");
            contacts.add(bean);
            contacts.addAll(letterList);
        }

        // 记录每个字母所在的索引
        for (int i = 0; i < contacts.size(); i++) {
            RemindWhoBean bean = contacts.get(i);
            if (TextUtils.isEmpty(bean.getLetter())) {
                continue;
            }
            letterIndexMap.put(bean.getLetter(), i);
        }
    }

    private void initToolbar() {
        toolbar.setTitle("提醒谁看");
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, hence the check before enabling the up button.
        if (null != getSupportActionBar()) {
            // 显示返回按钮
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @OnClick(R.id.tv_sure)
    public void onClick() {
        // Hands selectedUsers to RemindWhoListEvent subscribers, then closes the screen.
        RemindWhoListEvent event = new RemindWhoListEvent();
        event.setRemindWhoList(selectedUsers);
        event.setCount(1);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key, and the call still goes on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            // 点击返回按钮回退处理
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * EventBus delivers this on the main thread. A non-empty set is appended to contacts as it is;
     * a null or empty set changes nothing.
     */
    public void onEventMainThread(RemindWhoSetEvent event) {
        Set<RemindWhoBean> remindWhoSet = event.getRemindWhoSet();
        if (null != remindWhoSet && remindWhoSet.size() > 0) {
            contacts.addAll(remindWhoSet);
        }
    }
}
