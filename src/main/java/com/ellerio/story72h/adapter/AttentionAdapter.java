/*
 * RecyclerView adapter for recommended users to follow, with an optional loading footer after the
 * last user. getItemCount adds one row while showFooter is set, getItemViewType gives type 1 to
 * the position just past the list, and createHolder inflates the footer or user layout for that
 * type. bindViewHolder fills either the footer spinner or a user's avatar, name, follow button,
 * description and up to four work pictures. Taps are handled by the holder's listeners, which pass
 * the row position to the AddAttentionListener given to the constructor.
 */
package com.ellerio.story72h.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.RecommendedAttentionBean;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.engine.DownloadFileEngine.ImageSizeType;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ImageLoadHelper;

import java.util.List;
import java.util.Map;

/**
 * 添加关注的适配器
 */
public class AttentionAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so the holder's click listeners can reach it through holder.adapter.
     */
    AddAttentionListener listener;
    /**
     * getItemCount reads this flag, so a notify call is needed after the caller changes it.
     */
    public boolean showFooter = false;
    private List<RecommendedAttentionBean> beans;
    private Activity activity;

    @Override
    public AttentionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((AttentionViewHolder) holder, position);
    }

    /**
     * 构造方法
     *
     * @param activity 所属的Activity
     * @param beans    数据
     * @param listener 回调
     */
    public AttentionAdapter(Activity activity, List<RecommendedAttentionBean> beans, AddAttentionListener listener) {
        this.activity = activity;
        this.beans = beans;
        this.listener = listener;
    }

    /**
     * 创建ViewHolder
     *
     * @param parent   父类View
     * @param viewType 条目类型
     * @return 创建好的ViewHolder
     */
    public AttentionViewHolder createHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 0 is a user row; any other type is the loading footer.
        if (viewType == 0) {
            view = View.inflate(activity, R.layout.recommend_attention, null);
        } else {
            view = View.inflate(activity, R.layout.item_commentreply_footer, null);
        }
        return new AttentionViewHolder(this, view, viewType);
    }

    /**
     * 绑定ViewHolder
     *
     * @param holder   ViewHolder
     * @param position 位置
     */
    public void bindViewHolder(AttentionViewHolder holder, int position) {
        // Position beans.size() is the footer row, which exists only while showFooter is set.
        // Example: 5 beans plus footer gives users at 0 to 4 and the footer at 5.
        if (showFooter && position == beans.size()) {
            // The spinner is shown and the text kept INVISIBLE, so the text still takes its space
            // in the layout.
            holder.footerContainer.setVisibility(View.VISIBLE);
            holder.footerProgress.setVisibility(View.VISIBLE);
            holder.footerText.setVisibility(View.INVISIBLE);
        } else {
            RecommendedAttentionBean bean = beans.get(position);
            // An empty icon shows the default avatar.
            ImageLoadHelper.getInstance().displayAvatar(bean.getIcon(), holder.avatar);
            holder.name.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
            // The follow button shows only for relation 0 or 2. Any other value hides it but keeps
            // its space.
            if (bean.getRelation() == 0 || bean.getRelation() == 2) {
                holder.followButton.setVisibility(View.VISIBLE);
            } else {
                holder.followButton.setVisibility(View.INVISIBLE);
            }
            // An empty description is GONE, so the row collapses instead of leaving a blank line.
            if (!TextUtils.isEmpty(bean.getDescription())) {
                holder.description.setVisibility(View.VISIBLE);
                holder.description.setText(bean.getDescription());
            } else {
                holder.description.setVisibility(View.GONE);
            }
            // Each element maps a picture id to that picture's urls, and each slot uses only its
            // map's first key. Every branch below sets a visibility, so a recycled row keeps no
            // pictures from its last bean.
            List<Map<Long, List<FileTransferUrl>>> list = bean.getFile_transfer_url();
            if (list != null && list.size() > 0) {
                holder.pictures.setVisibility(View.VISIBLE);
                // firstKey is null for an empty map, and that slot is hidden.
                Long id = firstKey(list.get(0));
                if (id != null) {
                    holder.picture1.setVisibility(View.VISIBLE);
                    // The id string is the cache key for the small-size image.
                    ImageCache.display(String.valueOf(id), ImageSizeType.small, list.get(0).get(id), holder.picture1, ImageLoadHelper.getMemoryCacheOptions());
                } else {
                    holder.picture1.setVisibility(View.GONE);
                }
                // Slots 2 to 4 are set only when the list is long enough. A shorter list hides
                // them.
                if (list.size() > 1) {
                    id = firstKey(list.get(1));
                    if (id != null) {
                        holder.picture2.setVisibility(View.VISIBLE);
                        ImageCache.display(String.valueOf(id), ImageSizeType.small, list.get(1).get(id), holder.picture2, ImageLoadHelper.getMemoryCacheOptions());
                    } else {
                        holder.picture2.setVisibility(View.GONE);
                    }
                } else {
                    holder.picture2.setVisibility(View.GONE);
                }
                if (list.size() > 2) {
                    id = firstKey(list.get(2));
                    if (id != null) {
                        holder.picture3.setVisibility(View.VISIBLE);
                        ImageCache.display(String.valueOf(id), ImageSizeType.small, list.get(2).get(id), holder.picture3, ImageLoadHelper.getMemoryCacheOptions());
                    } else {
                        holder.picture3.setVisibility(View.GONE);
                    }
                } else {
                    holder.picture3.setVisibility(View.GONE);
                }
                if (list.size() > 3) {
                    id = firstKey(list.get(3));
                    if (id != null) {
                        holder.picture4.setVisibility(View.VISIBLE);
                        ImageCache.display(String.valueOf(id), ImageSizeType.small, list.get(3).get(id), holder.picture4, ImageLoadHelper.getMemoryCacheOptions());
                    } else {
                        holder.picture4.setVisibility(View.GONE);
                    }
                } else {
                    holder.picture4.setVisibility(View.GONE);
                }
            } else {
                holder.pictures.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the key of the first entry in the map's iteration order, which depends on the map
     * type, or null when the map is empty.
     */
    private Long firstKey(Map<Long, List<FileTransferUrl>> map) {
        for (Map.Entry<Long, List<FileTransferUrl>> set : map.entrySet()) {
            return set.getKey();
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the data is type 1, e.g. position 3 with 3 beans; that row exists
        // only when showFooter adds it.
        return position == beans.size() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        int size = beans.size();
        // For example, 10 beans with the footer give 11 rows.
        return showFooter ? size + 1 : size;
    }

}
