/*
 * Debug launcher screen. Each public method takes a View, the signature Android needs for onClick
 * attributes in layouts, and runs one app feature on its own: opening other screens, cropping an
 * image, overwriting session values, injecting fake messages, calling network engines or sharing.
 * Fake messages are built by hand, posted as a sticky GroupChatEvent on the default EventBus and
 * also handed to MessageDispatcher. Engine fields are filled through the EngineInject annotation,
 * and each engine call passes a callback object built around this activity. The only result this
 * screen reads back is the share-way choice, matched by request code 1000 in onActivityResult.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.ellerio.dialog.AlertDialogWrapper;
import com.ellerio.story72h.AppInitializer;
import com.ellerio.story72h.MessageDispatcher;
import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.bean.GroupChatEvent;
import com.ellerio.story72h.bean.net.Fans;
import com.ellerio.story72h.bean.net.Favored;
import com.ellerio.story72h.bean.net.Message;
import com.ellerio.story72h.bean.net.SystemNotice;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.SendUserIconEngine;
import com.ellerio.story72h.engine.SharedEngine;
import com.ellerio.story72h.engine.SharedEngine.SharedWay;
import com.ellerio.story72h.engine.WxAuthEngine;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.GetBannerListEngine;
import com.ellerio.story72h.engine.interaction.GetLastMessageTimeEngine;
import com.ellerio.story72h.engine.interaction.SetLastMessageTimeEngine;
import com.ellerio.story72h.engine.util.AccountProcess;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.BitmapUtils;
import com.ellerio.story72h.crypto.DigestAlgorithm;
import com.ellerio.story72h.crypto.DigestUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Test Activity.
 */
public class TestActivity extends BaseActivity {

