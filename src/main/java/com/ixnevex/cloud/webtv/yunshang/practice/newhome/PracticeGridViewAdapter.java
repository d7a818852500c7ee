/*
 * Adapter that feeds a grid with one cell per PracticeAcitivityBean in the supplied list, showing
 * its name as the title and loading its logo into the cover image through Glide. The list is held
 * by reference, so the grid shows whatever that list holds when views are next requested.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;

import java.util.List;

/**
 * 推荐服务项目的一页：封面与名称。
 */
public class PracticeGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<PracticeAcitivityBean> list;

    public PracticeGridViewAdapter(Context context, List<PracticeAcitivityBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Count follows the list size directly; an empty list yields an empty grid.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids follow list order rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused and only new ones are inflated; both paths then rebind title
        // and cover below, so a reused cell never keeps an earlier item's data.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_practice_recommend, parent, false);
        }
        PracticeAcitivityBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(bean.getName());
        // The default cover shows while the logo loads and also stays in place when loading fails.
        Glide.with(context)
                .load(bean.getLogo())
                .apply(new RequestOptions()
                        .error(R.drawable.cover_normal_default)
                        .placeholder(R.drawable.cover_normal_default))
                .into((ImageView) convertView.findViewById(R.id.cover));
        return convertView;
    }
}
