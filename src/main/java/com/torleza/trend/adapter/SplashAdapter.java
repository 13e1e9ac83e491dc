/*
 * Gives a RecyclerView an effectively unbounded run of identical splash rows, each holding a
 * background image view. Rows are inflated from the item layout, and binding sets nothing, so each
 * row shows only what the layout defines. The constructor reads the screen width and requires the
 * context to be an Activity because of the cast.
 */
package com.torleza.trend.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torleza.trend.R;
import com.torleza.trend.util.AppUtils;

public class SplashAdapter extends RecyclerView.Adapter<SplashAdapter.SplashViewHolder> {

    public class SplashViewHolder extends RecyclerView.ViewHolder {

        ImageView bgImage;

        public SplashViewHolder(View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.item_bg);

        }
    }


    private int screenWidth;
    public SplashAdapter(Context context){
        screenWidth = AppUtils.getScreenWidth((Activity) context);
    }

    @Override
    public SplashAdapter.SplashViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType argument is passed on but not used for inflating, so all rows share one
        // layout.
        return inflateViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(SplashAdapter.SplashViewHolder holder, int i) {
        bindItem((SplashViewHolder) holder,i);
    }

    // Effectively endless list for continuous scrolling
    @Override
    public int getItemCount() {
        // With Integer.MAX_VALUE rows the list cannot be scrolled to its end in practice, and
        // positions can grow up to 2147483646.
        return Integer.MAX_VALUE;
    }

    public SplashViewHolder inflateViewHolder(ViewGroup parent,int viewType) {
        // Inflating into parent without attaching lets the RecyclerView add the view itself while
        // the layout's params are still applied.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_splash,parent,false);
        return new SplashViewHolder(convertView);
    }


    public void bindItem(SplashViewHolder holder,int position) {
    }
}
