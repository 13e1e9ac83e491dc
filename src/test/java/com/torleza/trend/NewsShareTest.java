package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torleza.trend.activity.news.NewsActivity;
import com.torleza.trend.activity.news.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J26 news (nothing opens NewsActivity, so the host starts it) and J27 share. */
@RunWith(RobolectricTestRunner.class)
public class NewsShareTest extends AppTestSupport {

    @Test
    public void newsListsByLabelAndOpensAnItem() {
        startApp();
        NewsActivity news = start(NewsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
        RecyclerView list = news.findViewById(R.id.rcy);
        RecyclerView labels = news.findViewById(R.id.rcy_category);
        waitUntil("the first label's news", () -> list.getAdapter().getItemCount() > 1);
        String firstTitle = titleAt(list, 0);

        click(news.findViewById(R.id.iv_filter));
        int last = labels.getAdapter().getItemCount() - 1;
        waitUntil("the labels", () -> labels.findViewHolderForAdapterPosition(last) != null);
        click(labels.findViewHolderForAdapterPosition(last).itemView);
        click(news.findViewById(R.id.tv_affirm));
        waitUntil("the second label's news", () -> list.getChildCount() > 0 && !firstTitle.equals(titleAt(list, 0)));

        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        NewsDetailActivity detail = start(NewsDetailActivity.class, open);
        TextView title = detail.findViewById(R.id.tv_news_title);
        waitUntil("the news detail", () -> title.getText().length() > 0);
        assertEquals(titleAt(list, 0), title.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_no_data).getVisibility());
        assertNotEquals(0, ((TextView) detail.findViewById(R.id.tv_content)).getText().length());
        assertTrue(labelChecked(labels, last));
    }

    private static String titleAt(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString();
    }

    private static boolean labelChecked(RecyclerView labels, int position) {
        return labels.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_checked_bg).getVisibility() == View.VISIBLE;
    }
}