    /**
     * Starts this screen from any context. Android requires FLAG_ACTIVITY_NEW_TASK when an
     * activity is started from a non-activity context such as an application or service, so the
     * flag is added only in that case.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TestActivity.class);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // Runs the app-wide initializer steps when this screen is created, and passes this
        // activity as the context to the last two.
        AppInitializer.initUmeng();
        AppInitializer.initTencentStat(TestActivity.this);
        AppInitializer.prepareOnFirstActivity(TestActivity.this);
    }

    public void startApp(View view) {
        Intent intent = new Intent(TestActivity.this, StartActivity.class);
        startActivity(intent);

        // Finishing removes this screen from the back stack, so pressing back in StartActivity
        // does not return here.
        finish();
    }

    public void centerCropTest(View view) {
        // Both paths sit in the story72h folder of external storage. cropImage reads the first and
        // writes the second, and only its boolean outcome is logged.
        String orgImage = Environment.getExternalStorageDirectory().getPath() + "/story72h/" + "LongImage_Horizontal.jpg";
        String cropImage = Environment.getExternalStorageDirectory().getPath() + "/story72h/" + "LongImage_Horizontal_crop.jpg";

        boolean result = BitmapUtils.cropImage(orgImage, cropImage);
        Log.i(className, "result = " + result);
    }

    public void openTestProcessBarDemoActivity(View view) {
        startActivity(new Intent(TestActivity.this, TestProcessBarDemoActivity.class));
    }

    public void openUserRegister(View view) {
        startActivity(new Intent(TestActivity.this, UserRegisterActivity.class));
    }

    public void openRegisteredUserLogin(View view) {
        // Passes a fixed sample address to the login screen's start helper.
        RegisteredUserLoginActivity.start(TestActivity.this, "tester@mail.example");
    }

    public void popularChoiceActivity(View view) {
        startActivity(new Intent(TestActivity.this, PopularChoiceActivity.class));
    }

    public void openForceUpgradeActivity(View view) {
        // Passes a fixed version string and URL to the upgrade screen's launch helper.
        ForceUpgradeActivity.launch(TestActivity.this, "1.4.0.0", "http://www.app-maker.example");
    }

    public void openSearch(View view) {
        SearchActivity.start(TestActivity.this, false);
    }

    public void startProcessBarDemo(View view) {
        startActivity(new Intent(this, TestProcessBarDemoActivity.class));
    }

    public void startSendStoryActivity(View view) {
        // Opens the story editor with an image path from external storage and null as the second
        // argument.
        SendStoryActivity2.start(TestActivity.this,
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/story72h/" + "FairyTail.jpg",
                null);
    }

    public void changeClientSessionId(View view) {
        // Overwrites the client session id on the shared CurrentSession singleton with a fixed
        // literal.
        CurrentSession.getInstance().setClientSessionId("xxxbbbbbbbaaaaaaa11111112222222");
    }

    public void changeSessionKey(View view) {
        // Builds a 16-byte key from SecureRandom and installs it as the session key on the shared
        // CurrentSession.
        byte[] testRandomKey = new byte[16];

        Random random = new SecureRandom();
        for (int i = 0; i < testRandomKey.length; i++) {
            // nextInt(254) returns 0 to 253, so after adding 1 each byte falls between 1 and 254.
            testRandomKey[i] = (byte) (random.nextInt(254) + 1); // 不能是0
        }

        CurrentSession.getInstance().setSessionKey(testRandomKey);
    }

    public void sendSystemNoticeWithFileId(View view) {
        List<Message> messageList = new ArrayList<>();

        Message message = new Message();
        // Type 5 is set together with the system_notice payload. This variant links the notice to
        // file id 44378 and gives it a long repeated text and the current time.
        message.type = 5;
        message.system_notice = new SystemNotice();
        message.system_notice.file_id = 44378L;
        message.system_notice.text = "这是一条关于文件的系统通知;这是一条关于文件的系统通知;" +
                "这是一条关于文件的系统通知;这是一条关于文件的系统通知;" +
                "这是一条关于文件的系统通知;这是一条关于文件的系统通知;" +
                "这是一条关于文件的系统通知;这是一条关于文件的系统通知;" +
                "这是一条关于文件的系统通知;这是一条关于文件的系统通知;" +
                "这是一条关于文件的系统通知。";
        message.system_notice.timestamp = System.currentTimeMillis();
        messageList.add(message);

        GroupChatEvent groupChatEvent = new GroupChatEvent();
        groupChatEvent.messageList = messageList;
        // postSticky keeps this event as the latest GroupChatEvent in the bus, so subscribers that
        // register afterwards still receive it. The same list then also goes to MessageDispatcher
        // with the flag true.
        EventBus.getDefault().postSticky(groupChatEvent);

        MessageDispatcher.getInstance().dispatch(messageList, true);
    }

    public void sendSystemNoticeWithTagId(View view) {
        List<Message> messageList = new ArrayList<>();

        Message message = new Message();
        // Same flow as the file-id variant, but the notice carries a Tag with id 85, and the tag's
        // name is spliced into the text three times.
        message.type = 5;
        message.system_notice = new SystemNotice();

        Tag tag = new Tag();
        tag.tag_id = 85L;
        tag.name = "#美女集中营";
        message.system_notice.tag = tag;

        message.system_notice.text = "这是一条关于TAG的系统通知" + tag.name + " ; 这是一条关于TAG的系统通知" + tag.name + "; " +
                "这是一条关于TAG的系统通" + tag.name + "知;" +
                "这是一条关于TAG的系统通知;这是一条关于TAG的系统通知;" +
                "这是一条关于TAG的系统通知;这是一条关于TAG的系统通知;" +
                "这是一条关于TAG的系统通知;" +
                "这是一条关于TAG的系统通知。";
        message.system_notice.timestamp = System.currentTimeMillis();
        messageList.add(message);

        GroupChatEvent groupChatEvent = new GroupChatEvent();
        groupChatEvent.messageList = messageList;
        EventBus.getDefault().postSticky(groupChatEvent);

        MessageDispatcher.getInstance().dispatch(messageList, true);
    }

    public void sendFans(View view) {
        List<Message> messageList = new ArrayList<>();
        Message message = new Message();
        // Type 4 is paired with a Fans payload holding a user with id 12005 and a 32-character
        // nickname. It is then posted and dispatched the same way as the notices.
        message.type = 4;
        message.fans = new Fans();
        message.fans.timestamp = System.currentTimeMillis();

        message.fans.user = new UserAttribute();
        message.fans.user.user_id = 12005L;
        message.fans.user.nickname = "abcdefghijklmnopqrstuvwxyz123456";
        messageList.add(message);

        GroupChatEvent groupChatEvent = new GroupChatEvent();
        groupChatEvent.messageList = messageList;
        EventBus.getDefault().postSticky(groupChatEvent);

        MessageDispatcher.getInstance().dispatch(messageList, true);
    }

    public void sendFavored(View view) {
        List<Message> messageList = new ArrayList<>();
        Message message = new Message();
        // Type 2 is paired with a Favored payload that is built like the one in sendFans.
        message.type = 2;
        message.favored = new Favored();
        message.favored.timestamp = System.currentTimeMillis();

        message.favored.user = new UserAttribute();
        message.favored.user.user_id = 12005L;
        message.favored.user.nickname = "abcdefghijklmnopqrstuvwxyz123456";
        messageList.add(message);

        GroupChatEvent groupChatEvent = new GroupChatEvent();
        groupChatEvent.messageList = messageList;
        EventBus.getDefault().postSticky(groupChatEvent);

        MessageDispatcher.getInstance().dispatch(messageList, true);
    }

    /**
     * Weixin login.
     *
     * @param view
     */
    public void doWxLogin(View view) {
        // Nothing is returned here; the request result arrives in WxSessionResultCallback, which
        // holds this activity.
        wxAuthEngine.requestUserInfo(new WxSessionResultCallback(TestActivity.this));
    }

