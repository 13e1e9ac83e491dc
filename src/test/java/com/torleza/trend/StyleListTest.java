package com.torleza.trend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.trend.activity.style.StyleListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StyleListTest extends AppTestSupport {

    static int count(View rv) {
        RecyclerView.Adapter<?> a = ((RecyclerView) rv).getAdapter();
        return a == null ? -1 : a.getItemCount();
    }

    static View row(View rv, int pos) {
        RecyclerView r = (RecyclerView) rv;
        RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    @Test
    public void probe() {
        server.verbose(true);
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StyleListActivity.class);
        intent.putExtra("flagstyle", true);
        intent.putExtra("site", "1");
        intent.putExtra("sitename", "服装");
        StyleListActivity a = start(StyleListActivity.class, intent);
        View list = a.findViewById(R.id.recyclerview);
        waitUntil("items", () -> count(list) > 0);
        System.out.println("PROBE count=" + count(list));
        click(a.findViewById(R.id.iv_filter));
        waitUntil("cats", () -> count(a.findViewById(R.id.rcy_categoty_item)) > 0);
        System.out.println("PROBE cats=" + count(a.findViewById(R.id.rcy_categoty_item)));
        View cat = row(a.findViewById(R.id.rcy_categoty_item), 0);
        System.out.println("PROBE cat0=" + cat);
        RecyclerView labels = cat.findViewById(R.id.rcy_label);
        System.out.println("PROBE labels=" + count(labels) + " row0=" + row(labels, 0));
        click(row(labels, 0));
        click(a.findViewById(R.id.rl_confirm));
        waitUntil("fewer", () -> count(list) > 0 && count(list) < 30);
        System.out.println("PROBE filtered=" + count(list) + " chips=" + count(a.findViewById(R.id.rcy_filter)));
        click(a.findViewById(R.id.rl_search));
        EditText et = a.findViewById(R.id.et_real_search_keyword);
        et.setText("衬衫");
        et.requestFocus();
        System.out.println("PROBE focus=" + et.requestFocus() + " cf=" + a.getCurrentFocus() + " shown=" + et.isShown());
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitUntil("kw", () -> count(list) < 10);
        System.out.println("PROBE kw=" + count(list) + " " + ((TextView) a.findViewById(R.id.tv_search_keyword)).getText());
    }
}
