package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView适配器的抽象基类
 */
public abstract class FileEvent extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
