/*
 * Applies the hot-tag result to SelectTagActivity while the activity is alive. On success, the
 * stored hot list is replaced with the server's tags and the hot tag group is rebuilt from it,
 * keeping the new views in hotTagViews. On failure, only an error is logged. In either case, every
 * already-selected tag is then marked selected again, because the tag views may have been rebuilt.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.resp.GetTagListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.util.LogUtils;

// 用户请求热门的标签的界面对应的显示的回调方法对应的类
class HotTagCallback extends BaseEngine.ResultCallback<GetTagListRespBean> {
    // 调用类的引用
    final SelectTagActivity activity;

    // 构造函数
    HotTagCallback(SelectTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, GetTagListRespBean resp) {
        if (activity.isAlive()) {
            if (resultMsg.state == 1) {
              if (resp.resp_data.tag_list != null)
                  // 把获取到的热点的信息的集合的活动的标签替换成现在已经存在的标签
                  activity.replaceTags(activity.tagStore.hotList, resp.resp_data.tag_list);
                // 把请求到的集合之中的作为每一个单独的标签层，并且进行显示，一个标签视图下能显示多个的标签文字
              activity.hotTagViews = activity.mHotTagGroupView.setTags(activity.tagStore.hotList);
            } else {
                LogUtils.logError(activity.className, "Get hot tag list failed: " + resultMsg.logMsg);
            }
            // 该项服务就决定了选择的标签是否对应的标签的文字设置为红色
            if (activity.selectedTags.size() > 0)
                for (String tag : activity.selectedTags) {
                    activity.setTagSelected(tag, true);
                }
        }
    }
}
