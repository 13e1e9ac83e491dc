package com.torleza.trend.custom;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.torleza.trend.util.ToastUtil;

/**
 * Keeps a field to maxLength characters. Input that would go past it is cut, and with showTip a
 * toast names the field and its limit.
 */
public class InputLengthFilter implements InputFilter {
    private final Context context;
    private final int maxLength;
    private final String fieldName;
    private final boolean showTip;

    public InputLengthFilter(Context context, int maxLength, String fieldName, boolean showTip) {
        this.context = context;
        this.maxLength = maxLength;
        this.fieldName = fieldName;
        this.showTip = showTip;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            return null;
        }
        if (showTip) {
            ToastUtil.showCenterToast(context, fieldName + "最多输入" + maxLength + "个字");
        }
        if (keep <= 0) {
            return "";
        }
        keep += start;
        // Never split a surrogate pair.
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            keep--;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }
}