    /**
     * Engine fields in this class are never assigned in its code; they are filled through the
     * EngineInject annotation.
     */
    @EngineInject(WxAuthEngine.class) private WxAuthEngine wxAuthEngine;

    @EngineInject(LoginEngine.class) private LoginEngine loginEngine;

    /**
     * Story72h system login.
     *
     * @param view
     */
    public void doStory72hLogin(View view) {
        loginEngine.login(new CurrentSessionResultCallback(TestActivity.this));
    }

    @EngineInject(SendUserIconEngine.class) private SendUserIconEngine sendUserIconEngine;

    /**
     * Set user icon.
     *
     * @param view
     */
    public void setUserIcon(View view) {
        // Uploads a file from a fixed removable-storage path, and upload progress goes to
        // SendUserIconProgressCallback.
        File file = new File("/storage/sdcard1/qsmy.jpg");
        sendUserIconEngine.uploadIcon(file, new SendUserIconProgressCallback(TestActivity.this));
    }

    public void openStory72hUrl(View view) {
        Intent intent = new Intent();
        // An implicit VIEW intent with a custom-scheme URI resolves to any activity that declares
        // a matching intent filter. If none does, startActivity throws ActivityNotFoundException.
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("story72h://view_story?file_id=1001"));
        startActivity(intent);
    }

    @EngineInject(SharedEngine.class) private SharedEngine sharedEngine;

    public void shareToWx(View view) {
        // Image.
        File imageFile = new File("/storage/sdcard1/qsmy.jpg");

        // Every share method uses the same sample URL. This one passes an image file and null
        // text, copySharedUrl passes no file, and the other two pass both.
        sharedEngine.share(TestActivity.this,
                "http://t.share.example/story/3BAUZR3",
                SharedWay.wx,
                imageFile,
                null /* text */);
    }

    public void shareToSns(View view) {
        // Image.
        File imageFile = new File("/storage/sdcard1/qsmy.jpg");

        sharedEngine.share(TestActivity.this,
                "http://t.share.example/story/3BAUZR3",
                SharedWay.sns,
                imageFile,
                "hello");
    }

    public void copySharedUrl(View view) {
        sharedEngine.share(TestActivity.this,
                "http://t.share.example/story/3BAUZR3",
                SharedWay.copy,
                null,
                "hello");
    }

    public void shareToQQ(View view) {
        // Image.
        File imageFile = new File("/storage/sdcard1/qsmy.jpg");

        sharedEngine.share(TestActivity.this,
                "http://t.share.example/story/3BAUZR3",
                SharedWay.qq,
                imageFile,
                "hello");
    }

    @EngineInject(SetLastMessageTimeEngine.class) private SetLastMessageTimeEngine setLastMessageTimeEngine;

    public void setLastMessageTime(View view) {
        // Sends the current time in milliseconds as the new value, and SetLastMessageTimeCallback
        // handles the reply.
        setLastMessageTimeEngine.setLastMessageTime(System.currentTimeMillis(), new SetLastMessageTimeCallback(TestActivity.this));
    }

    @EngineInject(GetLastMessageTimeEngine.class) private GetLastMessageTimeEngine getLastMessageTimeEngine;

    public void getLastMessageTime(View view) {
        getLastMessageTimeEngine.getLastMessageTime(new GetLastMessageTimeCallback(TestActivity.this));
    }

    public void openCamera(View view) {
        startActivity(new Intent(TestActivity.this, PictureCaptureActivity2.class));
    }

    public void showCustomDialog(View view) {
        AlertDialogWrapper alertDialogWrapper = new AlertDialogWrapper(this);
        alertDialogWrapper.setTitle("Dialog Test Title");
        alertDialogWrapper.setMessage("Dialog test message.");
        // Only the positive button gets a listener; the negative one passes null.
        alertDialogWrapper.setPositiveButton("确定", new ConfirmDialogListener(TestActivity.this));
        alertDialogWrapper.setNegativeButton("取消", null);
        alertDialogWrapper.show();
    }

    public void setTestAccountForXIE(View view) {
        // Both test-account methods set the same three session values and differ only in the union
        // id and user name literals.
        CurrentSession.getInstance().setUseWxLogin(true);
        CurrentSession.getInstance().setWxUnionId("000000test_ALPHA");
        CurrentSession.getInstance().setUserName("ALPHA");
    }

    public void setTestAccountForTAN(View view) {
        CurrentSession.getInstance().setUseWxLogin(true);
        CurrentSession.getInstance().setWxUnionId("000000test_BETA");
        CurrentSession.getInstance().setUserName("BETA");
    }

    @EngineInject(GetBannerListEngine.class) private GetBannerListEngine getBannerListEngine;

    /**
     * Send the request
     *
     * @param view
     */
    public void getBannerList(View view) {
        getBannerListEngine.getBannerList(new BannerListCallback(this));
    }

    public void testPasswordEncrypt(View view) {
        // Runs three rounds of hash, save and read back. Each round logs the stored value and the
        // read-back value under the same two labels, so the pair can be compared in the log.
        String password1 = DigestUtils.digest3("123abc", DigestAlgorithm.SHA_256);
        AccountProcess.savePassword(password1);
        String password2 = AccountProcess.getSavedPassword();
        Log.i(className, "password1: " + password1);
        Log.i(className, "password2: " + password2);

        String password3 = DigestUtils.digest3("123abcdef", DigestAlgorithm.SHA_256);
        AccountProcess.savePassword(password3);
        String password4 = AccountProcess.getSavedPassword();
        Log.i(className, "password1: " + password3);
        Log.i(className, "password2: " + password4);

        String password5 = DigestUtils.digest3("asdfasdfasdfasdfa！@#￥%……&的飞洒的发的发的发的发", DigestAlgorithm.SHA_256);
        AccountProcess.savePassword(password5);
        String password6 = AccountProcess.getSavedPassword();
        Log.i(className, "password1: " + password5);
        Log.i(className, "password2: " + password6);
    }

    public void openSystemCamera(View view) {
        // openSystemCamera and openAlbum call the same launcher and differ only in the final
        // boolean, which is false here and true there.
        PictureCaptureActivity3.launch(this, null, false);
    }

    public void openAlbum(View view) {
        PictureCaptureActivity3.launch(this, null, true);
    }

    public void openSearchUserActivity(View view) {
        SearchUserActivity.start(this);
    }

    public void openGetShareWayMenuActivity(View view) {
        // This request code must match the 1000 checked in onActivityResult, or the chosen share
        // way is never logged.
        int requestCode = 1000;
        GetShareWayMenuActivity.startForResult(this, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // On success the choice comes back as a serializable extra under this key, and its
                // enum name is logged. Any other result code for this request is logged as a
                // cancel.
                ShareWay shareWay = (ShareWay)data.getSerializableExtra("extra_out_selected_share_way");
                Log.i(className, "ShareWay: " + shareWay.name());
            } else {
                Log.i(className, "ShareWay Cancel.");
            }
        }
        // Super is called for every request code, so the base class also sees results this screen
        // does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
