/*
 * Binds the about-us layout to AboutUsActivity. Each required id is looked up in the root view,
 * cast to the type of its field and stored in the activity, and 13 of those views also get a
 * debounced click listener that forwards the clicked view to onViewClicked. Binding happens all at
 * once in the constructor, which throws at the first missing or mistyped id. The clicked views are
 * also held in this object, so that unbind, which may run only once, can remove their listeners
 * after it has cleared every activity field it set.
 */
package com.torleza.trend.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;

/**
 * Binds AboutUsActivity's views and sends clicks on back, the titles, the QQ rows, phone,
 * close and the contact-way chooser to its onViewClicked.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the binding has already been
     * released.
     */
    private AboutUsActivity target;

    /**
     * The thirteen view fields below mirror the views that have listeners; unbind calls
     * setOnClickListener(null) on each, so all of them must be non-null when it runs, which the
     * constructor either guarantees or throws.
     */
    private View viewIvBack;
    private View viewTvTitleAbout;
    private View viewTvTitlePop;
    private View viewRl1Qq;
    private View viewRl2Qq;
    private View viewRl3Qq;
    private View viewRl4Qq;
    private View viewRl5Qq;
    private View viewRl6Qq;
    private View viewRlQq;
    private View viewRlPhone;
    private View viewIvClose;
    private View viewRlChoiceWay;

    /**
     * Views are read in the order listed, so on a broken layout the exception names the first
     * missing id in that order, and any fields set before it stay assigned on the activity.
     */
    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        this.target = target;

        View view;
        // The ten checked and unchecked images are typed as the custom RoundedImageView, so a
        // layout that declares a plain ImageView here fails the cast.
        target.ivUnchecked1 = Utils.findRequiredViewAsType(source, R.id.iv_unchecked1, "field 'ivUnchecked1'", RoundedImageView.class);
        target.ivUnchecked2 = Utils.findRequiredViewAsType(source, R.id.iv_unchecked2, "field 'ivUnchecked2'", RoundedImageView.class);
        target.ivUnchecked3 = Utils.findRequiredViewAsType(source, R.id.iv_unchecked3, "field 'ivUnchecked3'", RoundedImageView.class);
        target.ivUnchecked4 = Utils.findRequiredViewAsType(source, R.id.iv_unchecked4, "field 'ivUnchecked4'", RoundedImageView.class);
        target.ivUnchecked5 = Utils.findRequiredViewAsType(source, R.id.iv_unchecked5, "field 'ivUnchecked5'", RoundedImageView.class);
        target.ivChecked1 = Utils.findRequiredViewAsType(source, R.id.iv_checked1, "field 'ivChecked1'", RoundedImageView.class);
        target.ivChecked2 = Utils.findRequiredViewAsType(source, R.id.iv_checked2, "field 'ivChecked2'", RoundedImageView.class);
        target.ivChecked3 = Utils.findRequiredViewAsType(source, R.id.iv_checked3, "field 'ivChecked3'", RoundedImageView.class);
        target.ivChecked4 = Utils.findRequiredViewAsType(source, R.id.iv_checked4, "field 'ivChecked4'", RoundedImageView.class);
        target.ivChecked5 = Utils.findRequiredViewAsType(source, R.id.iv_checked5, "field 'ivChecked5'", RoundedImageView.class);
        // For clickable views the lookup, the cast and the listener all use one view object; the
        // description names both the field and the method, so an error message points to either of
        // them.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept separately because the activity's ivBack is nulled before unbind removes the
        // listeners.
        viewIvBack = view;
        // Debounced: after one click on any debounced view, further clicks are ignored until the
        // main thread runs the queued re-enable, so a double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so one handler serves all thirteen sources
                // and must tell them apart by this view.
                target.onViewClicked(p0);
            }
        });
        // The title text is both a field and a click source; the same pattern repeats for
        // tv_title_pop below.
        view = Utils.findRequiredView(source, R.id.tv_title_about, "field 'tvTitleAbout' and method 'onViewClicked'");
        target.tvTitleAbout = Utils.castView(view, R.id.tv_title_about, "field 'tvTitleAbout'", TextView.class);
        viewTvTitleAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // view2 and view3 are untyped View fields, so they use findRequiredView with no cast.
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        view = Utils.findRequiredView(source, R.id.tv_title_pop, "field 'tvTitlePop' and method 'onViewClicked'");
        target.tvTitlePop = Utils.castView(view, R.id.tv_title_pop, "field 'tvTitlePop'", TextView.class);
        viewTvTitlePop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        // rl1 is bound without a listener; the click sources are the separate rl1_qq to rl6_qq
        // rows.
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        // rl1_qq through rl6_qq each repeat the lookup, cast, store and listener steps, each with
        // its own viewRlNQq field.
        view = Utils.findRequiredView(source, R.id.rl1_qq, "field 'rl1Qq' and method 'onViewClicked'");
        target.rl1Qq = Utils.castView(view, R.id.rl1_qq, "field 'rl1Qq'", RelativeLayout.class);
        viewRl1Qq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl2_qq, "field 'rl2Qq' and method 'onViewClicked'");
        target.rl2Qq = Utils.castView(view, R.id.rl2_qq, "field 'rl2Qq'", RelativeLayout.class);
        viewRl2Qq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl3_qq, "field 'rl3Qq' and method 'onViewClicked'");
        target.rl3Qq = Utils.castView(view, R.id.rl3_qq, "field 'rl3Qq'", RelativeLayout.class);
        viewRl3Qq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl4_qq, "field 'rl4Qq' and method 'onViewClicked'");
        target.rl4Qq = Utils.castView(view, R.id.rl4_qq, "field 'rl4Qq'", RelativeLayout.class);
        viewRl4Qq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl5_qq, "field 'rl5Qq' and method 'onViewClicked'");
        target.rl5Qq = Utils.castView(view, R.id.rl5_qq, "field 'rl5Qq'", RelativeLayout.class);
        viewRl5Qq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl6_qq, "field 'rl6Qq' and method 'onViewClicked'");
        target.rl6Qq = Utils.castView(view, R.id.rl6_qq, "field 'rl6Qq'", RelativeLayout.class);
        viewRl6Qq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The row layouts rl2 to rl6 are only stored; no listener is attached to them.
        target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
        target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
        target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
        target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl5, "field 'rl5'", RelativeLayout.class);
        target.rl6 = Utils.findRequiredViewAsType(source, R.id.rl6, "field 'rl6'", RelativeLayout.class);
        // rl is a separate field from rl1 to rl6; all of them are RelativeLayouts, so the layout
        // must declare that class or a subclass at each id.
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        // iv1 to iv6 and the text fields after them are only stored; this class attaches nothing
        // to them.
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
        target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
        // tv1_qq to tv5_qq are required TextViews; as with every lookup here, a missing id throws
        // instead of leaving the field null.
        target.tv1Qq = Utils.findRequiredViewAsType(source, R.id.tv1_qq, "field 'tv1Qq'", TextView.class);
        target.tv2Qq = Utils.findRequiredViewAsType(source, R.id.tv2_qq, "field 'tv2Qq'", TextView.class);
        target.tv3Qq = Utils.findRequiredViewAsType(source, R.id.tv3_qq, "field 'tv3Qq'", TextView.class);
        target.tv4Qq = Utils.findRequiredViewAsType(source, R.id.tv4_qq, "field 'tv4Qq'", TextView.class);
        target.tv5Qq = Utils.findRequiredViewAsType(source, R.id.tv5_qq, "field 'tv5Qq'", TextView.class);
        // tv and tv2 to tv7 are separate fields; tv8 is bound further down, after the contact
        // rows.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
        // rl_qq and rl_phone are the two contact rows with listeners, and their bound fields are
        // RelativeLayouts.
        view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onViewClicked'");
        target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
        viewRlQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_phone repeats the same pattern; it is the eleventh click source.
        view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
        target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        viewRlPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv8 through tvChoice are plain required lookups; in this part only iv_close and
        // rl_choice_way get listeners.
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
        target.rlPop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rlPop'", RelativeLayout.class);
        target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        target.ivPop = Utils.findRequiredViewAsType(source, R.id.iv_pop, "field 'ivPop'", ImageView.class);
        target.ivYuntu = Utils.findRequiredViewAsType(source, R.id.iv_yuntu, "field 'ivYuntu'", ImageView.class);
        target.rlYuntu = Utils.findRequiredViewAsType(source, R.id.rl_yuntu, "field 'rlYuntu'", RelativeLayout.class);
        // tvMemo1 to tvMemo6 follow one naming pattern; each id and its field must stay matched by
        // number.
        target.tvMemo1 = Utils.findRequiredViewAsType(source, R.id.tv_memo1, "field 'tvMemo1'", TextView.class);
        target.tvMemo2 = Utils.findRequiredViewAsType(source, R.id.tv_memo2, "field 'tvMemo2'", TextView.class);
        target.tvMemo3 = Utils.findRequiredViewAsType(source, R.id.tv_memo3, "field 'tvMemo3'", TextView.class);
        target.tvMemo4 = Utils.findRequiredViewAsType(source, R.id.tv_memo4, "field 'tvMemo4'", TextView.class);
        target.tvMemo5 = Utils.findRequiredViewAsType(source, R.id.tv_memo5, "field 'tvMemo5'", TextView.class);
        target.tvMemo6 = Utils.findRequiredViewAsType(source, R.id.tv_memo6, "field 'tvMemo6'", TextView.class);
        target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
        // iv_close is the twelfth click source; its view is kept in viewIvClose for unbind.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlChoiceView = Utils.findRequiredViewAsType(source, R.id.rl_choice_view, "field 'rlChoiceView'", RelativeLayout.class);
        // rl_choice_way is the thirteenth and last click source; after it only display fields
        // remain.
        view = Utils.findRequiredView(source, R.id.rl_choice_way, "field 'rlChoiceWay' and method 'onViewClicked'");
        target.rlChoiceWay = Utils.castView(view, R.id.rl_choice_way, "field 'rlChoiceWay'", RelativeLayout.class);
        viewRlChoiceWay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_phone is bound after the listener setup, apart from rl_phone; the order of lookups
        // changes nothing except which missing id is reported first.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
        // viewLine is another untyped View, so no cast is done.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
        // tvTitle1 to tvTitle6 are the last fields; the constructor ends once they are assigned,
        // with no further setup.
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
        target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
        target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
        target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tvTitle6'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local so this.target can be cleared before any field work, which makes a
        // second call fail fast.
        AboutUsActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every activity field the constructor assigned, in the same order, so the activity
        // keeps no view references after unbind.
        target.ivUnchecked1 = null;
        target.ivUnchecked2 = null;
        target.ivUnchecked3 = null;
        target.ivUnchecked4 = null;
        target.ivUnchecked5 = null;
        target.ivChecked1 = null;
        target.ivChecked2 = null;
        target.ivChecked3 = null;
        target.ivChecked4 = null;
        target.ivChecked5 = null;
        target.ivBack = null;
        target.tvTitleAbout = null;
        target.view2 = null;
        target.tvTitlePop = null;
        target.view3 = null;
        // Views bound without listeners, such as rl1 and the rlN rows, are included too; leaving
        // one out would keep that view reachable from the activity.
        target.rl1 = null;
        target.rl1Qq = null;
        target.rl2Qq = null;
        target.rl3Qq = null;
        target.rl4Qq = null;
        target.rl5Qq = null;
        target.rl6Qq = null;
        target.rl2 = null;
        target.rl3 = null;
        target.rl4 = null;
        target.rl5 = null;
        target.rl6 = null;
        target.rl = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.iv5 = null;
        target.iv6 = null;
        target.tv1Qq = null;
        target.tv2Qq = null;
        target.tv3Qq = null;
        target.tv4Qq = null;
        target.tv5Qq = null;
        target.tv = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        // rlQq and rlPhone are nulled here on the activity, while their listener views are handled
        // below.
        target.rlQq = null;
        target.rlPhone = null;
        target.tv8 = null;
        target.rlPop = null;
        target.ivQq = null;
        target.ivPhone = null;
        target.ivPop = null;
        target.ivYuntu = null;
        target.rlYuntu = null;
        target.tvMemo1 = null;
        target.tvMemo2 = null;
        target.tvMemo3 = null;
        target.tvMemo4 = null;
        target.tvMemo5 = null;
        target.tvMemo6 = null;
        target.tvChoice = null;
        target.ivClose = null;
        target.rlChoiceView = null;
        target.rlChoiceWay = null;
        // tvPhone is a separate field from rlPhone, and both are cleared.
        target.tvPhone = null;
        target.llContact = null;
        target.viewLine = null;
        target.rlAbout = null;
        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.tvTitle3 = null;
        target.tvTitle4 = null;
        target.tvTitle5 = null;
        target.tvTitle6 = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to target.
        viewIvBack.setOnClickListener(null);
        // Each listener view is nulled right after its listener is removed, so this object also
        // drops its last view references.
        viewIvBack = null;
        viewTvTitleAbout.setOnClickListener(null);
        viewTvTitleAbout = null;
        // Removals follow constructor order, but each one is independent, so the order itself does
        // not matter.
        viewTvTitlePop.setOnClickListener(null);
        viewTvTitlePop = null;
        // The six QQ rows are released in index order, matching the constructor.
        viewRl1Qq.setOnClickListener(null);
        viewRl1Qq = null;
        viewRl2Qq.setOnClickListener(null);
        viewRl2Qq = null;
        viewRl3Qq.setOnClickListener(null);
        viewRl3Qq = null;
        viewRl4Qq.setOnClickListener(null);
        viewRl4Qq = null;
        viewRl5Qq.setOnClickListener(null);
        viewRl5Qq = null;
        viewRl6Qq.setOnClickListener(null);
        viewRl6Qq = null;
        // The contact rows, the close button and the choice-way row complete the thirteen listener
        // views set in the constructor.
        viewRlQq.setOnClickListener(null);
        viewRlQq = null;
        viewRlPhone.setOnClickListener(null);
        viewRlPhone = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        // This is the last listener; after this line every field in this class is null.
        viewRlChoiceWay.setOnClickListener(null);
        viewRlChoiceWay = null;
    }
}
