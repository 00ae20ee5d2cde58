/*
 * Shows a captured photo for cropping, lets the user write a description with hashtags and choose
 * how long the story is kept, then stores and publishes it. onCreate validates the file path from
 * the intent, injects views, wires listener objects constructed with this activity, sets up the
 * save-duration panel and loads the photo into the crop view. The panel switches between an
 * expanded row of three options and a collapsed clock-plus-selection, tracked by
 * lifeOptionsVisible and selectedSaveOption. currentSaveOption keeps the value read from the user
 * session so onDestroy writes back only a change. publishStory crops to a new file, inserts a
 * local card record and posts refresh and upload events.
 */
package com.ellerio.story72h.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.database.entity.LocalCardInfo;
import com.ellerio.story72h.event.LocalDataChangedEvent;
import com.ellerio.story72h.event.upload.FileUploadRequestEvent;
import com.ellerio.story72h.session.UserSession;
import com.ellerio.story72h.util.HandlerUtil;
import com.ellerio.story72h.util.TagUtils;
import com.ellerio.story72h.util.TempFileUtils;
import com.ellerio.story72h.util.hash.FileHasher;
import com.ellerio.story72h.util.hash.HashAlgorithm;
import com.ellerio.story72h.view.CropPhotoView;
import com.ellerio.story72h.view.XScrollView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

/**
 * 发送新图
 *
 */
public class SendStoryActivity extends BaseActivity
{
    /**
     * *************************
     * constants
     * *************************
     */
    private static final String          emptyPlaceholder          = null;

    /**
     * *************************
     * fields
     * *************************
     */
    //activity拉起之前传递过来的文件的路径
    private String                       filePath;
    // layout change listeners
    // activity布局监听
    private ViewTreeObserver.OnGlobalLayoutListener rootLayoutListener;
    // description text watcher
    private TextWatcher descriptionWatcher;

    //activity级别的当前【保存时长】设置
    private SaveOption                   currentSaveOption;

    //当前用户选中的【保存时长】设置
    SaveOption selectedSaveOption;
    //标记【保存生命】组件是否可见
    boolean               lifeOptionsVisible;

    /**
     * Pixel sizes read from dimension resources in initSaveOption: the clock's x position when
     * expanded, the gap between clock and selection when collapsed, and the gap between option
     * texts when expanded.
     */
    private int           clockOffset;
    int                   itemSpacing;
    private int           groupSpacing;

    /**
     * Read from the user session in onCreate and passed to cropAndSave when publishing.
     */
    private int accountLevel;

    int lastRootHeight;
    boolean isDirty                         = false;
    boolean isPosting                       = false;
    boolean isLoading                       = false;
    boolean isSendingStory                  = false;
    /**
     * *************************
     * Views
     * *************************
     */
    @InjectView(R.id.sv_root)
    public XScrollView mActivityRootScrollView;
    @InjectView(R.id.main_content)
    public View mContentView;

    // 保存时长面板
    @InjectView(R.id.save_life)
    public ViewGroup mSaveLifeViewGroup;
    @InjectView(R.id.ic_save_option)
    public ImageView            mClockImageView;
    @InjectView(R.id.save_72h)
    public TextView             mSave72hTextView;
    @InjectView(R.id.save_30d)
    public TextView             mSave30dTextView;
    @InjectView(R.id.save_forever)
    public TextView             mSaveForeverTextView;

    // content面板
    @InjectView(R.id.fl_Previews)
    public ViewGroup mPreviewViewGroup;
    @InjectView(R.id.iv_preview)
    public CropPhotoView mPreviewCropPhotoView;
    @InjectView(R.id.et_DescriptionEditText)
    public EditText mDescriptionEditText;
    @InjectView(R.id.tv_char_count)
    public TextView mCharCountTextView;
    // 底部发送面板
    @InjectView(R.id.title_back)
    public ImageButton mBackImageButton;
    @InjectView(R.id.title_send)
    public Button mSendButton;

