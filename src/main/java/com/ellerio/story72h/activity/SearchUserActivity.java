/*
 * User-only search screen: a single UserSearchResultFragment, not in Instagram mode, is placed in
 * the container and receives each keyword passed to search. Cancel and text changes are handled by
 * separate listener objects.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.fragments.search.UserSearchResultFragment;

public class SearchUserActivity extends BaseActivity {

    @InjectView(R.id.et_content)
    public EditText mContentEditText;

    @InjectView(R.id.tv_cancel)
    public TextView mCancelTextView;

    private UserSearchResultFragment userResultFragment;

    private String keyword;

    public static void start(Context context) {
        // A null context is rejected with IllegalArgumentException; a non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK to start the screen.
        if (null == context) {
            throw new IllegalArgumentException("The context must not be null.");
        }
        Intent intent = new Intent(context, SearchUserActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        ButterKnife.inject(this);

        initFragment();
        initListeners();
    }

    private void initFragment() {
        userResultFragment = new UserSearchResultFragment();
        userResultFragment.setInsMode(false);
        // commitAllowingStateLoss lets the commit go through even after state is saved, but that
        // change may be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, userResultFragment)
                .commitAllowingStateLoss();
    }

    private void initListeners() {
        mCancelTextView.setOnClickListener(new SearchUserBackClickListener(this));
        mContentEditText.addTextChangedListener(new SearchUserTextWatcher(this));
    }

    /**
     * Stores the keyword and forwards it. The fragment is created in onCreate, so search must not
     * run before then.
     */
    void search(String keyword) {
        this.keyword = keyword;
        userResultFragment.search(this.keyword);
    }
}
