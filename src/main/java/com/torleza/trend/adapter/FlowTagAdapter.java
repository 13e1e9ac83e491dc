/*
 * Supplies checkable tags to a list-style container, one CheckBox per entry, and records which
 * positions are ticked. getView inflates or reuses a row, restores its checked state from the
 * selection map and then attaches a listener. That listener updates the map and the text colour
 * and hands the whole map to the registered OnSelectedTagListener. Items change only through
 * addItems and replaceItems, and replacing also clears the selection because it is keyed by
 * position.
 */
package com.torleza.trend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.torleza.trend.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlowTagAdapter<T> extends BaseAdapter {
    private final List<T> items;
    private final Context context;
    /**
     * Maps a row position to the tag text it had when ticked; a position is present only while its
     * box is checked.
     */
    private HashMap<Integer, String> selectedTags;
    private OnSelectedTagListener listener;

    public FlowTagAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        selectedTags = new HashMap<>();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TagViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root view's XML layout params are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag_flow_layout_vip, null);
            holder = new TagViewHolder(convertView);
        } else {
            holder = (TagViewHolder) convertView.getTag();
        }

        T item = items.get(position);
        // The old listener is detached before setChecked, so restoring the state of a recycled box
        // does not fire the listener of the row it last showed and change the selection for the
        // wrong position.
        holder.checkBox.setOnCheckedChangeListener(null);
        boolean checked = selectedTags.containsKey(position);
        holder.checkBox.setChecked(checked);
        // Only String entries get their text and colour set here.
        if (item instanceof String) {
            holder.checkBox.setText((CharSequence) item);
            holder.checkBox.setTextColor(context.getResources().getColor(checked ? R.color.white : R.color.color_333));
        }

        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onTagChecked(position, buttonView, isChecked);
        });
        return convertView;
    }

    /**
     * The listener is called on every change with no null check, so setOnSelectedTagListener must
     * run before the user can tick a tag.
     */
    private void onTagChecked(int position, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Example: ticking position 2 labelled "Red" gives {2="Red"}; unticking it removes key
            // 2, and the listener receives the same map instance, now empty.
            selectedTags.put(position, buttonView.getText().toString());
            listener.OnSelectedTag(selectedTags);
            buttonView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            selectedTags.remove(position);
            listener.OnSelectedTag(selectedTags);
            buttonView.setTextColor(context.getResources().getColor(R.color.color_333));
        }
    }


    public void addItems(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void replaceItems(List<T> list) {
        items.clear();
        // The selection is cleared together with the items because its keys are positions, which
        // would otherwise point at the new list's tags.
        selectedTags.clear();
        addItems(list);
    }

    public class TagViewHolder {
        CheckBox checkBox;


        TagViewHolder(View convertView) {
            // The holder stores itself as the row's tag so that getView can recover it from a
            // reused convertView.
            convertView.setTag(this);
            checkBox = convertView.findViewById(R.id.cb_flow_tag);
        }
    }

    public void setOnSelectedTagListener(OnSelectedTagListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedTagListener {
        void OnSelectedTag(HashMap<Integer, String> selectedTags);
    }
}