    /**
     * The file check runs before setContentView and injection. On a missing or empty path the
     * activity finishes while every view field and listener field is still null, and onDestroy's
     * null checks depend on that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // 获取传递过来的文件地址
        filePath = getIntent().getStringExtra("extra_file_path");

        // 若文件地址为空，或者文件不存在，则finish
        boolean fileInfoValid = !TextUtils.isEmpty(filePath);
        // An empty path skips the File check. A path to a directory fails isFile and is treated as
        // missing.
        if (fileInfoValid)
        {
            File temp = new File(filePath);
            fileInfoValid = temp.exists() && temp.isFile();
        }

        if (!fileInfoValid)
        {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // 初始化布局
        setContentView(R.layout.activity_send_story);
        // Views must be injected before the bind and watch calls below, because each of them
        // dereferences injected fields.
        ButterKnife.inject(this);

        // ------------------事件统一监听-------------------------

        // 点击事件监听
        bindClickListeners();
        // 图片预览布局监听
        watchPreviewLayout();
        // 监听整个布局的改变
        watchRootLayout();
        // 滑动布局的监听
        bindScrollListener();
        // 描述文字内容监听
        bindDescriptionInput();

        // -----------------------------------------------------

        initSaveOption();
        // 获取用户等级
        accountLevel = UserSession.getInstance().getAccountLevel();

        // 加载照片
        ImageLoader.getInstance().displayImage("file://" + filePath, mPreviewCropPhotoView, new PreviewImageLoadListener(this));
    }

    private void bindClickListeners()
    {
        // One listener instance is shared by the back button, the send button and the three
        // duration options.
        final SaveButtonClickListener lis = new SaveButtonClickListener(this);
        mBackImageButton.setOnClickListener(lis);
        mSendButton.setOnClickListener(lis);
        mSave72hTextView.setOnClickListener(lis);
        mSave30dTextView.setOnClickListener(lis);
        mSaveForeverTextView.setOnClickListener(lis);
    }

    /**
     * 监听预览区域的布局变化
     */
    private void watchPreviewLayout()
    {
        mPreviewViewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(this));
    }

    /**
     * 监听整个布局的改变
     */
    private void watchRootLayout()
    {
        rootLayoutListener = new RootLayoutListener(this);
        // The listener is kept in a field so onDestroy can remove the same instance from the
        // scroll view's observer.
        mActivityRootScrollView.getViewTreeObserver().addOnGlobalLayoutListener(rootLayoutListener);
    }

    /**
     * 监听滚动
     */
    private void bindScrollListener()
    {
        mActivityRootScrollView.setOnScrollChangedListener(new ScrollChangedListener(this));
    }

    /**
     * 描述文字内容监听
     */
    private void bindDescriptionInput()
    {
        // Kept in a field so onDestroy can detach the same watcher.
        descriptionWatcher = new DescriptionTextWatcher(this);
        mDescriptionEditText.addTextChangedListener(descriptionWatcher);
        mDescriptionEditText.setOnEditorActionListener(new DescriptionEditorActionListener(this));
    }

    /**
     * 启动tag选择页面
     */
    final void openTagPicker()
    {
        // 10000 is the request code that onActivityResult matches to recognise the tag picker's
        // result.
        SelectTagActivity.startForResult(this, 10000);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        // For this request code the delayed runnable is posted whether or not a tag came back.
        // Other request codes only reach super.
        if (requestCode == 10000)
        {
            // 成功选择标签，则插入标签文字内容
            if (resultCode == Activity.RESULT_OK && data != null)
            {
                final String out = data.getStringExtra("extra_out_tag");
                try
                {
                    // With the description "hi " and the cursor at 3, the tag "#sun" gives "hi
                    // #sun ". The trailing space ends the tag, so the hashtag pattern in
                    // publishStory can match it.
                    final int selectionEnd = mDescriptionEditText.getSelectionEnd();
                    // 正常应该是替换一段内容，但是我们这里只可能有一个插入点，所以只是插入
                    mDescriptionEditText.getText().insert(selectionEnd, out + " ");
                } catch (Exception e)
                {
                    // Fallback when the insert throws, for example when getSelectionEnd returns -1
                    // because the field has no cursor. In that case the tag and a space are
                    // appended to the end of the whole text.
                    mDescriptionEditText.setText(mDescriptionEditText.getText() + out + " ");
                    e.printStackTrace();
                }
            }

            // 稍等一下再执行后续处理
            HandlerUtil.postDelayed(new TagResultDelayRunnable(this), 200L);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * ********************************
     * 保存时长相关
     * ********************************
     */

    /**
     * 初始化保存时长按钮
     */
    private void initSaveOption()
    {
        // 根据用户设置的保存时长确定当前选项
        SaveOption currentOption = null;
        // Only an exact match with the 72h or 30d seconds selects that option. Any other stored
        // value is shown as forever.
        final long saveTime = UserSession.getInstance().getSaveTimePreference().getSaveTime();
        if (saveTime == SaveOption.save72h.getSeconds())
        {
            currentOption = SaveOption.save72h;
        } else if (saveTime == SaveOption.save30d.getSeconds())
        {
            currentOption = SaveOption.save30d;
        } else
        {
            // 其余情况视为永久保存
            currentOption = SaveOption.saveForever;
        }

        // currentSaveOption keeps the starting value unchanged, while selectedSaveOption follows
        // the user's choice; onDestroy compares the two.
        currentSaveOption = currentOption;
        // 保存时长选项切换动画开始前的初始化工作
        selectedSaveOption = currentSaveOption;
        applyTextColors(selectedSaveOption);
        lifeOptionsVisible = true;

        // 获取一些间隔距离
        final Resources res = getResources();
        clockOffset = res.getDimensionPixelSize(R.dimen.clock_offset_16dp);
        itemSpacing = res.getDimensionPixelSize(R.dimen.spacing_24dp);
        groupSpacing = res.getDimensionPixelSize(R.dimen.group_spacing_32dp);
        // 动画展现前隐藏所有元素
        mClockImageView.setVisibility(View.INVISIBLE);
        mSave72hTextView.setVisibility(View.INVISIBLE);
        mSave30dTextView.setVisibility(View.INVISIBLE);
        mSaveForeverTextView.setVisibility(View.INVISIBLE);
        mSaveForeverTextView.getViewTreeObserver().addOnGlobalLayoutListener(new SaveLayoutListener(this));
    }

    private void applyTextColors(final SaveOption option)
    {

        final Resources res = getResources();
        final int white = res.getColor(R.color.white);
        final int whiteAlpha = res.getColor(R.color.captured_split_line);

        // The chosen option gets the white colour and the other two get the captured_split_line
        // colour. Any option other than save72h or save30d highlights the forever text.
        switch (option)
        {
            case save72h :
                mSave72hTextView.setTextColor(white);
                mSave30dTextView.setTextColor(whiteAlpha);
                mSaveForeverTextView.setTextColor(whiteAlpha);
                break;
            case save30d :
                mSave72hTextView.setTextColor(whiteAlpha);
                mSave30dTextView.setTextColor(white);
                mSaveForeverTextView.setTextColor(whiteAlpha);
                break;
            default :
                mSave72hTextView.setTextColor(whiteAlpha);
                mSave30dTextView.setTextColor(whiteAlpha);
                mSaveForeverTextView.setTextColor(white);
                break;
        }
    }

    private void updateSaveState(final boolean enabled)
    {

    }

    /**
     * Worked example with totalWidth 1080, a 200 px 30d text, a 180 px 72h text and groupSpacing
     * 80: baseTextX = 540 - 100 = 440. The 72h text lands at 180, the 30d text at 440 and the
     * forever text at 720. Integer division happens before conversion to float, so odd widths
     * round down.
     */
    final void expandSaveOptions(final SaveOption popupOption)
    {
        lifeOptionsVisible = true;
        final int totalWidth = mSaveLifeViewGroup.getWidth();
        // 图标的坐标位置
        final float clockX = clockOffset;
        // 基准点：保存30天的textview展开后的位置
        final float baseTextX = totalWidth / 2 - mSave30dTextView.getWidth() / 2;
        // 各选项展开后的位置
        final float toX_72h = baseTextX - groupSpacing - mSave72hTextView.getWidth();
        final float toX_30d = baseTextX;
        final float toX_forever = baseTextX + mSave30dTextView.getWidth() + groupSpacing;
        // 选中的选项移动到它展开后的位置
        float targetX = toX_72h;
        TextView firstOther = mSave72hTextView;
        TextView secondOther = mSave30dTextView;
        // These defaults cover saveForever and any other value. Only the selected view is
        // animated, from its current translation to its expanded slot; the other two are only made
        // visible.
        TextView selected = mSaveForeverTextView;

        if (popupOption == SaveOption.save72h)
        {
            firstOther = mSave30dTextView;
            secondOther = mSaveForeverTextView;
            selected = mSave72hTextView;
        } else if (popupOption == SaveOption.save30d)
        {
            firstOther = mSave72hTextView;
            secondOther = mSaveForeverTextView;
            selected = mSave30dTextView;
            targetX = toX_30d;
        } else
        {
            targetX = toX_forever;
        }

        // 显示全部选项并取消点击动作
        firstOther.setVisibility(View.VISIBLE);
        secondOther.setVisibility(View.VISIBLE);
        selected.setVisibility(View.VISIBLE);
        // All three views are made unclickable before the animation starts. resetSaveLayout is
        // where the selected view becomes clickable again.
        firstOther.setClickable(false);
        secondOther.setClickable(false);
        selected.setClickable(false);

        // 动画展开
        final ObjectAnimator clockAnimator = ObjectAnimator.ofFloat(mClockImageView, "translationX", mClockImageView.getTranslationX(), clockX);
        // The clock and the selected option animate together over 300 ms, with the clock moving to
        // clockOffset.
        clockAnimator.setDuration(300L).start();
        final ObjectAnimator movingAnimator = ObjectAnimator.ofFloat(selected, "translationX", selected.getTranslationX(), targetX);
        movingAnimator.setDuration(300L);
        movingAnimator.addListener(new SaveOptionAnimationListener(this, movingAnimator, firstOther, secondOther, selected));
        movingAnimator.start();
    }

    /**
     * layoutSaveViews first snaps every option to its expanded slot, so the fade starts from the
     * expanded row even if an earlier animation left views elsewhere. The two unselected options
     * then fade from alpha 1 to 0 over 200 ms. After that, SaveCollapseEndRunnable runs with the
     * width and all three views.
     */
    final void collapseSaveOptions(final SaveOption selectedOption)
    {
        lifeOptionsVisible = false;
        final int totalWidth = mSaveLifeViewGroup.getWidth();
        layoutSaveViews(totalWidth);
        // 先把各个选项放回展开时的位置并显示
        TextView firstOther = mSave72hTextView;
        TextView secondOther = mSave30dTextView;
        TextView selected = mSaveForeverTextView;

        if (selectedOption == SaveOption.save72h)
        {
            firstOther = mSave30dTextView;
            secondOther = mSaveForeverTextView;
            selected = mSave72hTextView;
        } else if (selectedOption == SaveOption.save30d)
        {
            firstOther = mSave72hTextView;
            secondOther = mSaveForeverTextView;
            selected = mSave30dTextView;
        }

        // 显示全部选项并取消点击动作
        firstOther.setVisibility(View.VISIBLE);
        secondOther.setVisibility(View.VISIBLE);
        selected.setVisibility(View.VISIBLE);
        firstOther.setClickable(false);
        secondOther.setClickable(false);
        selected.setClickable(false);

        // 动画收起：未选中的选项淡出
        animateViewsAlpha(new View[] { firstOther, secondOther }, 1.0f, 0.0f, 200L, new SaveCollapseEndRunnable(this, totalWidth, selected, firstOther, secondOther));
    }

    /**
     * Puts the panel straight into its collapsed state without animation. Example: totalWidth
     * 1080, a 60 px clock, itemSpacing 48 and a 200 px selected text give startX = (1080 - 308) /
     * 2 = 386. The selection then sits at 386 + 60 + 48 = 494, which centres the clock and text as
     * one group.
     */
    final void resetSaveLayout(final SaveOption selectedOption)
    {
        lifeOptionsVisible = false;
        // 重置保存时长按钮的位置、隐藏、透明度
        final int totalWidth = mSaveLifeViewGroup.getWidth();
        TextView firstOther = mSave72hTextView;
        TextView secondOther = mSave30dTextView;
        TextView selected = mSaveForeverTextView;

        if (selectedOption == SaveOption.save72h)
        {
            firstOther = mSave30dTextView;
            secondOther = mSaveForeverTextView;
            selected = mSave72hTextView;
        } else if (selectedOption == SaveOption.save30d)
        {
            firstOther = mSave72hTextView;
            secondOther = mSaveForeverTextView;
            selected = mSave30dTextView;
        }

        // 未选中的选项隐藏
        firstOther.setVisibility(View.INVISIBLE);
        secondOther.setVisibility(View.INVISIBLE);
        // 全部透明
        firstOther.setAlpha(0);
        secondOther.setAlpha(0);
        // 时钟图标和选中的选项整体居中
        final float startX = (totalWidth - (mClockImageView.getWidth() + itemSpacing + selected.getWidth())) / 2.0f;
        final float momX = startX + mClockImageView.getWidth() + itemSpacing;

        mClockImageView.setTranslationX(startX);
        selected.setTranslationX(momX);
        // 时钟图标和选中的选项需要显示
        mClockImageView.setVisibility(View.VISIBLE);
        selected.setVisibility(View.VISIBLE);
        // 还原当前选择的点击事件
        selected.setClickable(true);
    }

    /**
     * Applies the same positions that expandSaveOptions animates to, but instantly. With the
     * example widths there (1080, 200, 180, 80), the 72h, 30d and forever texts sit at 180, 440
     * and 720.
     */
    private void layoutSaveViews(final int totalWidth)
    {
        // 重置时钟图标和各保存时长按钮的位置
        mClockImageView.setTranslationX(clockOffset);
        final int baseX = totalWidth / 2 - mSave30dTextView.getWidth() / 2;
        mSave30dTextView.setTranslationX(baseX);
        mSave72hTextView.setTranslationX(baseX - groupSpacing - mSave72hTextView.getWidth());
        mSaveForeverTextView.setTranslationX(baseX + mSave30dTextView.getWidth() + groupSpacing);
    }

    /**
     * 设定一组view的透明度动画，然后执行一个Runnable
     *
     * @param views 要动画的view
     * @param from 动画的起始透明度，范围是0~1
     * @param to 动画的结束透明度
     * @param duration 动画的持续时间
     * @param postRun 动画结束后执行的runnable
     */
    final void animateViewsAlpha(final View[] views, final float from, final float to, final long duration, final Runnable postRun)
    {
        // Animates a plain value instead of a view property, so one animator can drive any number
        // of views. Its updates go to ViewAlphaUpdateListener together with the views, and its end
        // goes to ViewAlphaEndListener together with postRun.
        final ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ViewAlphaUpdateListener(this, views));
        animator.addListener(new ViewAlphaEndListener(this, animator, postRun));
        animator.start();
    }

    /**
     * ---------------------------
     * PART CALLBACK
     * ---------------------------
     */
    @Override
    protected void onDestroy()
    {
        // layout listener
        if (rootLayoutListener != null)
        {
            // The null checks are needed because onCreate can finish before these listeners and
            // views are set.
            mActivityRootScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(rootLayoutListener);
        }
        // description listener
        if (descriptionWatcher != null)
        {
            mDescriptionEditText.removeTextChangedListener(descriptionWatcher);
        }
        // 保存用户改变过的保存时长
        if (selectedSaveOption != null)
        {
            // Writes the preference only when the user changed the option, comparing enum
            // constants by identity. selectedSaveOption is null when onCreate finished early.
            if (currentSaveOption != selectedSaveOption)
            {
                UserSession.getInstance().getSaveTimePreference().setSaveTime(selectedSaveOption.getSeconds());
            }
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // Back goes to the capture screen instead of only closing this one.
        returnToCapture();
    }

    /**
     * 返回到拍摄界面
     */
    final void returnToCapture()
    {
        // A new capture activity is started and this one is finished, so this screen is not left
        // on the back stack.
        startActivity(new Intent(this, PictureCaptureActivity2.class));
        finish();
    }

    /**
     * 发送图片
     */
    final void publishStory()
    {
        // 首先把图片从源地址进行切割输出到新地址，作为我们的图片
        final File outputImageFile = TempFileUtils.createImageFile();
        // Cropping runs first because the file length and SHA-256 hash below are read from the
        // output file it writes.
        mPreviewCropPhotoView.cropAndSave(filePath, accountLevel, outputImageFile.getAbsolutePath(), Bitmap.CompressFormat.JPEG, 90);

        // 获取描述文字内容
        final String textContent = mDescriptionEditText.getText().toString().trim();
        // The pattern matches a '#' followed by one or more characters that are neither space nor
        // '#', ending at a space or at the end of the text. For example, "sky #sun #sea" yields
        // "#sun " and "#sea".
        List<Tag> tags = TagUtils.toTags(TagUtils.findMatches(textContent, "#[^ #]+( |$)", emptyPlaceholder));

        // local card info
        final long savedTime = selectedSaveOption.getSeconds();
        // local card
        final LocalCardInfo info = new LocalCardInfo(null, null, Long.valueOf(System.currentTimeMillis()), outputImageFile.getName(), Long.valueOf(outputImageFile.length()), //
                FileHasher.hash(outputImageFile, HashAlgorithm.SHA_256), textContent, Long.valueOf(savedTime == 0 ? 0 : System.currentTimeMillis() + savedTime * 1000L), //
                Long.valueOf(UserSession.getInstance().getUserId()), UserSession.getInstance().getUserName(), UserSession.getInstance().getUserAvatar(), UserSession.getInstance().getUserSignature(), //
                Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Long.valueOf(savedTime), false, true, outputImageFile.getAbsolutePath());
        // The record built above stores an expiry of 0 when savedTime is 0, and otherwise now plus
        // savedTime in milliseconds; for example, 3600 s gives now + 3,600,000 ms. insertOrReplace
        // stores the record before either event is posted, so subscribers to the refresh event can
        // see the new card.
        Story72hApp.getInstance().getDaoSession().getDbLocalCardInfoDao().insertOrReplace(info);

        // notify a refresh
        EventBus.getDefault().post(new LocalDataChangedEvent());
        // publish card
        FileUploadRequestEvent e = new FileUploadRequestEvent();
        // The upload event carries the same record and the tags parsed from the description.
        e.card = info;
        e.tags = tags;
        EventBus.getDefault().post(e);
    }
}
